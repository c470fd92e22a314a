
/*
 * Holds a list of today's AnchorInfo hosts and two separate AnchorInfo fields, left and right. The
 * list is typed as ArrayList, not List, so a caller of the setter must pass an ArrayList. The left
 * and right entries are held apart from the list.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TodayHost implements Serializable {
    private ArrayList<AnchorInfo> todayHostList;
    public ArrayList<AnchorInfo> getTodayHostList() { return todayHostList; }
    public void setTodayHostList(ArrayList<AnchorInfo> todayHostList) { this.todayHostList = todayHostList; }
    private AnchorInfo anchorInfoLeft;
    public AnchorInfo getAnchorInfoLeft() { return anchorInfoLeft; }
    public void setAnchorInfoLeft(AnchorInfo anchorInfoLeft) { this.anchorInfoLeft = anchorInfoLeft; }
    private AnchorInfo anchorInfoRight;
    public AnchorInfo getAnchorInfoRight() { return anchorInfoRight; }
    public void setAnchorInfoRight(AnchorInfo anchorInfoRight) { this.anchorInfoRight = anchorInfoRight; }
}
