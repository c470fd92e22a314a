/*
 * Holds three values with plain getters and setters: credit as a String, diffNextCredit as an int
 * and livelevelrate as a double. None is computed here, so each reads back exactly as it was set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class CreditLevel implements Serializable {

    private String credit;
    private int diffNextCredit;
    private double livelevelrate;

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public int getDiffNextCredit() {
        return diffNextCredit;
    }

    public void setDiffNextCredit(int diffNextCredit) {
        this.diffNextCredit = diffNextCredit;
    }

    public double getLivelevelrate() {
        return livelevelrate;
    }

    public void setLivelevelrate(double livelevelrate) {
        this.livelevelrate = livelevelrate;
    }
}
