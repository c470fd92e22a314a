/*
 * Holds a CelebrationBean under data, whatever the class name suggests; getData() returns it
 * unchanged.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class BaseRoomWishScoreBean implements Serializable {

    private CelebrationBean data;

    public CelebrationBean getData() {
        return data;
    }

    public void setData(CelebrationBean data) {
        this.data = data;
    }
}
