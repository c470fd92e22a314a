package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GiftPictorialEnterData implements Serializable {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
