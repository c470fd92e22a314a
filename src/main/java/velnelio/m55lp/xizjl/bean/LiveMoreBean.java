/*
 * Serializable menu item with a name, an int drawable value and an int type, filled through
 * setters or the three-argument constructor.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class LiveMoreBean implements Serializable {

    /**
     * An int rather than an image object, so it is only a number until a reader resolves it.
     */
    private int drawable;
    private String name;
    private int type;

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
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

    /**
     * No-argument constructor for code that builds the bean first and fills it through setters.
     */
    public LiveMoreBean() {
    }

    /**
     * Arguments come as name, drawable, type, which differs from the field order, so check
     * argument positions when calling.
     */
    public LiveMoreBean(String name, int drawable, int type) {
        this.name = name;
        this.drawable = drawable;
        this.type = type;
    }
}
