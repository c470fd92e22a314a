package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class LiveActivityLocationBean implements Serializable {

    private LiveActivityLocationData data;

    public LiveActivityLocationData getData() {
        return data;
    }

    public void setData(LiveActivityLocationData data) {
        this.data = data;
    }
}
