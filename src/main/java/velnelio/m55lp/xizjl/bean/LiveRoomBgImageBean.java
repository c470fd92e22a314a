/*
 * Serializable container whose outer class and DataBean declare no fields. Only the innermost
 * ListBean carries data: expiry days, a thumbnail URL and a checked flag.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class LiveRoomBgImageBean implements Serializable {



    public static class DataBean implements Serializable {



        /**
         * One background item. Its fields are independent and are stored as given.
         */
        public static class ListBean implements Serializable {

            /**
             * Primitive int, 0 when never set. No range is checked.
             */
            private int expDay;
            private String thumbnailUrl;
            /**
             * Defaults to false. Nothing here keeps only one item checked at a time; that is up to
             * the code holding the list.
             */
            private boolean checked;

            public int getExpDay() {
                return expDay;
            }

            public void setExpDay(int expDay) {
                this.expDay = expDay;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
