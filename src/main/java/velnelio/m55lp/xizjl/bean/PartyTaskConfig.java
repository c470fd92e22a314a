
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PartyTaskConfig implements Serializable {
    private String level;
    public String getLevel() { return level; }
    public void setLevel(String level) { this.level = level; }
    private String rate;
    public String getRate() { return rate; }
    public void setRate(String rate) { this.rate = rate; }
    private String content;
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    private boolean isReach;
    public boolean isReach() { return isReach; }
    public void setReach(boolean isReach) { this.isReach = isReach; }
    private String score;
    public String getScore() { return score; }
    public void setScore(String score) { this.score = score; }
}
