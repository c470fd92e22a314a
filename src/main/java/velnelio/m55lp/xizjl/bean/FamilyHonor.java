/*
 * Serializable record with a family_id, six strings l1 through l6, a now string and a modify flag,
 * and no logic. The flag has two getters, isModify and getModify, that return the same field, so
 * code or tools looking up either accessor name will find it.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FamilyHonor implements Serializable {

    private String family_id;
    private String l1;
    private String l2;
    private String l3;
    private String l4;
    private String l5;
    private String l6;
    private String now;
    /**
     * False until setModify is called.
     */
    private boolean modify;

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getL1() {
        return l1;
    }

    public void setL1(String l1) {
        this.l1 = l1;
    }

    public String getL2() {
        return l2;
    }

    public void setL2(String l2) {
        this.l2 = l2;
    }

    public String getL3() {
        return l3;
    }

    public void setL3(String l3) {
        this.l3 = l3;
    }

    public String getL4() {
        return l4;
    }

    public void setL4(String l4) {
        this.l4 = l4;
    }

    public String getL5() {
        return l5;
    }

    public void setL5(String l5) {
        this.l5 = l5;
    }

    public String getL6() {
        return l6;
    }

    public void setL6(String l6) {
        this.l6 = l6;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public boolean isModify() {
        return modify;
    }

    /**
     * Returns the same value as isModify; keep the two in step if either changes.
     */
    public boolean getModify() {
        return modify;
    }

    public void setModify(boolean modify) {
        this.modify = modify;
    }
}
