
/*
 * Holds two int values, x and y, with plain accessors; both read 0 until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class NsLivePosition implements Serializable {
    private int x;
    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
    private int y;
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }
}
