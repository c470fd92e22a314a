package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class FamilyHallData implements Serializable {

    private List<FamilyHallInfo> familyList;
    private String userFamily;

    public List<FamilyHallInfo> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(List<FamilyHallInfo> familyList) {
        this.familyList = familyList;
    }

    public String getUserFamily() {
        return userFamily;
    }

    public void setUserFamily(String userFamily) {
        this.userFamily = userFamily;
    }
}
