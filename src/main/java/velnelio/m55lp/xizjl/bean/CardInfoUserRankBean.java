/*
 * Carries one head image address for a rank entry, stored and returned unchanged.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class CardInfoUserRankBean implements Serializable {

    private String headimage;

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }
}
