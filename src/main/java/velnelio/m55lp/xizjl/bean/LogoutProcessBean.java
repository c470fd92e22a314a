/*
 * Serializable step record with a title, content text and int start and end values, each stored as
 * given.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class LogoutProcessBean implements Serializable {

    private String content;
    /**
     * end and start are plain ints that read 0 when absent. Nothing here checks that start is not
     * greater than end.
     */
    private int end;
    private int start;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
