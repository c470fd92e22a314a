
/*
 * Stores strings and two ints for one affection display, with a getter and setter for each and no
 * logic of its own. Every string starts null and both ints start at 0 until set. It does not
 * extend BaseResultInfo. delayTime and contentSize are plain ints with no unit or range check
 * here, so any value the setter receives, including zero or a negative, is kept as given.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class UserAffectionBean implements Serializable {
    private String desc;
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    private String type;
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    private String headImg;
    public String getHeadImg() { return headImg; }
    public void setHeadImg(String headImg) { this.headImg = headImg; }
    private int delayTime;
    public int getDelayTime() { return delayTime; }
    public void setDelayTime(int delayTime) { this.delayTime = delayTime; }
    private String userHead;
    public String getUserHead() { return userHead; }
    public void setUserHead(String userHead) { this.userHead = userHead; }
    private String anchorHead;
    public String getAnchorHead() { return anchorHead; }
    public void setAnchorHead(String anchorHead) { this.anchorHead = anchorHead; }
    private int contentSize;
    public int getContentSize() { return contentSize; }
    public void setContentSize(int contentSize) { this.contentSize = contentSize; }
    private String back_img_app;
    public String getBack_img_app() { return back_img_app; }
    public void setBack_img_app(String back_img_app) { this.back_img_app = back_img_app; }
    private String iconImg;
    public String getIconImg() { return iconImg; }
    public void setIconImg(String iconImg) { this.iconImg = iconImg; }
    private String txt;
    public String getTxt() { return txt; }
    public void setTxt(String txt) { this.txt = txt; }
}
