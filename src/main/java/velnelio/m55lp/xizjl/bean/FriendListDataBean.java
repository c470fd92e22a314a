/*
 * Wraps a DataBean that groups users several ways. anthorList is a flat list of UserListBean,
 * userList is a list of ListBean groups that each pair a first_case string with their own user
 * list, and list holds a single ListBean. It also carries a dazzle list of AnchorInfo and two
 * strings, familyList and token.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FriendListDataBean extends BaseResultInfo implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<UserListBean> anthorList;
        /**
         * Typed as ArrayList rather than List, so setDazzle accepts only an ArrayList or a
         * subclass of it.
         */
        private ArrayList<AnchorInfo> dazzle;
        /**
         * A plain String, not a list type. Any list view of it must be parsed out by the caller.
         */
        private String familyList;
        private ListBean list;
        private String token;
        private List<ListBean> userList;

        public List<UserListBean> getAnthorList() {
            return anthorList;
        }

        public void setAnthorList(List<UserListBean> anthorList) {
            this.anthorList = anthorList;
        }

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

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public List<ListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<ListBean> userList) {
            this.userList = userList;
        }

        /**
         * Has getters but no setters, and no method in it writes its fields. A ListBean built with
         * new therefore reads null in both fields unless reflection or Java deserialization fills
         * them.
         */
        public static class ListBean implements Serializable {
            //首字母
            private String first_case;
            //用户列表
            private List<UserListBean> useres;

            public String getFirst_case() {
                return first_case;
            }

            public List<UserListBean> getUseres() {
                return useres;
            }
        }
    }
}
