/*
 * A seat of the multi-person voice room as the seat panels show it: who sits there, mic number and
 * connect state, quiet/stealth flags, money, frame and the effect played on the seat.
 */
package velnelio.m55lp.xizjl.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Implements MultiItemEntity from the com.chad.library adapter package, so a multi-type adapter
 * reads getItemType to choose the row layout for each seat entry.
 */
public class MoreVoiceUserInfo implements Serializable, MultiItemEntity {
    /**
     * The public fields from userId through uLevel have no accessors and are separate from the
     * private uid, nikename and headimage below; writing one does not change the other.
     */
    public String userId;
    public String userName;
    public String headImage;
    public int isVoice;
    public int isIdentity;
    public String myMoney;
    public int reqNum;
    public String svgaUrl;
    public String uLevel;

    /**
     * Set only by the one-argument constructor and never changed afterwards; the no-argument
     * constructor leaves it at 0.
     */
    private int itemType;
    private String uid;
    private String nikename;
    private String headimage;
    private String headframe;
    private String voice_circle_url;
    /**
     * micNum is a String and isQuiet an int here, the reverse of MicBean, where micNum is an int
     * and isQuiet a String.
     */
    private String micNum;
    private int connectStatus;
    private int isStealth;
    private int isQuiet;
    private String setQuietUid;
    private int sex;
    private String city;
    private String wealth;
    /**
     * specialEffectPicUrl and winSvgaPath are plain Strings that stay null until set.
     */
    private String specialEffectPicUrl;
    private String winSvgaPath;
    /**
     * canQiang and checked both start false and change only through setCanQiang and setChecked.
     */
    private boolean canQiang;
    private boolean checked;

    /**
     * Leaves itemType at 0, so an adapter keyed on item types treats such entries as type 0.
     */
    public MoreVoiceUserInfo() {
    }

    /**
     * Fixes the layout type for the entry's whole life, since itemType has no setter.
     */
    public MoreVoiceUserInfo(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Overrides the MultiItemEntity method and returns the value fixed at construction.
     */
    @Override
    public int getItemType() { return itemType; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getNikename() { return nikename; }
    public void setNikename(String nikename) { this.nikename = nikename; }
    public String getHeadimage() { return headimage; }
    public void setHeadimage(String headimage) { this.headimage = headimage; }
    public String getHeadframe() { return headframe; }
    public void setHeadframe(String headframe) { this.headframe = headframe; }
    public String getVoice_circle_url() { return voice_circle_url; }
    public void setVoice_circle_url(String voice_circle_url) { this.voice_circle_url = voice_circle_url; }
    public String getMicNum() { return micNum; }
    public void setMicNum(String micNum) { this.micNum = micNum; }
    public int getConnectStatus() { return connectStatus; }
    public void setConnectStatus(int connectStatus) { this.connectStatus = connectStatus; }
    public int getIsStealth() { return isStealth; }
    public void setIsStealth(int isStealth) { this.isStealth = isStealth; }
    public int getIsQuiet() { return isQuiet; }
    public void setIsQuiet(int isQuiet) { this.isQuiet = isQuiet; }
    public String getSetQuietUid() { return setQuietUid; }
    public void setSetQuietUid(String setQuietUid) { this.setQuietUid = setQuietUid; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getWealth() { return wealth; }
    public void setWealth(String wealth) { this.wealth = wealth; }
    public String getSpecialEffectPicUrl() { return specialEffectPicUrl; }
    public void setSpecialEffectPicUrl(String specialEffectPicUrl) { this.specialEffectPicUrl = specialEffectPicUrl; }
    public String getWinSvgaPath() { return winSvgaPath; }
    public void setWinSvgaPath(String winSvgaPath) { this.winSvgaPath = winSvgaPath; }
    public boolean isCanQiang() { return canQiang; }
    public void setCanQiang(boolean canQiang) { this.canQiang = canQiang; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
