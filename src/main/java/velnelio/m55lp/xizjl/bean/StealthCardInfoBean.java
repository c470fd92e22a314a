package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/** The stealth card's description: one text per paragraph. */
public class StealthCardInfoBean implements Serializable {
    private List<String> data;
    public List<String> getData() { return data; }
    public void setData(List<String> data) { this.data = data; }
}
