/*
 * Collects app-wide helpers for guest visitors and teen mode: network calls that post form
 * parameters and run a caller's lambda on status 200, the local switch into teen mode, and UI
 * helpers for guide popups and the notification and teen-mode dialogs. Because it is a singleton,
 * fields such as the current notification dialog, the cooldown timestamp and the mode-dialog flag
 * are one shared copy for every caller. The dialog helpers look up the foreground activity and
 * show nothing unless it is in the foreground and not finishing. showNotificationDialog first
 * moves itself onto the main thread, and only then touches the dialog.
 */
package velnelio.m55lp.xizjl.common

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View

import com.tencent.bugly.crashreport.CrashReport

import java.lang.ref.WeakReference

import app.AppGlobals
import lib.common.app.event.ActionNotifier
import app.core.AppCnfSpHelper
import app.evronex.FloatRoomManager
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.ForegroundActivityManager
import app.util.LogUtil
import app.util.TeenModeManager
import app.util.ToastUtil2
import app.live.overlay.TipPopup

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.TeenagersListActivity
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.dialog.TeenagersDialog
import velnelio.m55lp.xizjl.view.dialog.TeenagersModeDialog

object TouristsManager {

    const val TAG = "TouristsAndTeenagers"

    const val CHANNEL_ID = "66771"

    const val APP_ID = "80523559"

    var enabled = true

    /**
     * 冷却时间(毫秒)
     */
    var cooldown = 200

    /**
     * 上次检测时间
     */
    var lastCheckTime: Long = 0

    /**
     * 是否显示过青少年弹窗
     */
    @get:JvmName("isModeDialogShown")
    var modeDialogShown = false

    /**
     * 聊天引导XML
     */
    @JvmField
    val CHAT_GUIDE_LAYOUT = R.layout.popup_chat_guide

    /**
     * 表情引导XML
     */
    @JvmField
    val EMOJI_GUIDE_LAYOUT = R.layout.popup_emoji_guide

    /**
     * 通知弹窗
     */
    private var notificationDialog: TeenagersDialog? = null

    var cachedText = ""

    /** The room's tip popup, kept so it can be dismissed later. */
    var popupWindow: TipPopup? = null

    /** Where the surprise-gift dialog was opened from (3: the live room's dialog chain). */
    var source = 0

    /** True while a guest opens the treasure chest; the room then opens no dialog. */
    var isOpeningTreasureChest = false


    /**
     * This is read once, when the object is first initialized, so later changes to the stored
     * config do not show up here.
     */
    val surpriseGiftBagUrl: String = AppCnfSpHelper.getInstance().surpriseGiftBagUrl


    /**
     * The parameter defaults to null, so calling this with no argument does nothing. It dismisses
     * only the popup passed in, never the popupWindow field.
     */
    fun dismissPopup(commonPopupWindow: TipPopup? = null) {
        commonPopupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    fun dismissNotificationDialog() {
        LogUtil.log(TAG, "dismissDialogWithLifecycle")
        notificationDialog?.dismiss()
        // Clearing the field lets the next showNotificationDialog start without a stale reference.
        notificationDialog = null

    }

    /**
     * 启动青少年模式
     */
    fun enableTeenagersMode(password: String,activity: Context) {
        if (ZalvoTiaApplication.getInstance().launchInfo != null) {
            ZalvoTiaApplication.getInstance().launchInfo?.setAppStartTime(System.currentTimeMillis())
        }
        // The order matters: the start time, timer, password and mode flag are all set before the
        // action is broadcast, so listeners reading teen-mode state already see it turned on.
        TeenModeManager.scheduleTeenTimer(activity)
        TeenModeManager.setTeenagersPassword(password)
        TeenModeManager.setChildrenMode(true)
        ActionNotifier.getInstance().notifyAction("action_teenagers_state")
        FloatRoomManager.releaseVideo("live_room_flat_tag", true)
        // Any open TeenagersListActivity is finished first, and then a fresh one is started with
        // the given context.
        ZalvoTiaApplication.getInstance().finishActivities(TeenagersListActivity::class.java)
        TeenagersListActivity.start(activity, false)
    }


    /**
     * 青少年模式开关上报：youngster_module 1 开启（或设置新密码），0 凭密码关闭。服务端保存后由个人资料的
     * youngster_module / youngster_password 决定刷新时的青少年模式；未登录时只在本机生效
     */
    fun setYoungsterModule(module: Int, password: String, onSuccess: () -> Unit) {
        // With no logged-in user no request is sent. onSuccess runs at once, on the caller's
        // thread, so the change applies only on this device.
        if (AppGlobals.currentUser == null) {
            onSuccess.invoke()
            return
        }
        val params = NSRequestParams()
        params.put("youngster_module", module)
        params.put("youngster_password", password)
        HttpClient.getInstance().post("https://api.service.example/useryoungsters/setYoungsterModule", params, YoungsterModuleCallback(onSuccess))
    }

    /**
     * 青少年模式上报回调：服务端保存后才在本机生效，否则提示原因
     */
    class YoungsterModuleCallback(private val successCallback: () -> Unit):
        HttpCallback<BaseResultInfo>() {

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
            // The lambda runs only for status 200. Any other status delivered here shows the
            // server message and leaves local state unchanged.
            if (statusCode == 200) {
                successCallback.invoke()
            } else {
                ToastUtil2.showToast(message)
            }
        }

        /**
         * On a transport failure the error text is toasted and the success lambda never runs.
         */
        override fun onFailure(statusCode: Int, errorMsg: String?) {
            ToastUtil2.showToast(errorMsg)
        }
    }


