package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class Expression implements Serializable {

    private String code;
    private String name;
    private String res;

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

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }
}
