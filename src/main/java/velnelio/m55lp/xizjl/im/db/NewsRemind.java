/*
 * A serializable holder with a no-argument constructor, so it can be created empty and filled
 * through setters, and a full constructor. Neither checks its values.
 */
package velnelio.m55lp.xizjl.im.db;

import java.io.Serializable;

/** A red-dot remind: its name (the entry it marks), status 1 unread / 0 read, a count and when. */
public class NewsRemind implements Serializable {

    private String name;
    private int status;
    private int num;
    private long time;

    /**
     * Leaves name null and status, num and time 0.
     */
    public NewsRemind() {
    }

    public NewsRemind(String name, int status, int num, long time) {
        this.name = name;
        this.status = status;
        this.num = num;
        this.time = time;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
