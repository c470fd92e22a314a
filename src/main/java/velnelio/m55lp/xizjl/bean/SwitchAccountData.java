
/*
 * Describes one saved account in an account-switch list: a checked flag, uid, name, head image
 * URL, a maximum add count, a display text and a token. isChecked is an int with accessors named
 * isChecked and setChecked, so it is not a boolean property; 0 is its unset value.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SwitchAccountData implements Serializable {
    private int isChecked;
    public int isChecked() { return isChecked; }
    public void setChecked(int isChecked) { this.isChecked = isChecked; }
    private long uid;
    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    private String headUrl;
    public String getHeadUrl() { return headUrl; }
    public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
    private int maxAddCount;
    public int getMaxAddCount() { return maxAddCount; }
    public void setMaxAddCount(int maxAddCount) { this.maxAddCount = maxAddCount; }
    private String showText;
    public String getShowText() { return showText; }
    public void setShowText(String showText) { this.showText = showText; }
    private String token;
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
