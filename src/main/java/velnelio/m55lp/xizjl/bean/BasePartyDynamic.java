/*
 * Wraps a PartyDynamic under data; getData() is null when the answer lacks it.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class BasePartyDynamic implements Serializable {

    private PartyDynamic data;

    public PartyDynamic getData() {
        return data;
    }

    public void setData(PartyDynamic data) {
        this.data = data;
    }
}
