
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SignGiftData implements Serializable {
    private String signMap;
    public String getSignMap() { return signMap; }
    public void setSignMap(String signMap) { this.signMap = signMap; }
}
