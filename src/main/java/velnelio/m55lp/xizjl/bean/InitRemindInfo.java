/*
 * A result type that extends BaseResultInfo and adds one data block. The block holds two notice
 * ints, a manager count and a task string, each stored as given with no checks.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class InitRemindInfo extends BaseResultInfo implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The data block. Every int reads 0 when absent, so a missing notice value looks the same as a
     * value of 0.
     */
    public static class DataBean implements Serializable {

        private int diamond_shop_notice;
        /**
         * Plain int count, 0 when absent. No upper or lower bound is applied here.
         */
        private int managernum;
        private int noble_notice;
        /**
         * Kept as a String, unlike the int fields beside it, so any number or flag inside it must
         * be parsed by the reader.
         */
        private String task;

        public int getDiamond_shop_notice() {
            return diamond_shop_notice;
        }

        public void setDiamond_shop_notice(int diamond_shop_notice) {
            this.diamond_shop_notice = diamond_shop_notice;
        }

        public int getManagernum() {
            return managernum;
        }

        public void setManagernum(int managernum) {
            this.managernum = managernum;
        }

        public int getNoble_notice() {
            return noble_notice;
        }

        public void setNoble_notice(int noble_notice) {
            this.noble_notice = noble_notice;
        }

        public String getTask() {
            return task;
        }

        public void setTask(String task) {
            this.task = task;
        }
    }
}
