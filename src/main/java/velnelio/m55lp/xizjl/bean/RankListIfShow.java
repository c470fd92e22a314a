
/*
 * Holds a boxed Boolean show and an int hotrank. show can be null, so test it with
 * Boolean.TRUE.equals rather than by unboxing.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RankListIfShow implements Serializable {
    private Boolean show;
    public Boolean getShow() { return show; }
    public void setShow(Boolean show) { this.show = show; }
    private int hotrank;
    public int getHotrank() { return hotrank; }
    public void setHotrank(int hotrank) { this.hotrank = hotrank; }
}