    /**
     * 发送短信验证码给站外游客
     */
    fun sendOffsiteMessage(uid: Long, phone: String?, validate: String, onSuccess: () -> Unit){
        val params = NSRequestParams()
        params.put("phone", phone)
        params.put("uid", uid)
        params.put("validate", validate)
        val appConfig = AppCnfSpHelper.getInstance()
        // The device id comes from the stored app config and is sent along with the phone, uid and
        // validate value.
        params.put("shuMeiDeviceId", appConfig.getSmDeviceId())
        HttpClient.getInstance().post("https://api.service.example/useryoungsters/offsiteSendMessage", params, OffsiteSendMessageCallback(onSuccess))
    }

    /**
     * 游客短信后台回调
     */
    class OffsiteSendMessageCallback(private val successCallback: () -> Unit):
        HttpCallback<BaseResultInfo>() {

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
            if (statusCode == 200) {
                // 发送验证码成功
                successCallback.invoke()
            }
            // The server message is toasted in every case, including after a successful send.
            ToastUtil2.showToast(message)
        }

        /**
         * Failures produce no toast and no callback, so the caller's flow simply stops.
         */
        override fun onFailure(statusCode: Int, errorMsg: String?) {
        }
    }


    /**
     *  6 位验证码
     */
    fun String.isAuthCode():Boolean {
        // Only the length is checked: "abcdef" and "123456" both return true, and "12345" returns
        // false.
        return this.length == 6
    }


    /**
     * 上次检测游客后的冷却时间状态
     */
    fun isCooldownExpired():Boolean {
        // The comparison is strict. For example, with cooldown 200 and lastCheckTime 1000 it
        // returns false at 1200 and true at 1201. lastCheckTime starts at 0 and nothing in this
        // object updates it, so callers must set it after each check.
        return System.currentTimeMillis() - lastCheckTime > cooldown
    }



    /**
     * 验证站外游客手机验证码
     */
    fun verifyMobileCode(uid: Long, phone: String?, loginBefore: String?, mobileCode: String, onSuccess: () -> Unit){
        val params = NSRequestParams()
        params.put("phone", phone)
        params.put("uid", uid)
        params.put("mobileCode", mobileCode)
        val appConfig = AppCnfSpHelper.getInstance()
        params.put("shumeiId", appConfig.getSmDeviceId())
        // type is always 1 here. The "imei" field carries AppGlobals.userTag, the same as in
        // reportVisitorType.
        params.put("type", 1)
        params.put("imei", AppGlobals.userTag)
        params.put("loginBefore", loginBefore)
        HttpClient.getInstance().post("https://api.service.example/useryoungsters/checkCode", params, CheckCodeCallback(onSuccess))
    }

    /**
     * 验证站外游客手机验证码回调
     */
    class CheckCodeCallback(private val successCallback: () -> Unit):
        HttpCallback<BaseResultInfo>() {

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
            if (statusCode == 200) {
                // 验证码校验成功
                successCallback.invoke()
            }
            ToastUtil2.showToast(message)
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
        }
    }


    /**
     * 上报游客类型
     */
    fun reportVisitorType(type: Int) {
        val params = NSRequestParams()
        // The token is added only when a user is logged in. A guest's report carries just the type
        // and userTag.
        AppGlobals.currentUser?.let {
            params.put("token", it?.getToken())
        }
        params.put("type", type)
        params.put("imei", AppGlobals.userTag)
        // This is a GET to a different host than the other calls, and its callback ignores both
        // outcomes, so the report is fire-and-forget.
        HttpClient.getInstance().get("https://www.service.example/useryoungsters/setVisitorReport", params, VisitorReportCallback())
    }

    /**
     * 游客类型上报回调
     */
    class VisitorReportCallback: HttpCallback<BaseResultInfo>() {
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            response: BaseResultInfo?
        ) {
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
        }
    }


    /**
     * 按钮新手指引显示
     * @param context   当前目标Activity
     * @param showView  显示目标View
     * @param id        弹窗目标Id
     */
    fun showGuidePopup(
        context: Activity?,
        showView: View,
        id: Int,
        delayMillis: Long,
        marginStart: Int
    ): Pair<TipPopup?,Runnable>{
        // Weak references keep the delayed dismiss runnable, which sits in the view's message
        // queue, from holding the activity or anchor view alive.
        val weakActivity = WeakReference(context)
        val weakShowView = WeakReference(showView)
        // ref is assigned after the runnable is created. The lambda reads it when it runs, so it
        // dismisses the popup that was built.
        var ref: TipPopup? = null
        // 延时关闭指引弹窗，读取的是创建后的弹窗
        val dismiss = Runnable {
            // If the activity is gone, finishing or destroyed by the time the delay ends, the
            // runnable does nothing.
            weakActivity.get()?.takeUnless { it.isFinishing || it.isDestroyed }?.let {
                ref?.dismiss()
            }
        }
        // When the activity is null or finishing, nothing is built and the method returns a null
        // popup together with the runnable.
        weakActivity.get()?.takeUnless { it.isFinishing || it.isDestroyed }?.let { activity ->
            try {
                val popupView = LayoutInflater.from(activity).inflate(id, null)
                ref = TipPopup.Builder(activity)
                    .setContentView(popupView)
                    .setTouchable(false)
                    .setFocusable(false)
                    .build()

                // && binds tighter than ||. The chat guide is shown only when no user is logged
                // in, and the emoji guide is always shown. Any other layout id is built but never
                // shown.
                if (id == CHAT_GUIDE_LAYOUT && AppGlobals.currentUser == null || id == EMOJI_GUIDE_LAYOUT ) {
                    weakShowView.get()?.let {
                        ref?.showAtStartOf(it, marginStart)
                    }
                }
                // Auto-dismiss is scheduled even when the popup was not shown. Callers can also
                // run the returned runnable to close it early.
                popupView.postDelayed(dismiss, delayMillis)

            } catch (e: Exception) {
                // Inflate or build errors are sent to the crash reporter. return@let leaves only
                // the let block, so a Pair is still returned.
                CrashReport.postCatchedException(e)
                return@let
            }
        }
        return Pair(ref,dismiss)

    }

    /**
     * 显示消息提示弹窗
     */
    fun showNotificationDialog(
        title: String?,
        content: String?,
        isShowCountDown: Boolean,
        dismiss: (() -> Unit)?
    ) {
        val activity = ForegroundActivityManager.getInstance()?.activity
        // When there is no foreground activity, or it is finishing, the call silently does nothing
        // and the dismiss lambda is never attached.
        if (ForegroundActivityManager.getInstance()?.isForeground == true && activity != null && !activity.isFinishing) {
            // Calls from other threads re-post the whole call to the UI thread and return at once,
            // so everything below runs on the main thread.
            if (Thread.currentThread() != Looper.getMainLooper().thread) {
                activity.runOnUiThread { showNotificationDialog(title, content, isShowCountDown, dismiss) }
                return
            }
            // 显示弹窗
            if (notificationDialog != null && notificationDialog?.isShowing == true) {
                notificationDialog?.dismiss()
                notificationDialog = null
            }
            notificationDialog = TeenagersDialog(activity, isShowCountDown) {
                dismiss?.invoke()
            }
            // The dialog is built, shown and filled on the main thread.
            if (Thread.currentThread() != Looper.getMainLooper().thread) {
                activity.runOnUiThread(ShowMessageRunnable(title, content))
            } else {
                notificationDialog?.show()
                notificationDialog?.setMsg(title, content)
            }
        }
    }


    /**
     * This reads the notificationDialog field when it runs, not when it is created, so it shows
     * whichever dialog is current at that moment.
     */
    private class ShowMessageRunnable(val title:String?,val content: String?):Runnable {
        override fun run() {
            notificationDialog?.show()
            notificationDialog?.setMsg(title, content)
        }

    }


    /**
     * 展示青少年提示弹窗
     */
    fun showTeenagersModeDialog() {
        val activity = ForegroundActivityManager.getInstance()?.activity
        // This uses the same foreground-and-not-finishing check as showNotificationDialog, but it
        // has no switch to the main thread.
        if (ForegroundActivityManager.getInstance()?.isForeground == true && activity != null && !activity.isFinishing) {
            TeenagersModeDialog(activity).show()
            // The flag is set only when the dialog is actually shown, and nothing here resets it.
            // Java callers read it as isModeDialogShown().
            modeDialogShown = true
        }
    }



}
