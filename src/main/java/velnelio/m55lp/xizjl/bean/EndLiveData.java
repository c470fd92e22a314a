/*
 * Serializable record with three string fields, count, name and url; count is kept as text, so any
 * numeric use must parse it and handle null.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class EndLiveData implements Serializable {

    private String count;
    private String name;
    private String url;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
