
/*
 * Holds a String named defined and a list of Strings under forbid; both stay null until set, so
 * readers must check for null before using them.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class MessageLevelBean implements Serializable {
    private String defined;
    public String getDefined() { return defined; }
    public void setDefined(String defined) { this.defined = defined; }
    private List<String> forbid;
    public List<String> getForbid() { return forbid; }
    public void setForbid(List<String> forbid) { this.forbid = forbid; }
}
