/*
 * Serializable data holder for one highlight entry: a head image string, a name, a list of photo
 * strings, a rid, some text, an int type code and a user head image. Each value is stored as given
 * by its setter and returned unchanged by its getter, with no checks or derived values.
 */
package velnelio.m55lp.xizjl.bean;

import android.os.Bundle;
import java.io.Serializable;
import java.util.List;

public class HomeHighLightsBean implements Serializable {

    private String head;
    private String name;
    /**
     * getPhotos returns the same list that was passed to setPhotos, not a copy, so changes made to
     * it by a caller show up in this bean too.
     */
    private List<String> photos;
    private String rid;
    private String txt;
    /**
     * Primitive int, so it reads 0 until setType is called. A missing type and a real 0 therefore
     * look the same.
     */
    private int type;
    private String userHead;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }
}
