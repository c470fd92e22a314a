
/*
 * Describes one app skin: the font colours of several profile and tab texts, a registration/login
 * icon, a status bar mode, a zip package given by name, URL and MD5, and a tab info list of
 * untyped objects. Every field is plain, with a getter and setter and no default, so unset strings
 * are null and status_bar_mode is 0.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SkinConfigBean implements Serializable {
    /**
     * Colours are held as strings, not parsed ints; turning them into colour values is left to the
     * reader.
     */
    private String nicknameFontColor;
    public String getNicknameFontColor() { return nicknameFontColor; }
    public void setNicknameFontColor(String nicknameFontColor) { this.nicknameFontColor = nicknameFontColor; }
    private String accountFontColor;
    public String getAccountFontColor() { return accountFontColor; }
    public void setAccountFontColor(String accountFontColor) { this.accountFontColor = accountFontColor; }
    private String copyFontColor;
    public String getCopyFontColor() { return copyFontColor; }
    public void setCopyFontColor(String copyFontColor) { this.copyFontColor = copyFontColor; }
    private String settingFontColor;
    public String getSettingFontColor() { return settingFontColor; }
    public void setSettingFontColor(String settingFontColor) { this.settingFontColor = settingFontColor; }
    private String noLoginFontColor;
    public String getNoLoginFontColor() { return noLoginFontColor; }
    public void setNoLoginFontColor(String noLoginFontColor) { this.noLoginFontColor = noLoginFontColor; }
    private String tabFontColor;
    public String getTabFontColor() { return tabFontColor; }
    public void setTabFontColor(String tabFontColor) { this.tabFontColor = tabFontColor; }
    private String regLogIcon;
    public String getRegLogIcon() { return regLogIcon; }
    public void setRegLogIcon(String regLogIcon) { this.regLogIcon = regLogIcon; }
    /**
     * Kept in snake_case, unlike the other fields, and its accessors follow that name.
     */
    private int status_bar_mode;
    public int getStatus_bar_mode() { return status_bar_mode; }
    public void setStatus_bar_mode(int status_bar_mode) { this.status_bar_mode = status_bar_mode; }
    private String zipName;
    public String getZipName() { return zipName; }
    public void setZipName(String zipName) { this.zipName = zipName; }
    private String zipUrl;
    public String getZipUrl() { return zipUrl; }
    public void setZipUrl(String zipUrl) { this.zipUrl = zipUrl; }
    /**
     * The MD5 of the zip package is held as text; this class does no checking of its own.
     */
    private String zipMd5;
    public String getZipMd5() { return zipMd5; }
    public void setZipMd5(String zipMd5) { this.zipMd5 = zipMd5; }
    /**
     * Typed as Object, so readers must check and cast each element before use.
     */
    private List<Object> tabInfo;
    public List<Object> getTabInfo() { return tabInfo; }
    public void setTabInfo(List<Object> tabInfo) { this.tabInfo = tabInfo; }
}
