
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PartyDressUpData implements Serializable {
    private List<StreamRes> streamRes;
    public List<StreamRes> getStreamRes() { return streamRes; }
    public void setStreamRes(List<StreamRes> streamRes) { this.streamRes = streamRes; }
}
