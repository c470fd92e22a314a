/*
 * Wraps one AuthReqData under data; getData() is null when the answer has none.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AuthOfficialReqData implements Serializable {

    private AuthReqData data;

    public AuthReqData getData() {
        return data;
    }

    public void setData(AuthReqData data) {
        this.data = data;
    }
}
