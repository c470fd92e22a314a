/*
 * Serializable payload for a family list view: a familyList of FamilyHallInfo, the user's own
 * family as another FamilyHallInfo, a dazzle list of AnchorInfo and two plain strings, list and
 * token.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FamilyHallData implements Serializable {

    /**
     * Concrete ArrayList type, as in FamilyDetailData, so the setter takes only an ArrayList.
     */
    private ArrayList<AnchorInfo> dazzle;
    private List<FamilyHallInfo> familyList;
    /**
     * A string, not a collection.
     */
    private String list;
    private String token;
    private FamilyHallInfo userFamily;

    public ArrayList<AnchorInfo> getDazzle() {
        return dazzle;
    }

    public void setDazzle(ArrayList<AnchorInfo> dazzle) {
        this.dazzle = dazzle;
    }

    public List<FamilyHallInfo> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(List<FamilyHallInfo> familyList) {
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

    public FamilyHallInfo getUserFamily() {
        return userFamily;
    }

    public void setUserFamily(FamilyHallInfo userFamily) {
        this.userFamily = userFamily;
    }
}
