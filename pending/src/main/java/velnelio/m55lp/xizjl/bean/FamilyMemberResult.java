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

        private List<Object> honor;
        private List<FamilyMemberInfo> member;

        public List<Object> getHonor() {
            return honor;
        }

        public void setHonor(List<Object> honor) {
            this.honor = honor;
        }

        public List<FamilyMemberInfo> getMember() {
            return member;
        }

        public void setMember(List<FamilyMemberInfo> member) {
            this.member = member;
        }
    }
}
