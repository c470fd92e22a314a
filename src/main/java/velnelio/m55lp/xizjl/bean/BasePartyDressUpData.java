/*
 * Wraps a PartyDressUpData under data, without the code and message fields of BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class BasePartyDressUpData implements Serializable {

    private PartyDressUpData data;

    public PartyDressUpData getData() {
        return data;
    }

    public void setData(PartyDressUpData data) {
        this.data = data;
    }
}
