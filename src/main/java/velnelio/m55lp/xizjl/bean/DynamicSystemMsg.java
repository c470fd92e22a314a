/*
 * Plain serializable record of a message's content text plus two int fields, level and type, whose
 * values nothing here interprets; both are 0 until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class DynamicSystemMsg implements Serializable {

    private String content;
    private int level;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
