
/*
 * Holds the avatar URL and the reached value of a rank's first-kill user, both passed through
 * plain accessors with no checks.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class S2RankFirstKillBean implements Serializable {

    /** The first-kill user's avatar url. */
    private String headimage;
    /** The value reached, shown as "<totalprice>修仙值". */
    private String totalprice;

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getTotalprice() {
        return totalprice;
    }

    /**
     * totalprice is kept as text, so any number formatting or parsing happens wherever it is read.
     */
    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }
}
