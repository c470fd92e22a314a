/*
 * Holds one video comment: a String id, its text content and time, the author's uid, nickname and
 * head image, and a tonickname.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AnchorViedoComment implements Serializable {

    private String content;
    private String headimage;
    private String id;
    private String nickname;
    /**
     * times is plain text, and this class enforces no parsing or format on it.
     */
    private String times;
    /**
     * tonickname is stored beside nickname as a separate String, and nothing in this class fills
     * or checks it.
     */
    private String tonickname;
    private String uid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getTonickname() {
        return tonickname;
    }

    public void setTonickname(String tonickname) {
        this.tonickname = tonickname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
