
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class MessageLevelBean implements Serializable {
    private String defined;
    public String getDefined() { return defined; }
    public void setDefined(String defined) { this.defined = defined; }
    private List<Object> forbid;
    public List<Object> getForbid() { return forbid; }
    public void setForbid(List<Object> forbid) { this.forbid = forbid; }
}
