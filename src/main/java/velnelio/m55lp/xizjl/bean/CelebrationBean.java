/*
 * Celebration state carried by a ChatMessage: a level, a list of PartyTaskConfig tasks, two scores
 * kept as text, and a type, a notice flag and a url. The scores are Strings, so callers parse them
 * before comparing or adding them.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class CelebrationBean implements Serializable {

    /**
     * Text, not a number; the class never parses it.
     */
    private String last_score;
    private int level;
    private List<PartyTaskConfig> task_config;
    private String wish_score;

    public String getLast_score() {
        return last_score;
    }

    public void setLast_score(String last_score) {
        this.last_score = last_score;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<PartyTaskConfig> getTask_config() {
        return task_config;
    }

    public void setTask_config(List<PartyTaskConfig> task_config) {
        this.task_config = task_config;
    }

    public String getWish_score() {
        return wish_score;
    }

    public void setWish_score(String wish_score) {
        this.wish_score = wish_score;
    }
    /**
     * Boxed Integers, unlike level: an absent value reads as null rather than 0, and unboxing one
     * without a check throws a NullPointerException.
     */
    private Integer celebration_type;
    private Integer celebration_party_notice;
    private String url;
    public Integer getCelebration_type() { return celebration_type; }
    public void setCelebration_type(Integer celebration_type) { this.celebration_type = celebration_type; }
    public Integer getCelebration_party_notice() { return celebration_party_notice; }
    public void setCelebration_party_notice(Integer celebration_party_notice) { this.celebration_party_notice = celebration_party_notice; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
