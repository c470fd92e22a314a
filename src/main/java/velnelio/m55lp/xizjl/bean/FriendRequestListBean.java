/*
 * Wraps a Data that holds one list, within3days, of FriendRequestItem entries.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FriendRequestListBean extends BaseResultInfo implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        /**
         * Written as java.util.List because only Serializable is imported. The getter returns the
         * stored list itself, null if never set.
         */
        private java.util.List<FriendRequestItem> within3days;

        public java.util.List<FriendRequestItem> getWithin3days() {
            return within3days;
        }

        public void setWithin3days(java.util.List<FriendRequestItem> within3days) {
            this.within3days = within3days;
        }
    }
}
