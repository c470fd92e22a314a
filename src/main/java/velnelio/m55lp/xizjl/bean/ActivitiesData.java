/*
 * Bundles ten values: an ArrayList of AnchorInfo, lists of ActivityInfo and ActivitiesTeam, two
 * ints and five Strings. Each has a plain getter and setter.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivitiesData implements Serializable {

    /**
     * Declared as ArrayList rather than List, so setDazzle accepts only ArrayList instances. The
     * other two collection fields take any List implementation.
     */
    private ArrayList<AnchorInfo> dazzle;
    /**
     * This field is a String, unlike the three collection fields. Any structure inside it is not
     * parsed here.
     */
    private String familyList;
    private List<ActivityInfo> list;
    private String token;
    private int status;
    /**
     * Held as a String, so no arithmetic or range check happens here. A caller that needs a number
     * must parse it.
     */
    private String surplus_time;
    private List<ActivitiesTeam> teamList;
    private int type;
    private String up_uid;
    private String view_activity_id;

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

    public List<ActivityInfo> getList() {
        return list;
    }

    public void setList(List<ActivityInfo> list) {
        this.list = list;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSurplus_time() {
        return surplus_time;
    }

    public void setSurplus_time(String surplus_time) {
        this.surplus_time = surplus_time;
    }

    /**
     * Returns the stored list reference, or null when it was never set. Edits made through the
     * returned list change this object.
     */
    public List<ActivitiesTeam> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<ActivitiesTeam> teamList) {
        this.teamList = teamList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUp_uid() {
        return up_uid;
    }

    public void setUp_uid(String up_uid) {
        this.up_uid = up_uid;
    }

    public String getView_activity_id() {
        return view_activity_id;
    }

    public void setView_activity_id(String view_activity_id) {
        this.view_activity_id = view_activity_id;
    }
}
