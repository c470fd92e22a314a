/*
 * Pairs a user id with a live flag so the two travel as one serializable object; it is built empty
 * and filled by setters, or in one step by the two-argument constructor.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class BroadcastReminderMessage implements Serializable {

    private String uid;
    private boolean live;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isLive() {
        return live;
    }

    /**
     * Same field as isLive.
     */
    public boolean getLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public BroadcastReminderMessage() {
    }

    public BroadcastReminderMessage(String uid, boolean live) {
        this.uid = uid;
        this.live = live;
    }
}
