/*
 * Holds one card record: an id, a name, content text and an rid, plus two times kept in different
 * forms, addtime as a long number and time as text. The class only stores values; nothing here
 * converts between the two times or checks that they agree.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class CARDInfo implements Serializable {

    private long addtime;
    private String content;
    private long id;
    private String name;
    private long rid;
    private String time;

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
