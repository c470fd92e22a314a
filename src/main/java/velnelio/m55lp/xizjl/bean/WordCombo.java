
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

/** A hot word sent in a row in the room: its text or image, id and the combo count. */
public class WordCombo implements Serializable {
    private int id;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    private String content;
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    private String imgsrc;
    public String getImgsrc() { return imgsrc; }
    public void setImgsrc(String imgsrc) { this.imgsrc = imgsrc; }
    private int num;
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
}
