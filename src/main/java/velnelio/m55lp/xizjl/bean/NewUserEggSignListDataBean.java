
/*
 * Holds a url and a name String with plain accessors; both are null until set or filled by
 * deserialization.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class NewUserEggSignListDataBean implements Serializable {
    private String url;
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
