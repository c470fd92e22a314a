/*
 * Serializable wrapper around one MsgBody. The body holds a type code, two second counts, a head
 * image and a barrage line, all set independently of each other.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

/** A room confession message: type 1 background circle time, 2 a barrage line, 3 the remaining seconds. */
public class LongLinksConfessionBean implements Serializable {

    private MsgBody msgbody;

    public MsgBody getMsgbody() {
        return msgbody;
    }

    public void setMsgbody(MsgBody msgbody) {
        this.msgbody = msgbody;
    }

    /**
     * Every field is set on its own. The class does not clear or check the fields that do not
     * match type, so a body can carry leftover values from other types.
     */
    public static class MsgBody implements Serializable {
        private int type;
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        /**
         * A long, so a missing count reads 0 rather than null. A count of 0 and an absent one look
         * the same.
         */
        private long bg_circle_second;
        public long getBg_circle_second() { return bg_circle_second; }
        public void setBg_circle_second(long bg_circle_second) { this.bg_circle_second = bg_circle_second; }
        private String headimage;
        public String getHeadimage() { return headimage; }
        public void setHeadimage(String headimage) { this.headimage = headimage; }
        private String barrage;
        public String getBarrage() { return barrage; }
        public void setBarrage(String barrage) { this.barrage = barrage; }
        /**
         * Seconds as a long. Nothing here counts it down, so the value stays at whatever was last
         * set.
         */
        private long over_second;
        public long getOver_second() { return over_second; }
        public void setOver_second(long over_second) { this.over_second = over_second; }
    }
}
