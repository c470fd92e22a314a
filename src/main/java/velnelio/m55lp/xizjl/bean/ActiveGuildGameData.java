/*
 * Extends BaseResultInfo and adds one ActiveGuildGameResult under data, which stays null until
 * setData stores the given reference.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class ActiveGuildGameData extends BaseResultInfo implements Serializable {

    private ActiveGuildGameResult data;

    public ActiveGuildGameResult getData() {
        return data;
    }

    public void setData(ActiveGuildGameResult data) {
        this.data = data;
    }
}
