package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class LoveRevelationFlowersCar implements Serializable {

    private String anchorHead;
    private String anchorName;
    private String knight;

    public String getAnchorHead() {
        return anchorHead;
    }

    public void setAnchorHead(String anchorHead) {
        this.anchorHead = anchorHead;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getKnight() {
        return knight;
    }

    public void setKnight(String knight) {
        this.knight = knight;
    }
}
