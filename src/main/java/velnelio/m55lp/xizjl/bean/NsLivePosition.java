
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class NsLivePosition implements Serializable {
    private String x;
    public String getX() { return x; }
    public void setX(String x) { this.x = x; }
    private String y;
    public String getY() { return y; }
    public void setY(String y) { this.y = y; }
}
