/*
 * Pairs a message string with a notEmpty flag that defaults to false; isNotEmpty and getNotEmpty
 * both read that same flag.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GiftPictorialEnterData implements Serializable {

    private String msg;
    private boolean notEmpty;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isNotEmpty() {
        return notEmpty;
    }

    public boolean getNotEmpty() {
        return notEmpty;
    }

    public void setNotEmpty(boolean notEmpty) {
        this.notEmpty = notEmpty;
    }
}
