/*
 * A local image waiting for upload: its file path and its slot in the list of uploaded URLs.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class PhotoBean implements Serializable {
    private String path;
    private int position;

    public PhotoBean(String path, int position) {
        this.path = path;
        this.position = position;
    }

    public String getPath() { return path; }
    public int getPosition() { return position; }
}
