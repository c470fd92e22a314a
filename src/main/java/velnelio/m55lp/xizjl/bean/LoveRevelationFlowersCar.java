package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class LoveRevelationFlowersCar implements Serializable {

    private String anchorHead;
    private String anchorName;
    private List<Object> knight;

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

    public List<Object> getKnight() {
        return knight;
    }

    public void setKnight(List<Object> knight) {
        this.knight = knight;
    }
}
