/*
 * Serializable pair of an account name and a head image string, built empty or through the
 * two-argument constructor.
 */
package velnelio.m55lp.xizjl.bean;

import android.os.Bundle;
import java.io.Serializable;

public class LoginAccountData implements Serializable {

    private String accountName;
    private String headImage;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public LoginAccountData() {
    }

    /**
     * Stores both values as given, with no check, so either may be null.
     */
    public LoginAccountData(String accountName, String headImage) {
        this.accountName = accountName;
        this.headImage = headImage;
    }
}
