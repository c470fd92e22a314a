
/*
 * Describes an in-room game session between an anchor and a user: both sides' ids and nicknames,
 * the room and game ids, the game's size, the player's mic state, how long an invitation stays
 * open, and a reward. Nested GameInfo carries the game page URL, and UserInfo carries the playing
 * user's id, name and head image. Every member is a plain getter or setter, so the rules noted on
 * width, user_mic, invite_expire and shake_url are kept by the code that reads these values.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SharkGameData implements Serializable {
    private String anchor_id;
    public String getAnchor_id() { return anchor_id; }
    public void setAnchor_id(String anchor_id) { this.anchor_id = anchor_id; }
    /**
     * subType is an int that reads 0 when unset.
     */
    private int subType;
    public int getSubType() { return subType; }
    public void setSubType(int subType) { this.subType = subType; }
    /**
     * guess_award stays null unless a reward is set.
     */
    private RewardInfo guess_award;
    public RewardInfo getGuess_award() { return guess_award; }
    public void setGuess_award(RewardInfo guess_award) { this.guess_award = guess_award; }
    private String gmId;
    public String getGmId() { return gmId; }
    public void setGmId(String gmId) { this.gmId = gmId; }
    private String rid;
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
    /** The game's own size; the room scales its container by width / height. */
    private int width;
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    /**
     * Height is the divisor in the width / height scale, so a height of 0 leaves that ratio
     * undefined. For example, width 750 and height 1000 give a scale of 0.75.
     */
    private int height;
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    /** 2: the player's mic is muted. */
    private int user_mic;
    /**
     * When unset, this reads 0, which is not the muted value 2.
     */
    public int getUser_mic() { return user_mic; }
    public void setUser_mic(int user_mic) { this.user_mic = user_mic; }
    private String user_id;
    public String getUser_id() { return user_id; }
    public void setUser_id(String user_id) { this.user_id = user_id; }
    private String anchor_nickname;
    public String getAnchor_nickname() { return anchor_nickname; }
    public void setAnchor_nickname(String anchor_nickname) { this.anchor_nickname = anchor_nickname; }
    private String user_nickname;
    public String getUser_nickname() { return user_nickname; }
    public void setUser_nickname(String user_nickname) { this.user_nickname = user_nickname; }
    /** Seconds the anchor has to answer an invitation. */
    private int invite_expire;
    /**
     * For example, 30 gives the anchor thirty seconds; when unset, this reads 0.
     */
    public int getInvite_expire() { return invite_expire; }
    public void setInvite_expire(int invite_expire) { this.invite_expire = invite_expire; }
    private GameInfo game_info;
    public GameInfo getGame_info() { return game_info; }
    public void setGame_info(GameInfo game_info) { this.game_info = game_info; }
    private UserInfo user_info;
    public UserInfo getUser_info() { return user_info; }
    public void setUser_info(UserInfo user_info) { this.user_info = user_info; }

    /**
     * Holds only the game page address.
     */
    public static class GameInfo implements Serializable {
        /** The game page; empty means the room builds it from gmId and rid. */
        private String shake_url;
        /**
         * An empty shake_url means the page is built from the outer object's gmId and rid, so
         * those must be set as well.
         */
        public String getShake_url() { return shake_url; }
        public void setShake_url(String shake_url) { this.shake_url = shake_url; }
    }

    /** The user playing with the anchor. */
    public static class UserInfo implements Serializable {
        private String uid;
        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        private String name;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        private String head;
        public String getHead() { return head; }
        public void setHead(String head) { this.head = head; }
    }
}
