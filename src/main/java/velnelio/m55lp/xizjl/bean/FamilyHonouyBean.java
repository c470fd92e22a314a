/*
 * Adds a nested FamilyHonouyData, held as data, to the fields of BaseResultInfo. The nested class
 * holds three strings, anchorNums, consume and richNums, so callers must parse them before
 * arithmetic and handle null.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FamilyHonouyBean extends BaseResultInfo implements Serializable {

    private FamilyHonouyBean.FamilyHonouyData data;

    public FamilyHonouyBean.FamilyHonouyData getData() {
        return data;
    }

    public void setData(FamilyHonouyBean.FamilyHonouyData data) {
        this.data = data;
    }

    /**
     * Static, so it can be created and deserialized without an enclosing FamilyHonouyBean
     * instance.
     */
    public static class FamilyHonouyData implements Serializable {

        private String anchorNums;
        private String consume;
        private String richNums;

        public String getAnchorNums() {
            return anchorNums;
        }

        public void setAnchorNums(String anchorNums) {
            this.anchorNums = anchorNums;
        }

        public String getConsume() {
            return consume;
        }

        public void setConsume(String consume) {
            this.consume = consume;
        }

        public String getRichNums() {
            return richNums;
        }

        public void setRichNums(String richNums) {
            this.richNums = richNums;
        }
    }
}
