/*
 * Holds a single int type, which is 0 until setType stores a value.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class ActiveGuildGameResult implements Serializable {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
