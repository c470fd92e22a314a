
/*
 * Describes a tabbed page: a background URL, a mask URL, a background colour, a default index and
 * the tab list.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TenYearsMainBean implements Serializable {
    private String tabBgUrl;
    public String getTabBgUrl() { return tabBgUrl; }
    public void setTabBgUrl(String tabBgUrl) { this.tabBgUrl = tabBgUrl; }
    private String tab_mask_url;
    public String getTab_mask_url() { return tab_mask_url; }
    public void setTab_mask_url(String tab_mask_url) { this.tab_mask_url = tab_mask_url; }
    private String tabBgColor;
    public String getTabBgColor() { return tabBgColor; }
    public void setTabBgColor(String tabBgColor) { this.tabBgColor = tabBgColor; }
    /**
     * Is 0 when unset. Nothing here checks it against the size of tabs, so a reader must bound it;
     * for example, 3 with two tabs is out of range.
     */
    private int defaultIndex;
    public int getDefaultIndex() { return defaultIndex; }
    public void setDefaultIndex(int defaultIndex) { this.defaultIndex = defaultIndex; }
    private List<TenYearsMainTabBean> tabs;
    public List<TenYearsMainTabBean> getTabs() { return tabs; }
    public void setTabs(List<TenYearsMainTabBean> tabs) { this.tabs = tabs; }
}
