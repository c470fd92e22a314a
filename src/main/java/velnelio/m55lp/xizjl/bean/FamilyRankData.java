/*
 * Holds four lists of Family entries, named all, day, month and week, with a plain getter and
 * setter for each and no checks.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class FamilyRankData implements Serializable {

    /**
     * Each getter returns the stored list itself, not a copy, so a caller's edits change this
     * object. A list that was never set reads as null.
     */
    private List<Family> all;
    private List<Family> day;
    private List<Family> month;
    private List<Family> week;

    public List<Family> getAll() {
        return all;
    }

    public void setAll(List<Family> all) {
        this.all = all;
    }

    public List<Family> getDay() {
        return day;
    }

    public void setDay(List<Family> day) {
        this.day = day;
    }

    public List<Family> getMonth() {
        return month;
    }

    public void setMonth(List<Family> month) {
        this.month = month;
    }

    public List<Family> getWeek() {
        return week;
    }

    public void setWeek(List<Family> week) {
        this.week = week;
    }
}
