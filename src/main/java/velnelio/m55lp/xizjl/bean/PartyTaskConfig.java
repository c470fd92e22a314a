
/*
 * One task level setting: an int level, a float rate, content text, an int reach flag and a score
 * kept as a string, all plain values with no checks.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PartyTaskConfig implements Serializable {
    private int level;
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    private float rate;
    public float getRate() { return rate; }
    public void setRate(float rate) { this.rate = rate; }
    private String content;
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    private int isReach;
    /**
     * isReach() returns the int field and setReach(int) sets it, so callers compare a number
     * rather than test a boolean.
     */
    public int isReach() { return isReach; }
    public void setReach(int isReach) { this.isReach = isReach; }
    private String score;
    public String getScore() { return score; }
    public void setScore(String score) { this.score = score; }
}
