
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RankListIfShow implements Serializable {
    private boolean show;
    public boolean getShow() { return show; }
    public void setShow(boolean show) { this.show = show; }
    private int hotrank;
    public int getHotrank() { return hotrank; }
    public void setHotrank(int hotrank) { this.hotrank = hotrank; }
}
