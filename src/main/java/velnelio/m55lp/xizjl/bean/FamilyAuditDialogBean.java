/*
 * Serializable record of three int flags, dotStatus, fontStatus and isClick, plus a setGrade
 * string; the code gives the ints no meaning, and each one is 0 until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FamilyAuditDialogBean implements Serializable {

    private int dotStatus;
    private int fontStatus;
    private int isClick;
    /**
     * Same name and type as setGrade in FamilyManagerAuditData.
     */
    private String setGrade;

    public int getDotStatus() {
        return dotStatus;
    }

    public void setDotStatus(int dotStatus) {
        this.dotStatus = dotStatus;
    }

    public int getFontStatus() {
        return fontStatus;
    }

    public void setFontStatus(int fontStatus) {
        this.fontStatus = fontStatus;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public String getSetGrade() {
        return setGrade;
    }

    public void setSetGrade(String setGrade) {
        this.setGrade = setGrade;
    }
}
