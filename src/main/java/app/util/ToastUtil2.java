/*
 * Shows toast messages for the app and turns numeric business error codes into Chinese prompt
 * texts. Every display method ends in a ToastUtil3 call, either with the caller's context or with
 * AppGlobals.appContext, and several are thin aliases that pass straight to another method here.
 * For example, showAppShortToast goes through showShortToast to showToastWithDuration.
 * getErrorMessage never touches the display path; it only returns text, and callers choose how to
 * show it.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.AppGlobals;

/**
 * Toast实用工具类，提供统一的Toast消息提示功能封装
 * 并负责把业务错误码翻译为提示文本
 */
public class ToastUtil2 {

    /**
     * Returned by getErrorMessage only for code 600.
     */
    private static final String ERROR_PERMISSION_DENIED = "您的权限不足";
    /**
     * Fallback returned for every code without its own case, including 0 and negative codes.
     */
    private static final String ERROR_INVALID_REQUEST = "操作失败";

    /**
     * 在指定上下文环境中显示Toast消息
     * @param context 显示Toast的上下文环境
     * @param message 要显示的消息内容
     */
    public static void showToast(Context context, String message) {
        // ToastUtil3.showShortIn takes the message first and the context second, the reverse of
        // this method's parameters.
        ToastUtil3.showShortIn(message, context);
    }

    /**
     * 显示Toast消息，内部调用普通的showToast方法
     * @param context 显示Toast的上下文环境
     * @param message 要显示的消息内容
     */
    public static void showToastSafe(Context context, String message) {
        showToast(context, message);
    }
    
    /**
     * 显示默认Toast消息
     * @param message 要显示的消息内容
     */
    public static void showDefaultToast(String message) {
        ToastUtil3.showShort(message);
    }

