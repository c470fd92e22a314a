/*
 * Pairs an int code with a list of TreasuresBean entries. Each entry names one item by id, name
 * and preview url, plus two ints, type and itemType. No getter or setter checks or derives a
 * value; each one reads or writes its field as is.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class FindCanGetTreasureInfo implements Serializable {

    private List<TreasuresBean> data;
    /**
     * An int, so it is 0 when never set. A zero code therefore reads the same as a missing one.
     */
    private int code;

    public List<TreasuresBean> getData() {
        return data;
    }

    public void setData(List<TreasuresBean> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Static nested, so it can be built and serialized without an outer FindCanGetTreasureInfo
     * instance. Its ints default to 0 and its strings to null.
     */
    public static class TreasuresBean implements Serializable {

        private String name;
        private String previewUrl;
        private int type;
        private String id;
        private int itemType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
