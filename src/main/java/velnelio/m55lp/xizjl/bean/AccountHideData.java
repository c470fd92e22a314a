/*
 * Carries seven settings values, six ints and one String, each read and written through a plain
 * getter and setter. None of the accessors validates, clamps or converts anything.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AccountHideData implements Serializable {

    /**
     * The int fields default to 0 and the String field to null until a setter runs, so an unset
     * value reads the same as an explicit 0.
     */
    private int at_room;
    private int forbid_system_im_new_user;
    /**
     * Kept as a String while the other remind_sendgift fields are ints. A caller that wants a
     * number must parse it and must handle null or non-numeric text.
     */
    private String remind_sendgift_money;
    private int remind_sendgift_show;
    private int remind_sendgift_status;
    private int show_liaoliao;
    private int show_online;

    public int getAt_room() {
        return at_room;
    }

    public void setAt_room(int at_room) {
        this.at_room = at_room;
    }

    public int getForbid_system_im_new_user() {
        return forbid_system_im_new_user;
    }

    public void setForbid_system_im_new_user(int forbid_system_im_new_user) {
        this.forbid_system_im_new_user = forbid_system_im_new_user;
    }

    public String getRemind_sendgift_money() {
        return remind_sendgift_money;
    }

    /**
     * Stores the reference as given; null is accepted and is later returned by the getter
     * unchanged.
     */
    public void setRemind_sendgift_money(String remind_sendgift_money) {
        this.remind_sendgift_money = remind_sendgift_money;
    }

    public int getRemind_sendgift_show() {
        return remind_sendgift_show;
    }

    public void setRemind_sendgift_show(int remind_sendgift_show) {
        this.remind_sendgift_show = remind_sendgift_show;
    }

    public int getRemind_sendgift_status() {
        return remind_sendgift_status;
    }

    public void setRemind_sendgift_status(int remind_sendgift_status) {
        this.remind_sendgift_status = remind_sendgift_status;
    }

    public int getShow_liaoliao() {
        return show_liaoliao;
    }

    public void setShow_liaoliao(int show_liaoliao) {
        this.show_liaoliao = show_liaoliao;
    }

    public int getShow_online() {
        return show_online;
    }

    public void setShow_online(int show_online) {
        this.show_online = show_online;
    }
}
