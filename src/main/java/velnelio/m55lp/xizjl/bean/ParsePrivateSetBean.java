
/*
 * Plain holder for one settings entry: two strings, optioname and option, an int index, a title
 * and an int value. Each has a getter and setter with no logic; the ints default to 0 and the
 * strings to null.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class ParsePrivateSetBean implements Serializable {
    private String optioname;
    public String getOptioname() { return optioname; }
    public void setOptioname(String optioname) { this.optioname = optioname; }
    private String option;
    public String getOption() { return option; }
    public void setOption(String option) { this.option = option; }
    private int index;
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    private String title;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    private int value;
    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
}
