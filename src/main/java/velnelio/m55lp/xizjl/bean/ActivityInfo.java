/*
 * Carries four String values and one int state, each read and written through a plain getter and
 * setter.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class ActivityInfo implements Serializable {

    private String act_img;
    private String act_name;
    /**
     * state defaults to 0 until setState runs, so an unset state reads the same as an explicit 0.
     */
    private int state;
    /**
     * time is kept as a String, and no parsing or format check happens here.
     */
    private String time;
    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAct_img() {
        return act_img;
    }

    public void setAct_img(String act_img) {
        this.act_img = act_img;
    }

    public String getAct_name() {
        return act_name;
    }

    public void setAct_name(String act_name) {
        this.act_name = act_name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
