/*
 * Maps a followed-anchors answer: code and message come from BaseResultInfo, and data is a list of
 * the nested AnchorInfo records, each a flat set of profile fields with getters and setters.
 * Inside this class the name AnchorInfo means the nested type, which shadows the package-level
 * AnchorInfo that other beans here use, so the two are not interchangeable.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class AttentionAnchorBean extends BaseResultInfo implements Serializable {

    /**
     * A missing or null data key leaves this null rather than empty, so it must be checked before
     * iterating; ArrayUtils.isEmpty covers both null and empty.
     */
    private List<AnchorInfo> data;

    public List<AnchorInfo> getData() {
        return data;
    }

    public void setData(List<AnchorInfo> data) {
        this.data = data;
    }

    public static class AnchorInfo implements Serializable {

        /**
         * The int fields hold 0 whenever the answer omits them, so a real 0 cannot be told apart
         * from an absent value.
         */
        private int anchor;
        private int anchor_level_show;
        private int creditlevel;
        private String headimage;
        private int isLiveRemind;
        private int is_love;
        private int isfollow;
        private String nickname;
        /**
         * rid and uid are Strings; BeanUtils.beanCopy can still move them into a numeric field of
         * the same name by parsing the text.
         */
        private String rid;
        private String signature;
        /**
         * Kept as a String here, unlike the int status of BlackItem, so compare it as text.
         */
        private String status;
        private String uid;
        private int wealthlevel;

        public int getAnchor() {
            return anchor;
        }

        public void setAnchor(int anchor) {
            this.anchor = anchor;
        }

        public int getAnchor_level_show() {
            return anchor_level_show;
        }

        public void setAnchor_level_show(int anchor_level_show) {
            this.anchor_level_show = anchor_level_show;
        }

        public int getCreditlevel() {
            return creditlevel;
        }

        public void setCreditlevel(int creditlevel) {
            this.creditlevel = creditlevel;
        }

        public String getHeadimage() {
            return headimage;
        }

        public void setHeadimage(String headimage) {
            this.headimage = headimage;
        }

        public int getIsLiveRemind() {
            return isLiveRemind;
        }

        public void setIsLiveRemind(int isLiveRemind) {
            this.isLiveRemind = isLiveRemind;
        }

        public int getIs_love() {
            return is_love;
        }

        public void setIs_love(int is_love) {
            this.is_love = is_love;
        }

        public int getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(int isfollow) {
            this.isfollow = isfollow;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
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
