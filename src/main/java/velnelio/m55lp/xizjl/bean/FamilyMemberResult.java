/*
 * Serializable wrapper whose nested Data holds a list of honor strings and a list of
 * FamilyMemberInfo. Either list can be null after parsing until handlerResult runs on Data, so
 * callers should call it before looping over them.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class FamilyMemberResult implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private List<String> honor;
        private List<FamilyMemberInfo> member;

        public List<String> getHonor() {
            return honor;
        }

        public void setHonor(List<String> honor) {
            this.honor = honor;
        }

        public List<FamilyMemberInfo> getMember() {
            return member;
        }

        public void setMember(List<FamilyMemberInfo> member) {
            this.member = member;
        }

        /** Makes both lists usable after parsing: a missing member or honor list becomes an empty one. */
        public void handlerResult() {
            // Each check is separate, so a list that is present is kept and only a missing one is
            // replaced; calling the method again changes nothing.
            if (member == null) {
                member = new java.util.ArrayList<>();
            }
            if (honor == null) {
                honor = new java.util.ArrayList<>();
            }
        }
    }
}
