/*
 * Holds three strings, desc, pic and typeMsg, each null until its setter runs. No field is checked
 * or derived from another.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FirstRechangeNewGiftBean implements Serializable {

    private String desc;
    private String pic;
    private String typeMsg;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTypeMsg() {
        return typeMsg;
    }

    public void setTypeMsg(String typeMsg) {
        this.typeMsg = typeMsg;
    }
}
