
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SearchHistoryBean implements Serializable {
    private String content;
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
