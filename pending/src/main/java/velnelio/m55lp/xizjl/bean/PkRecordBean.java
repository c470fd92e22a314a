
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PkRecordBean implements Serializable {
    private AlertdialogInfo alertdialog;
    public AlertdialogInfo getAlertdialog() { return alertdialog; }
    public void setAlertdialog(AlertdialogInfo alertdialog) { this.alertdialog = alertdialog; }
    private List<Object> data;
    public List<Object> getData() { return data; }
    public void setData(List<Object> data) { this.data = data; }
    private String pkid;
    public String getPkid() { return pkid; }
    public void setPkid(String pkid) { this.pkid = pkid; }

    public static class AlertdialogInfo implements Serializable {
        private String cancel;
        public String getCancel() { return cancel; }
        public void setCancel(String cancel) { this.cancel = cancel; }
        private String isShowing;
        public String isShowing() { return isShowing; }
        public void setShowing(String isShowing) { this.isShowing = isShowing; }
    }
}
