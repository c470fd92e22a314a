/*
 * Wraps a user's page images in a Data object under data; it does not extend BaseResultInfo and
 * has no logic.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class UserPageInfoBean implements Serializable {
    /**
     * Stays null unless set, so callers check it before reading portrait or phonehallposter.
     */
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    /** The user's profile picture and live-hall poster. */
    public static class Data implements Serializable {
        private String portrait;
        private String phonehallposter;
        public String getPortrait() { return portrait; }
        public void setPortrait(String portrait) { this.portrait = portrait; }
        public String getPhonehallposter() { return phonehallposter; }
        public void setPhonehallposter(String phonehallposter) { this.phonehallposter = phonehallposter; }
    }
}
