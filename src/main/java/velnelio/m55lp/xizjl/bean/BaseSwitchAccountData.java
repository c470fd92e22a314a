package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class BaseSwitchAccountData implements Serializable {

    private SwitchAccountData data;

    public SwitchAccountData getData() {
        return data;
    }

    public void setData(SwitchAccountData data) {
        this.data = data;
    }
}
