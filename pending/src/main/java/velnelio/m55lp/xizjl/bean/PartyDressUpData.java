
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PartyDressUpData implements Serializable {
    private List<Object> streamRes;
    public List<Object> getStreamRes() { return streamRes; }
    public void setStreamRes(List<Object> streamRes) { this.streamRes = streamRes; }
}