    /**
     * 使用应用上下文显示Toast消息
     * @param message 要显示的消息内容，空字符串或null时不显示
     */
    public static void showToastWithAppContext(String message) {
        // The whole body is wrapped, so any exception from reading the global context or from
        // ToastUtil3 is printed and swallowed instead of reaching the caller.
        try {
            Context appContext = AppGlobals.appContext;
            // Skips silently when the application context is not set yet or the message is null or
            // empty, so early callers get neither a toast nor an error.
            if (appContext != null && !TextUtils.isEmpty(message)) {
                // Unlike the other display methods here, this path goes through showCentered with
                // an explicit short duration.
                ToastUtil3.showCentered(appContext, message, Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 在指定上下文中显示Toast消息
     * @param context 显示Toast的上下文环境，通常是Activity
     * @param message 要显示的消息内容
     */
    public static void showToastOnUi(Context context, String message) {
        ToastUtil3.showShortIn(message, context);
    }
    
    /**
     * 在当前上下文中显示短时Toast消息
     * @param context 显示Toast的上下文环境
     * @param message 要显示的消息内容
     */
    public static void showShortToast(Context context, String message) {
        showToastWithDuration(context, message, Toast.LENGTH_SHORT);
    }
    
    /**
     * 在指定上下文中显示Toast消息，时长参数未被使用
     * @param context 显示Toast的上下文
     * @param message 要显示的消息内容
     * @param duration Toast显示时长
     */
    public static void showToastWithDuration(Context context, String message, int duration) {
        // The short, safe and UI variants all end at this same ToastUtil3 call, so a change to
        // showShortIn affects every one of them.
        ToastUtil3.showShortIn(message, context);
    }

    /**
     * 根据字符串资源ID显示Toast消息
     * 从资源文件中获取消息文本并显示
     * @param resId 字符串资源ID，-1表示无效资源ID
     */
    public static void showResourceToast(int resId) {
        // Only -1 means no toast. Any other id, including 0, is looked up, and Resources.getString
        // throws for an id that does not exist.
        if (resId == -1) {
            return;
        }
        // Requires AppGlobals.appContext to be set. The text is resolved against the application
        // context and shown through showToast with that same context.
        showToast(AppGlobals.appContext, AppGlobals.appContext.getResources().getString(resId));
    }

    /**
     * 显示简单的文本消息Toast
     * 使用默认的Toast显示方式
     * @param message 要显示的消息内容
     */
    public static void showToastMessage(String message) {
        showDefaultToast(message);
    }

    /**
     * 使用应用上下文显示短时Toast消息
     * @param message 要显示的消息内容
     */
    public static void showAppShortToast(String message) {
        // Resolves to showToastWithDuration with LENGTH_SHORT; unlike showToastWithAppContext,
        // there is no null or empty check on this path.
        showShortToast(AppGlobals.appContext, message);
    }
    
    /**
     * 根据错误码获取对应的错误消息文本
     * 将各种业务错误码转换为中文错误提示
     * @param errorCode 网络请求或业务逻辑返回的错误码
     * @return 对应错误码的中文错误消息，未知错误码返回默认消息
     */
    public static String getErrorMessage(int errorCode) {
        String errorMsg;
        // Codes are matched exactly. 4210 to 4227 cover operator and target checks for admin, kick
        // and mute actions, while 4230, 4250 and 4255 cover content, room and balance. Gaps such
        // as 4228, 4229 and 4231 to 4249 fall through to the default. For example, 4219 returns
        // the VIP mute text and 4228 returns the generic failure text.
        switch (errorCode) {
            case 600:
                errorMsg = ERROR_PERMISSION_DENIED;
                break;
            case 4210:
                errorMsg = "操作人不存在";
                break;
            case 4211:
                errorMsg = "被操作人不存在，可能为游客";
                break;
            case 4212:
                errorMsg = "操作人不是主播";
                break;
            case 4213:
                errorMsg = "已经是管理员";
                break;
            case 4214:
                errorMsg = "不是管理员";
                break;
            case 4215:
                errorMsg = "操作人和被操作人为同一个人";
                break;
            case 4216:
                errorMsg = "用户已经被踢了";
                break;
            case 4217:
                errorMsg = "用户已经被禁言";
                break;
            case 4218:
                errorMsg = "用户没有被禁言";
                break;
            case 4219:
                errorMsg = "用户为vip，不能被禁言";
                break;
            case 4220:
                errorMsg = "用户信息不存在，非法用户";
                break;
            case 4221:
                errorMsg = "用户为贵族守护，普通管理员不能被踢";
                break;
            case 4222:
                errorMsg = "用户在黑名单中";
                break;
            case 4223:
                errorMsg = "普通管理员不能踢vip用户";
                break;
            case 4224:
                errorMsg = "低等级的贵族管理员不能踢高等级";
                break;
            case 4225:
                errorMsg = "普通管理员不能禁言vip用户";
                break;
            case 4226:
                errorMsg = "普通管理员不能禁言贵族用户";
                break;
            case 4227:
                errorMsg = "低等级的贵族管理员不能禁言高等级";
                break;
            case 4230:
                errorMsg = "喇叭或者飞屏内容不能为空";
                break;
            case 4250:
                errorMsg = "房间编号有误";
                break;
            case 4255:
                errorMsg = "用户余额不足";
                break;
            default:
                errorMsg = ERROR_INVALID_REQUEST;
                break;
        }
        // Never null, because every branch, including default, assigns errorMsg.
        return errorMsg;
    }

    // The other names callers show a toast by: the message alone (application context) or with a context.
    public static void show(String message) { showDefaultToast(message); }
    public static void showToast(String message) { showDefaultToast(message); }
    public static void show(Context context, String message) { showToast(context, message); }
    public static void showMessage(String message) { showDefaultToast(message); }
    public static void showMessage(Context context, String message) { showToast(context, message); }
    public static void showText(String message) { showDefaultToast(message); }
    public static void showText(Context context, String message) { showToast(context, message); }
    public static void showWarning(String message) { showDefaultToast(message); }
    public static void showWarning(Context context, String message) { showToast(context, message); }
    public static void showShort(String message) { showDefaultToast(message); }
    public static void showShort(Context context, String message) { showToast(context, message); }
    public static void showTip(String message) { showDefaultToast(message); }
    public static void showTip(Context context, String message) { showToast(context, message); }
    public static void showErrorMessage(String message) { showDefaultToast(message); }
    public static void showErrorMessage(Context context, String message) { showToast(context, message); }
    public static void showError(String message) { showDefaultToast(message); }
    public static void showError(Context context, String message) { showToast(context, message); }
    public static void showWarningToast(String message) { showDefaultToast(message); }
    public static void showWarningToast(Context context, String message) { showToast(context, message); }
    public static void showLong(String message) { ToastUtil3.showLong(message); }
    public static void showLong(Context context, String message) { ToastUtil3.showLongIn(message, context); }
    public static void showToastWithContext(String message) { showDefaultToast(message); }
    public static void showToastWithContext(Context context, String message) { showToast(context, message); }
    public static void showTips(String message) { showDefaultToast(message); }
    public static void showTips(Context context, String message) { showToast(context, message); }
    public static void showSuccess(String message) { showDefaultToast(message); }
    public static void showSuccess(Context context, String message) { showToast(context, message); }
    public static void showErrorToast(String message) { showDefaultToast(message); }
    public static void showErrorToast(Context context, String message) { showToast(context, message); }
    public static void showWithDuration(String message) { showDefaultToast(message); }
    public static void showWithDuration(Context context, String message) { showToast(context, message); }
    public static void showWithActivity(String message) { showDefaultToast(message); }
    public static void showWithActivity(Context context, String message) { showToast(context, message); }
    public static void showLongToast(String message) { ToastUtil3.showLong(message); }
    public static void showLongToast(Context context, String message) { ToastUtil3.showLongIn(message, context); }
    public static void showInContext(String message) { showDefaultToast(message); }
    public static void showInContext(Context context, String message) { showToast(context, message); }
    public static void showIn(String message) { showDefaultToast(message); }
    public static void showIn(Context context, String message) { showToast(context, message); }
    public static void showAppToast(String message) { showDefaultToast(message); }
    public static void showAppToast(Context context, String message) { showToast(context, message); }
    public static void showActivityToast(String message) { showDefaultToast(message); }
    public static void showActivityToast(Context context, String message) { showToast(context, message); }
    public static void show(Context context, String message, int duration) { showToastWithDuration(context, message, duration); }
}
