package lib.live.app.core.util;

import app.util.AccountManager;

/** The account manager under the name the login requests use. */
public final class AccountStore {
    private AccountStore() {
    }

    public static AccountManager getInstance() {
        return AccountManager.getInstance();
    }
}
