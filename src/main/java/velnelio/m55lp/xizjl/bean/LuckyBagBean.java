/*
 * Wraps a list of LuckyBagGiftInfo entries under data; the list is stored and returned as given,
 * and it stays null until setData is called.
 */
package velnelio.m55lp.xizjl.bean;

import app.live.client.bean.LuckyBagGiftInfo;
import java.io.Serializable;
import java.util.List;

public class LuckyBagBean implements Serializable {

    private List<LuckyBagGiftInfo> data;

    public List<LuckyBagGiftInfo> getData() {
        return data;
    }

    public void setData(List<LuckyBagGiftInfo> data) {
        this.data = data;
    }
}
