package app.login;

import android.text.TextUtils;

/**
 * Checks an account and password before they are sent: 200 when they can be sent, otherwise the
 * error code the login error handler shows (empty fields, account 4-16 characters not starting
 * with a digit unless it is a mobile number, as the register screen makes them; password 4-16 characters).
 */
public final class LoginValidator {

    public static final int CODE_OK = 200;
    public static final int CODE_EMPTY = 4110;
    public static final int CODE_BAD_ACCOUNT = 4126;
    public static final int CODE_BAD_PASSWORD = 4127;
    public static final int CODE_BAD_VERIFY_CODE = 4131;

    private LoginValidator() {
    }

    public static int validate(String account, String password) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) return CODE_EMPTY;
        if (account.length() < 4 || account.length() > 16
                || (Character.isDigit(account.charAt(0)) && !app.util.RoomNavigator.isMobileNumber(account))) {
            return CODE_BAD_ACCOUNT;
        }
        return validatePasswordLength(password);
    }

    /** A password for a phone account (the phone number itself is the account). */
    public static int validatePassword(String phone, String password) {
        if (TextUtils.isEmpty(password)) return CODE_EMPTY;
        return validatePasswordLength(password);
    }

    private static int validatePasswordLength(String password) {
        return password.length() < 4 || password.length() > 16 ? CODE_BAD_PASSWORD : CODE_OK;
    }
}
