package app.login;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * Tells the user why a login, registration or account action failed: the server's message when
 * it sent one, otherwise the text for the error code (the app's own check codes and the login
 * request's failure codes).
 */
public final class LoginErrorHandler {

    private LoginErrorHandler() {
    }

    /** The text for an error code. */
    public static String messageFor(int code) {
        switch (code) {
            case LoginValidator.CODE_EMPTY:
                return "请填写完整的账号和密码";
            case LoginValidator.CODE_BAD_ACCOUNT:
                return "账号需为4-16位，且不能以数字开头";
            case LoginValidator.CODE_BAD_PASSWORD:
                return "密码需为4-16位";
            case LoginValidator.CODE_BAD_VERIFY_CODE:
                return "请输入6位验证码";
            case 4201:
                return "网络连接失败，请检查网络后重试";
            case 4400:
                return "服务器返回数据异常，请稍后重试";
            case 5201:
                return "账号已被封禁";
            default:
                return "操作失败（" + code + "）";
        }
    }

    public static void handleError(Context context, int code) {
        handleError(context, code, null, null);
    }

    /** The server's message when there is one, else the text for the code. */
    public static void handleError(Context context, int code, String message, Object extra) {
        ToastUtil.showToast(context, TextUtils.isEmpty(message) ? messageFor(code) : message);
    }

    public static void handleNetError(Context context, int code, String info) {
        handleError(context, code, info, null);
    }

    public static void showError(Context context, int code) {
        handleError(context, code, null, null);
    }

    public static void showNetError(Context context, int code, String info) {
        handleError(context, code, info, null);
    }

    public static void handle(Context context, int code) {
        handleError(context, code, null, null);
    }

    public static void handle(Context context, int code, String message, Object extra) {
        handleError(context, code, message, extra);
    }
}
