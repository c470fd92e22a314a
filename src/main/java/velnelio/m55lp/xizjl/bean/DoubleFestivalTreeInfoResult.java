/*
 * Wraps one DoubleFestivalTreeInfoData from app.live.client.bean under data. It is null until set,
 * and the class holds no other state.
 */
package velnelio.m55lp.xizjl.bean;

import app.live.client.bean.DoubleFestivalTreeInfoData;
import java.io.Serializable;

public class DoubleFestivalTreeInfoResult implements Serializable {

    private DoubleFestivalTreeInfoData data;

    public DoubleFestivalTreeInfoData getData() {
        return data;
    }

    public void setData(DoubleFestivalTreeInfoData data) {
        this.data = data;
    }
}
