/*
 * A PK invitation being shown: the PK id and the dialog showing it, so the dialog can be closed
 * when that invitation is withdrawn.
 */
package velnelio.m55lp.xizjl.bean;

import android.app.Dialog;

public class PkRecordBean {
    private String pkid;
    private Dialog alertdialog;

    public PkRecordBean(String pkid, Dialog alertdialog) {
        this.pkid = pkid;
        this.alertdialog = alertdialog;
    }

    public String getPkid() { return pkid; }
    public Dialog getAlertdialog() { return alertdialog; }
}
