
/*
 * One grid entry: a dot visibility switch, a name, a web link, an int type, a srcId string and an
 * int sway setting, stored as plain values with no checks.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PercentGrideBean implements Serializable {
    private boolean dotVisible;
    /**
     * getDotVisible() uses get rather than is for the boolean, and it reads false until set.
     */
    public boolean getDotVisible() { return dotVisible; }
    public void setDotVisible(boolean dotVisible) { this.dotVisible = dotVisible; }
    private int id;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    private String webUrl;
    public String getWebUrl() { return webUrl; }
    public void setWebUrl(String webUrl) { this.webUrl = webUrl; }
    private int type;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    private String srcId;
    public String getSrcId() { return srcId; }
    public void setSrcId(String srcId) { this.srcId = srcId; }
    /**
     * swayEffect is an int, so any on or off meaning is a number test; it is 0 until set.
     */
    private int swayEffect;
    public int getSwayEffect() { return swayEffect; }
    public void setSwayEffect(int swayEffect) { this.swayEffect = swayEffect; }
}
