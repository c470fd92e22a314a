
/*
 * Holds a name and its pinyin string, both Strings with a getter and setter, and nothing else.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class QuickData implements Serializable {
    private String pinyin;
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
