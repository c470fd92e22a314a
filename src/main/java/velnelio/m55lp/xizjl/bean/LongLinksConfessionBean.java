package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class LongLinksConfessionBean implements Serializable {

    private String msgbody;

    public String getMsgbody() {
        return msgbody;
    }

    public void setMsgbody(String msgbody) {
        this.msgbody = msgbody;
    }
}
