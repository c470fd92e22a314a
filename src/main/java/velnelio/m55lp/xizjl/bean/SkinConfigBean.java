
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SkinConfigBean implements Serializable {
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
}
