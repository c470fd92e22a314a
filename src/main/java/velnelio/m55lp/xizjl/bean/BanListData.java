/*
 * Holds one ban entry: the user's uid, nickname, headImage and level, the startTime and
 * setTimeDesc texts, an int type and a list of Data items. Every member is a plain field with a
 * getter and setter, and nothing is derived.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class BanListData implements Serializable {

    /**
     * Data is not nested in this class, so the name resolves to the Data type of this package; the
     * list is null when the key is absent.
     */
    private List<Data> data;
    private String headImage;
    private int level;
    private String nickname;
    private String setTimeDesc;
    /**
     * Kept as text and never parsed here.
     */
    private String startTime;
    private String uid;
    /** The kind of ban, sent back when the ban is lifted. */
    private int type;
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSetTimeDesc() {
        return setTimeDesc;
    }

    public void setSetTimeDesc(String setTimeDesc) {
        this.setTimeDesc = setTimeDesc;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
