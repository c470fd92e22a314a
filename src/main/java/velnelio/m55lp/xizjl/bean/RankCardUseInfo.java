
/*
 * Holds an int diff_time, the card_use_id string and an int status, each with a getter and setter.
 * The two primitive fields read 0 when never set, so 0 cannot be told apart from a missing value.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RankCardUseInfo implements Serializable {
    private int diff_time;
    public int getDiff_time() { return diff_time; }
    public void setDiff_time(int diff_time) { this.diff_time = diff_time; }
    private String card_use_id;
    public String getCard_use_id() { return card_use_id; }
    public void setCard_use_id(String card_use_id) { this.card_use_id = card_use_id; }
    private int status;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
