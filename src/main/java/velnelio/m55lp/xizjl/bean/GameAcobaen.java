/*
 * Wraps a Data that carries a dazzle list of AnchorInfo and three strings: familyList, list and
 * token. Each has a plain getter and setter and no checks.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameAcobaen extends BaseResultInfo implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        /**
         * Typed as ArrayList, so setDazzle takes only an ArrayList or a subclass. The getter
         * returns that same list.
         */
        private ArrayList<AnchorInfo> dazzle;
        private String familyList;
        /**
         * list is a String here, while FriendListDataBean's DataBean keeps list as a ListBean.
         * Code written for one shape does not accept the other.
         */
        private String list;
        private String token;

        public ArrayList<AnchorInfo> getDazzle() {
            return dazzle;
        }

        public void setDazzle(ArrayList<AnchorInfo> dazzle) {
            this.dazzle = dazzle;
        }

        public String getFamilyList() {
            return familyList;
        }

        public void setFamilyList(String familyList) {
            this.familyList = familyList;
        }

        public String getList() {
            return list;
        }

        public void setList(String list) {
            this.list = list;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
