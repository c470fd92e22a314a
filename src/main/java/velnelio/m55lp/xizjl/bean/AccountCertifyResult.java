/*
 * Holds one AccountCertifyData reference, which stays null until setData stores the given object
 * unchanged.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AccountCertifyResult implements Serializable {

    private AccountCertifyData data;

    public AccountCertifyData getData() {
        return data;
    }

    public void setData(AccountCertifyData data) {
        this.data = data;
    }
}
