package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

/** The week-star box result: win 1 when a prize came out, with its picture and gift name. */
public class WeekStartOpenBoxBean implements Serializable {
    private int win;
    private String pic;
    private String gidName;

    public int getWin() { return win; }
    public void setWin(int win) { this.win = win; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public String getGidName() { return gidName; }
    public void setGidName(String gidName) { this.gidName = gidName; }
}
