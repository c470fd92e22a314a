/*
 * Serializable record of an anchor's head image and name, plus a list of Knight entries. Each
 * Knight holds one user head image string.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class LoveRevelationFlowersCar implements Serializable {

    private String anchorHead;
    private String anchorName;
    /**
     * Returned by reference, and null when never set. An empty list and a missing one are
     * different cases for callers.
     */
    private List<Knight> knight;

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

    public List<Knight> getKnight() {
        return knight;
    }

    public void setKnight(List<Knight> knight) {
        this.knight = knight;
    }

    /** A knight riding along with the anchor's car. */
    public static class Knight implements Serializable {
        /**
         * The only field of a Knight. A null value means no head image was set.
         */
        private String userHead;

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }
    }
}
