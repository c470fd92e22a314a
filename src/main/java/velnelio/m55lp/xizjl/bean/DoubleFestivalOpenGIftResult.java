/*
 * Wraps one DoubleFestivalOpenGIftData from app.live.client.bean under data. It is null until set,
 * and the class holds no other state.
 */
package velnelio.m55lp.xizjl.bean;

import app.live.client.bean.DoubleFestivalOpenGIftData;
import java.io.Serializable;

public class DoubleFestivalOpenGIftResult implements Serializable {

    private DoubleFestivalOpenGIftData data;

    public DoubleFestivalOpenGIftData getData() {
        return data;
    }

    public void setData(DoubleFestivalOpenGIftData data) {
        this.data = data;
    }
}
