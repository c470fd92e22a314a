/*
 * Serializable record of a family's fbackground, fdesc, fname, fnotic and id, all strings and all
 * null until set; it has no logic.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FamilyInfoData implements Serializable {

    private String fbackground;
    private String fdesc;
    private String fname;
    private String fnotic;
    /**
     * A string id, so comparisons with other ids must use equals rather than ==.
     */
    private String id;

    public String getFbackground() {
        return fbackground;
    }

    public void setFbackground(String fbackground) {
        this.fbackground = fbackground;
    }

    public String getFdesc() {
        return fdesc;
    }

    public void setFdesc(String fdesc) {
        this.fdesc = fdesc;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFnotic() {
        return fnotic;
    }

    public void setFnotic(String fnotic) {
        this.fnotic = fnotic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
