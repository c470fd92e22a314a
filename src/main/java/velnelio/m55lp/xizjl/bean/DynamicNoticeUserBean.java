/*
 * Stores uid, name and portrait as strings and acttime and isAnchor as ints that read 0 until set,
 * with plain accessors. DynamicNoticeInfo.ExtraBean declares the same five fields, so values can
 * be copied between them one by one.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

/**
 * 动态消息中的 发送提醒消息 @.. 用户Bean
 */
public class DynamicNoticeUserBean implements Serializable {


    private static final long serialVersionUID = 1L;

    private String uid;

    private String name;

    private int acttime;

    private int isAnchor;

    private String portrait;

    public int getActtime() {
        return acttime;
    }

    public int getIsAnchor() {
        return isAnchor;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getUid() {
        return uid;
    }

    public void setActtime(int acttime) {
        this.acttime = acttime;
    }

    public void setIsAnchor(int isAnchor) {
        this.isAnchor = isAnchor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
