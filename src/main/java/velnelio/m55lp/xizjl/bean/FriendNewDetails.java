/*
 * Wraps one DataBean describing a user profile: accountid and uid, nickname and portrait, fan and
 * follow counts as strings, the ints anchor, status and wealthlevel, and a list of addwords
 * strings. Every field has a plain getter and setter and nothing is derived or checked. Ints read
 * 0 and objects null when unset.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class FriendNewDetails extends BaseResultInfo implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * accountid and uid are independent strings. Nothing here ties one to the other, so
         * callers choose which one to key on.
         */
        private String accountid;
        /**
         * setAddwords keeps the caller's list itself and getAddwords returns it, so later edits to
         * that list show here. It is null if never set.
         */
        private List<String> addwords;
        private int anchor;
        /**
         * Kept as Strings, so numeric use needs parsing, and a value that is not numeric fails
         * there.
         */
        private String fansNum;
        private String followNum;
        private String nickname;
        private String portrait;
        /**
         * An int that defaults to 0 when unset. Nothing here limits its range or names its values.
         */
        private int status;
        private String uid;
        /**
         * An int read and written as is. The class applies no floor or cap.
         */
        private int wealthlevel;

        public String getAccountid() {
            return accountid;
        }

        public void setAccountid(String accountid) {
            this.accountid = accountid;
        }

        public List<String> getAddwords() {
            return addwords;
        }

        public void setAddwords(List<String> addwords) {
            this.addwords = addwords;
        }

        public int getAnchor() {
            return anchor;
        }

        public void setAnchor(int anchor) {
            this.anchor = anchor;
        }

        public String getFansNum() {
            return fansNum;
        }

        public void setFansNum(String fansNum) {
            this.fansNum = fansNum;
        }

        public String getFollowNum() {
            return followNum;
        }

        public void setFollowNum(String followNum) {
            this.followNum = followNum;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getWealthlevel() {
            return wealthlevel;
        }

        public void setWealthlevel(int wealthlevel) {
            this.wealthlevel = wealthlevel;
        }
    }
}
