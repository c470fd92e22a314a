/*
 * Holds one AdvanceShowData under data, which stays null until setData stores the given reference.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AdvanceShowBaseData implements Serializable {

    private AdvanceShowData data;

    public AdvanceShowData getData() {
        return data;
    }

    public void setData(AdvanceShowData data) {
        this.data = data;
    }
}
