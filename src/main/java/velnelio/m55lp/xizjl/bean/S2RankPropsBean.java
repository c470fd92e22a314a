/*
 * A queued rank-prop animation: the animation's folder name and its resource URL.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class S2RankPropsBean implements Serializable {
    private String dirName;
    private String url;

    public S2RankPropsBean(String dirName, String url) {
        this.dirName = dirName;
        this.url = url;
    }

    public String getDirName() { return dirName; }
    public String getUrl() { return url; }
}
