
/*
 * Describes one failed payment item: a name, a send count, a send type string and an image link.
 * These are plain values with no checks, and send_count is 0 until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PayError implements Serializable {
    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    private int send_count;
    public int getSend_count() { return send_count; }
    public void setSend_count(int send_count) { this.send_count = send_count; }
    private String send_type;
    public String getSend_type() { return send_type; }
    public void setSend_type(String send_type) { this.send_type = send_type; }
    private String img_url;
    public String getImg_url() { return img_url; }
    public void setImg_url(String img_url) { this.img_url = img_url; }
}
