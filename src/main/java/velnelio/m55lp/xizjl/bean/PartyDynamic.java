
/*
 * Holds one list of PartyDynamicInfo entries, null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/** One page of party notices. */
public class PartyDynamic implements Serializable {
    private List<PartyDynamicInfo> infos;
    public List<PartyDynamicInfo> getInfos() { return infos; }
    public void setInfos(List<PartyDynamicInfo> infos) { this.infos = infos; }
}
