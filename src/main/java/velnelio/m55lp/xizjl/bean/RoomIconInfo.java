
/*
 * Holds a room's stream resource list, a black flag, and the maximum width and height given for
 * activity icons.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RoomIconInfo implements Serializable {
    private List<StreamRes> streamRes;
    public List<StreamRes> getStreamRes() { return streamRes; }
    public void setStreamRes(List<StreamRes> streamRes) { this.streamRes = streamRes; }
    /**
     * The accessors follow the boolean pattern: isBlack() reads the isBlack field and setBlack()
     * writes it. It defaults to false.
     */
    private boolean isBlack;
    public boolean isBlack() { return isBlack; }
    public void setBlack(boolean isBlack) { this.isBlack = isBlack; }
    private int activityMaxWidth;
    public int getActivityMaxWidth() { return activityMaxWidth; }
    public void setActivityMaxWidth(int activityMaxWidth) { this.activityMaxWidth = activityMaxWidth; }
    private int activityMaxHeight;
    public int getActivityMaxHeight() { return activityMaxHeight; }
    public void setActivityMaxHeight(int activityMaxHeight) { this.activityMaxHeight = activityMaxHeight; }
}
