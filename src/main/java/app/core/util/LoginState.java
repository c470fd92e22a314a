package app.core.util;

/**
 * Whether a user has signed in during this run; set once a login succeeds.
 */
public class LoginState {
    public static volatile boolean isLogin;

    private LoginState() {
    }
}
