/*
 * Describes one incoming friend request: the asker's nickname and portrait, the words sent with it
 * as addwords, and a label, an int status and an int daylimit.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class FriendRequestItem implements Serializable {

    private List<String> addwords;
    /**
     * An int that defaults to 0 when unset. The class never compares it with anything.
     */
    private int daylimit;
    private String label;
    private String nickname;
    private String portrait;
    private int status;
    /** The asker's uid: the request's page opens with it. */
    private String uid;

    /**
     * uid has a getter but no setter. Only reflection or Java deserialization can fill it, so an
     * item built with new returns null here.
     */
    public String getUid() {
        return uid;
    }

    /**
     * Returns the stored list, not a copy, so edits made through it change this item.
     */
    public List<String> getAddwords() {
        return addwords;
    }

    public void setAddwords(List<String> addwords) {
        this.addwords = addwords;
    }

    public int getDaylimit() {
        return daylimit;
    }

    public void setDaylimit(int daylimit) {
        this.daylimit = daylimit;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
