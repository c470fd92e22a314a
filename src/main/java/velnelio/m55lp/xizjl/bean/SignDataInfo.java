
/*
 * Wraps the sign-in data: today's status, the reward list and a per-day status map, all inside the
 * nested SignData reached through getData.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SignDataInfo implements Serializable {
    private SignData data;
    public SignData getData() { return data; }
    public void setData(SignData data) { this.data = data; }

    /** Today's sign state (1 = already signed), the week's rewards and each day's status keyed by day. */
    public static class SignData implements Serializable {
        /**
         * signStatus reads 0 when unset, which is not the signed value 1.
         */
        private int signStatus;
        public int getSignStatus() { return signStatus; }
        public void setSignStatus(int signStatus) { this.signStatus = signStatus; }
        /**
         * These are declared as ArrayList and HashMap rather than List and Map, so the setters
         * accept only those concrete types.
         */
        private ArrayList<SignGiftData> signGiftInfo;
        public ArrayList<SignGiftData> getSignGiftInfo() { return signGiftInfo; }
        public void setSignGiftInfo(ArrayList<SignGiftData> signGiftInfo) { this.signGiftInfo = signGiftInfo; }
        /**
         * Map values are boxed Integers, so looking up a day missing from the map returns null,
         * and unboxing that into an int throws.
         */
        private HashMap<String, Integer> signMap;
        public HashMap<String, Integer> getSignMap() { return signMap; }
        public void setSignMap(HashMap<String, Integer> signMap) { this.signMap = signMap; }
    }
}
