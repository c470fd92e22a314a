
/*
 * Holds a PK result answer on top of BaseResultInfo. It carries a list of PKAnchorResult entries,
 * several int flags and counts (type, punishtime, result, the show switches, puremode,
 * show_pk_pieces and two group results), two side totals kept as strings, an activity link, and a
 * nested Data with a follow value. Each field is a plain value with its own getter and setter, and
 * nothing is computed or checked.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PKResult extends BaseResultInfo implements Serializable {
    /**
     * Starts as an empty ArrayList, so getPkresult() on an instance nothing has written to returns
     * a list that can be looped over; only setPkresult(null) makes it null.
     */
    private List<PKAnchorResult> pkresult = new java.util.ArrayList<>();
    public List<PKAnchorResult> getPkresult() { return pkresult; }
    public void setPkresult(List<PKAnchorResult> pkresult) { this.pkresult = pkresult; }
    private int type;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    private int punishtime;
    public int getPunishtime() { return punishtime; }
    public void setPunishtime(int punishtime) { this.punishtime = punishtime; }
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }
    private int result;
    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }
    private String activity_url;
    public String getActivity_url() { return activity_url; }
    public void setActivity_url(String activity_url) { this.activity_url = activity_url; }
    /**
     * Both side totals are kept as unparsed strings, so any sum or comparison needs a parse that
     * can fail on non-numeric text.
     */
    private String left_totalprice;
    public String getLeft_totalprice() { return left_totalprice; }
    public void setLeft_totalprice(String left_totalprice) { this.left_totalprice = left_totalprice; }
    private String right_totalprice;
    public String getRight_totalprice() { return right_totalprice; }
    public void setRight_totalprice(String right_totalprice) { this.right_totalprice = right_totalprice; }
    private int is_pk;
    /**
     * The accessor pair is named is_pk() for reading and set_pk(int) for writing the is_pk field.
     */
    public int is_pk() { return is_pk; }
    public void set_pk(int is_pk) { this.is_pk = is_pk; }
    private int showUserRank;
    public int getShowUserRank() { return showUserRank; }
    public void setShowUserRank(int showUserRank) { this.showUserRank = showUserRank; }
    private int showResultMoive;
    public int getShowResultMoive() { return showResultMoive; }
    public void setShowResultMoive(int showResultMoive) { this.showResultMoive = showResultMoive; }
    private int showPunishRank;
    public int getShowPunishRank() { return showPunishRank; }
    public void setShowPunishRank(int showPunishRank) { this.showPunishRank = showPunishRank; }
    private int puremode;
    public int getPuremode() { return puremode; }
    public void setPuremode(int puremode) { this.puremode = puremode; }
    private int show_pk_pieces;
    public int getShow_pk_pieces() { return show_pk_pieces; }
    public void setShow_pk_pieces(int show_pk_pieces) { this.show_pk_pieces = show_pk_pieces; }
    /**
     * group_a_result and group_b_result are separate ints that default to 0, so an unset result
     * cannot be told apart from a sent 0.
     */
    private int group_a_result;
    public int getGroup_a_result() { return group_a_result; }
    public void setGroup_a_result(int group_a_result) { this.group_a_result = group_a_result; }
    private int group_b_result;
    public int getGroup_b_result() { return group_b_result; }
    public void setGroup_b_result(int group_b_result) { this.group_b_result = group_b_result; }

    public static class Data implements Serializable {
        private String isFollow;
        /**
         * isFollow is a String, not a boolean, and its pair is isFollow()/setFollow(String); it
         * stays null until set.
         */
        public String isFollow() { return isFollow; }
        public void setFollow(String isFollow) { this.isFollow = isFollow; }
    }
}
