/*
 * Wraps one BanListData record under data, reached through getData().
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class BanList implements Serializable {

    private BanListData data;

    public BanListData getData() {
        return data;
    }

    public void setData(BanListData data) {
        this.data = data;
    }
}
