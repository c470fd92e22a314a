
/*
 * Holds three int values, show, status and id, for one menu entry; each reads 0 until set, so an
 * unset field cannot be told apart from a sent 0.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class Menu implements Serializable {
    private int show;
    public int getShow() { return show; }
    public void setShow(int show) { this.show = show; }
    private int status;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    private int id;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
