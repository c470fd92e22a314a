package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class EndLiveResult implements Serializable {

    private Boolean data;

    public Boolean getData() {
        return data;
    }

    public void setData(Boolean data) {
        this.data = data;
    }
}
