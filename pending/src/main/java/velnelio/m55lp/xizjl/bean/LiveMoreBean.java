package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class LiveMoreBean implements Serializable {

    private String drawable;
    private String name;
    private int type;

    public String getDrawable() {
        return drawable;
    }

    public void setDrawable(String drawable) {
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
