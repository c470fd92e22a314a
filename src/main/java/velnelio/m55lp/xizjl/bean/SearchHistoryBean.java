
/*
 * Records one past search query and its time; the constructor sets both, and afterwards only the
 * content can change.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SearchHistoryBean implements Serializable {
    public SearchHistoryBean(String content, long time) {
        this.content = content;
        this.time = time;
    }

    /**
     * time has no setter, so it keeps the constructor's value.
     */
    private long time;
    public long getTime() { return time; }
    private String content;
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
