/*
 * Holds one AccountLockData under data; it is null until setData stores the given reference.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AccountLockResult implements Serializable {

    private AccountLockData data;

    public AccountLockData getData() {
        return data;
    }

    public void setData(AccountLockData data) {
        this.data = data;
    }
}
