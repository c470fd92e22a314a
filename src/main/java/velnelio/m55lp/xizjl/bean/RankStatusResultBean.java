/*
 * The room's rank display settings: whether the room rank and the game rank are shown.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class RankStatusResultBean extends BaseResultInfo implements Serializable {
    private RankStatusBean data;

    public RankStatusBean getData() { return data; }
    public void setData(RankStatusBean data) { this.data = data; }

    public static class RankStatusBean implements Serializable {
        private int rank_status;
        private int game_rank_status;

        public int getRank_status() { return rank_status; }
        public int getGame_rank_status() { return game_rank_status; }
    }
}
