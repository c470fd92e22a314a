/*
 * Serializable record of gName, gPic and an int lightStatus that is 0 until set; the accessors
 * keep the lower-case letter after get and set, as in getgName.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class ExhibitionGiftInfo implements Serializable {

    private String gName;
    private String gPic;
    private int lightStatus;

    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    public String getgPic() {
        return gPic;
    }

    public void setgPic(String gPic) {
        this.gPic = gPic;
    }

    public int getLightStatus() {
        return lightStatus;
    }

    public void setLightStatus(int lightStatus) {
        this.lightStatus = lightStatus;
    }
}
