
/*
 * Carries the title, URL and body text of a share, each a plain string read and replaced through
 * its own getter and setter.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class ShareAdvertise implements Serializable {
    private String shareTitle;
    public String getShareTitle() { return shareTitle; }
    public void setShareTitle(String shareTitle) { this.shareTitle = shareTitle; }
    /**
     * shareUrl is stored as given, without any host replacement.
     */
    private String shareUrl;
    public String getShareUrl() { return shareUrl; }
    public void setShareUrl(String shareUrl) { this.shareUrl = shareUrl; }
    private String shareContent;
    public String getShareContent() { return shareContent; }
    public void setShareContent(String shareContent) { this.shareContent = shareContent; }
}
