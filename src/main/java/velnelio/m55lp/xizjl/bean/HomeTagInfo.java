/*
 * Serializable list of tag entries under data. Each entry is a DataBean with a name, an id, a link
 * string, two pictures with their widths and heights, and several int values such as position,
 * rand and some flags. Every field is kept exactly as set, and nothing here checks or derives a
 * value. So any sorting by position or rand happens in the code that reads the list, and a null
 * data list must be handled there too.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class HomeTagInfo implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One tag entry. Int fields default to 0 and String fields to null when a value is never set,
     * so readers must cope with null pictures and zero sizes.
     */
    public static class DataBean implements Serializable {

        private String activityTopicColor;
        private String h5Url;
        private int id;
        private int isTransparent;
        private String name;
        /**
         * A second picture kept beside pic, with its own width and height in the next two fields.
         * Nothing in this class ties the two images together.
         */
        private String none_pic;
        private int none_picHeight;
        private int none_picWidth;
        private String pic;
        /**
         * Width and height stay 0 when absent, so code that divides one by the other, for an
         * aspect ratio for example, must guard against zero.
         */
        private int picHeight;
        private int picWidth;
        /**
         * position and rand are plain ints that default to 0. No range or uniqueness is checked
         * here, so two entries can share a position.
         */
        private int position;
        private int rand;
        /**
         * Exposed through getIsDefault alone, with no setter in this class. It reads 0 until a
         * value is written to the field some other way.
         */
        private int isDefault;

        public int getIsDefault() {
            return isDefault;
        }

        public String getActivityTopicColor() {
            return activityTopicColor;
        }

        public void setActivityTopicColor(String activityTopicColor) {
            this.activityTopicColor = activityTopicColor;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsTransparent() {
            return isTransparent;
        }

        public void setIsTransparent(int isTransparent) {
            this.isTransparent = isTransparent;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNone_pic() {
            return none_pic;
        }

        public void setNone_pic(String none_pic) {
            this.none_pic = none_pic;
        }

        public int getNone_picHeight() {
            return none_picHeight;
        }

        public void setNone_picHeight(int none_picHeight) {
            this.none_picHeight = none_picHeight;
        }

        public int getNone_picWidth() {
            return none_picWidth;
        }

        public void setNone_picWidth(int none_picWidth) {
            this.none_picWidth = none_picWidth;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getPicHeight() {
            return picHeight;
        }

        public void setPicHeight(int picHeight) {
            this.picHeight = picHeight;
        }

        public int getPicWidth() {
            return picWidth;
        }

        public void setPicWidth(int picWidth) {
            this.picWidth = picWidth;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getRand() {
            return rand;
        }

        public void setRand(int rand) {
            this.rand = rand;
        }
    }
}
