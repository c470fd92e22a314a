/*
 * Fetches the logged-in user's sign-in info from the server and, based on the caller's identity
 * string and the returned status, either opens the sign screen or shows the main tab's push
 * dialog. A single lazily created shared instance holds one loading dialog, which is shown only
 * for the personal-center caller and dismissed in both callbacks. checkAndRequestSign is the
 * guarded entry point. requestSignInfo registers its call in the shared call tracker under the
 * MainTabActivity key, so cancelRequests cancels it whichever caller started it. openSignPage
 * opens a web page independently of the request.
 */
package velnelio.m55lp.xizjl.common.util

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.AppGlobals
import app.core.AppCnfSpHelper
import app.util.ActivityStackManager
import app.util.RoomNavigator
import kotlin.LazyThreadSafetyMode
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.activity.MainPageWebActivity
import velnelio.m55lp.xizjl.activity.MainTabActivity
import velnelio.m55lp.xizjl.activity.SignNewActivity
import velnelio.m55lp.xizjl.bean.SignDataInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.fragment.PersonalCenterFragment

/**
 * 新版签到管理器
 *
 * 封装签到相关的所有逻辑：
 * - 请求签到信息
 * - 根据签到状态跳转到签到页面
 * - 打开签到WebView页面
 * - 取消网络请求
 */
class SignNewManager {

    /**
     * Holds the most recent dialog from showLoadingDialog; it is cleared only when
     * dismissLoadingDialog finds it showing.
     */
    private var loadingDialog: Dialog? = null

    companion object {
        /**
         * With synchronized lazy initialisation, the first access from any thread creates the one
         * instance, and concurrent callers wait for it.
         */
        val instance: SignNewManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SignNewManager()
        }
    }

    /**
     * 关闭加载转圈弹窗
     */
    private fun dismissLoadingDialog() {
        // The reference is nulled only if the dialog was showing; a created but hidden dialog
        // stays referenced.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    /**
     * 显示加载中转圈弹窗
     *
     * @param activity 当前Activity
     */
    private fun showLoadingDialog(activity: Activity?) {
        // Finishing activities are skipped so that no dialog is attached to a window that is being
        // torn down.
        if (activity == null || activity.isFinishing) return
        loadingDialog = RoomNavigator.createLoadingDialog(activity, "获取签到信息中..", true)
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    /**
     * 显示推送弹窗（仅当 from 为 MainTabActivity 时）
     *
     * @param activity 当前Activity
     * @param from     调用来源
     */
    private fun showPushDialogIfNeeded(activity: Activity?, from: String) {
        // Both checks must hold: from must equal MainTabActivity's fully qualified class name, and
        // the activity must actually be a MainTabActivity.
        if (activity != null && !activity.isFinishing
            && TextUtils.equals(from, MainTabActivity::class.java.name)
        ) {
            if (activity is MainTabActivity) {
                activity.showPushDialog()
            }
        }
    }

    /**
     * 取消签到相关请求
     */
    fun cancelRequests() {
        // Uses the same class key that requestSignInfo registers under, so any in-flight sign
        // request is cancelled.
        ActivityStackManager.getCallTracker().cancel(MainTabActivity::class.java)
    }

    /**
     * 检查并请求签到信息（入口方法）
     *
     * 先检查当前用户和Activity是否有效，然后调用 requestSignInfo。
     *
     * @param activity 当前Activity
     * @param from     调用来源标识
     */
    fun checkAndRequestSign(activity: Activity?, from: String) {
        // Without a current user nothing happens, not even the loading dialog.
        if (AppGlobals.currentUser == null) return
        if (activity != null && !activity.isFinishing) {
            // Only the personal-center caller gets the spinner; requests from the main tab run
            // silently.
            if (TextUtils.equals(from, PersonalCenterFragment::class.java.name)) {
                showLoadingDialog(activity)
            }
            requestSignInfo(activity, from)
        }
    }

    /**
     * 请求签到信息
     *
     * 成功后根据签到状态决定跳转：
     * - MainTabActivity 来源：签到已完成则仅显示推送弹窗，否则打开签到页面
     * - PersonalCenterFragment 来源：打开签到页面
     * - 其它来源：打开签到页面
     * 失败时显示推送弹窗（仅 MainTabActivity 来源）。
     *
     * @param activity 当前Activity
     * @param from     调用来源标识
     */
    fun requestSignInfo(activity: Activity?, from: String) {
        if (AppGlobals.currentUser == null || activity == null) return

        val params = NSRequestParams()
        val call = HttpClient.getInstance().post(
            "https://api.example/v2/sign/getSignInfo",
            params,
            object : HttpCallback<SignDataInfo>() {

                override fun onSuccess(
                    statusCode: Int,
                    response: String?,
                    message: String?,
                    body: SignDataInfo?,
                ) {
                    // Dismissing first clears the spinner on every success path, including the
                    // early return below.
                    dismissLoadingDialog()
                    // A non-200 status, a missing body or data, or a finishing activity is treated
                    // like a failure.
                    if (statusCode != 200 || body == null || body.data == null
                        || activity == null || activity.isFinishing
                    ) {
                        showPushDialogIfNeeded(activity, from)
                        return
                    }

                    if (TextUtils.equals(from, MainTabActivity::class.java.name)) {
                        val signData = body.data
                        // Only signStatus 1 skips the sign screen. Any other value, for example 0,
                        // opens SignNewActivity with the data.
                        if (signData != null && signData.signStatus == 1) {
                            if (activity is MainTabActivity) {
                                activity.showPushDialog()
                            }
                        } else {
                            val intent = Intent(activity, SignNewActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("SignCellInfo", body.data)
                            intent.putExtras(bundle)
                            // Request code 201 routes the result back to this activity's
                            // onActivityResult.
                            activity.startActivityForResult(intent, 201)
                        }
                    } else if (TextUtils.equals(from, PersonalCenterFragment::class.java.name)) {
                        // Stores the current date string as the personal-center load time before
                        // the sign page opens.
                        AppCnfSpHelper.getInstance().setMineSignLoadTime(RoomNavigator.getCurrentDateString())
                        val intent = Intent(activity, SignNewActivity::class.java)
                        val bundle = Bundle()
                        bundle.putSerializable("SignCellInfo", body.data)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    } else {
                        // Any other caller string opens the page with a plain start and records no
                        // date.
                        val intent = Intent(activity, SignNewActivity::class.java)
                        val bundle = Bundle()
                        bundle.putSerializable("SignCellInfo", body.data)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    errorText: String?,
                ) {
                    dismissLoadingDialog()
                    // Failures reach the push dialog only for the main tab caller.
                    showPushDialogIfNeeded(activity, from)
                }
            },
        )
        // Registration happens after post returns and is keyed by MainTabActivity for every
        // caller.
        ActivityStackManager.getCallTracker().addCall(MainTabActivity::class.java, call)
    }

    /**
     * 打开签到WebView页面
     *
     * @param activity 当前Activity
     * @param signUrl  签到页面URL；为空时使用默认地址
     */
    fun openSignPage(activity: Activity?, signUrl: String?) {
        if (AppGlobals.currentUser == null) return
        if (activity != null && !activity.isFinishing) {
            // isEmpty also covers null, so the else branch only sees a non-empty string.
            val url = if (TextUtils.isEmpty(signUrl)) {
                "https://www.example/mobileapp/mobile_load/sign"
            } else {
                signUrl!!
            }
            MainPageWebActivity.startActivity(activity, url, "", false)
        }
    }
}
