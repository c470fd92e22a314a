/*
 * Holds one AccountHideData under data; it is null until setData assigns it, and no copy is made.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AccountHideResponse implements Serializable {

    private AccountHideData data;

    public AccountHideData getData() {
        return data;
    }

    public void setData(AccountHideData data) {
        this.data = data;
    }
}
