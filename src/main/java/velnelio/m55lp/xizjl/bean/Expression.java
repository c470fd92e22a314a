/*
 * Serializable record pairing a code string and a name with an int res; res is a plain int, 0
 * until set, and nothing here checks its value.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class Expression implements Serializable {

    private String code;
    private String name;
    private int res;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
