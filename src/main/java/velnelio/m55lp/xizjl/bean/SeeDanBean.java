
/*
 * Holds three strings, season, name and url, each read and replaced through plain accessors with
 * no checks or conversions.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SeeDanBean implements Serializable {
    private String season;
    public String getSeason() { return season; }
    public void setSeason(String season) { this.season = season; }
    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /**
     * url is stored exactly as given; no host rewriting happens here.
     */
    private String url;
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
