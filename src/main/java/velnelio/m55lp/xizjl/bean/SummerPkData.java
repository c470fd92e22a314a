
/*
 * Holds one PK round's state: the users list, the end time, and both sides' scores. The scores are
 * separate longs, so the lead is self_score minus opponent_score; for example, 1200 and 900 give
 * 300.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SummerPkData implements Serializable {
    private List<UserListData> user;
    public List<UserListData> getUser() { return user; }
    public void setUser(List<UserListData> user) { this.user = user; }
    /** When the PK round ends (ms since the epoch). */
    private long time;
    /** This room's score and the opponent's. */
    private long self_score;
    /**
     * Uses the same unit as self_score; it is 0 when unset.
     */
    private long opponent_score;
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public long getSelf_score() { return self_score; }
    public void setSelf_score(long self_score) { this.self_score = self_score; }
    public long getOpponent_score() { return opponent_score; }
    public void setOpponent_score(long opponent_score) { this.opponent_score = opponent_score; }
}
