/*
 * Wraps one analytics instance held by a lazily created singleton. init fetches the analytics
 * instance, initializes the connect SDK when it has no instance yet, and turns on network access
 * only if READ_PHONE_STATE is granted. The other methods fetch the analytics instance themselves
 * when it is still null, so they work even before init, then push the user id, channel, push
 * token, a user profile value or report policies into it.
 */
package app.core

import android.Manifest.permission.READ_PHONE_STATE
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.AppGlobals
import app.util.DeviceInfoHolder
import app.util.LogUtil
import app.oppo.ThirdPushTokenManager
import com.huawei.agconnect.AGConnectInstance
import com.huawei.agconnect.common.network.AccessNetworkManager
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsInstance
import com.huawei.hms.analytics.type.ReportPolicy

class HiAnalyticsHelper private constructor() {
    companion object {
        @Volatile
        private var mInstance: HiAnalyticsHelper? = null

        fun getInstance(): HiAnalyticsHelper {
            // The volatile field and the second null check inside the lock keep racing threads
            // from creating two instances.
            return mInstance ?: synchronized(this) {
                mInstance ?: HiAnalyticsHelper().also { mInstance = it }
            }
        }
    }

    var mHiAnalytics: HiAnalyticsInstance? = null

    fun init() {
        mHiAnalytics = HiAnalytics.getInstance(AppGlobals.application)
        if (AGConnectInstance.getInstance() == null) {
            AGConnectInstance.initialize(AppGlobals.application)
        }
        if (hasPermission(
                AppGlobals.appContext, READ_PHONE_STATE
            )
        ) {
            enableAccessNetwork()
        }
    }

    fun onNewIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        if (mHiAnalytics == null) {
            mHiAnalytics = HiAnalytics.getInstance(AppGlobals.application)
        }

        mHiAnalytics?.onNewIntent(intent)
    }

    fun enableAccessNetwork() {
        AccessNetworkManager.getInstance().setAccessNetwork(true)
    }

    /**
     * 设置用户ID、渠道、推送token及用户属性
     */
    fun updateUserInfo() {
        if (mHiAnalytics == null) {
            mHiAnalytics = HiAnalytics.getInstance(AppGlobals.application)
        }
        // A logged-out user is reported as uid "0", and the same value is used for the userKey
        // profile property.
        mHiAnalytics?.setUserId(if (AppGlobals.currentUser == null) "0" else ("${AppGlobals.currentUser?.getUid()}" + ""))
        // Falls back to a fixed channel name when the device info or its channel is null.
        mHiAnalytics?.setChannel(DeviceInfoHolder.getInstance().deviceInfo?.channel ?: "liveShowMobile")
        mHiAnalytics?.setPushToken(ThirdPushTokenManager.getInstance().getPushToken())
        mHiAnalytics?.setUserProfile(
            "userKey",
            if (AppGlobals.currentUser == null) "0" else ("${AppGlobals.currentUser?.getUid()}" + "")
        )
    }

    fun setReportPolicies() {
        if (mHiAnalytics == null) {
            mHiAnalytics = HiAnalytics.getInstance(AppGlobals.application)
        }
        // 进入后台时上报事件
        val onMoveBackgroundPolicy = ReportPolicy.ON_MOVE_BACKGROUND_POLICY

        // 每间隔600秒上报事件
        val onScheduledTimePolicy = ReportPolicy.ON_SCHEDULED_TIME_POLICY
        onScheduledTimePolicy.setThreshold(600)

        // 一次性添加多个上报策略
        val policySet: MutableSet<ReportPolicy> = HashSet<ReportPolicy>()
        policySet.add(onScheduledTimePolicy)
        policySet.add(onMoveBackgroundPolicy)
        mHiAnalytics?.setReportPolicies(policySet)
    }

    fun hasPermission(ctx: Context?, permission: String?): Boolean {
        LogUtil.debug("bf check -------")
        // Below API 23 there are no runtime permissions, so this returns true without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above a null context throws instead of returning false.
            if (ctx == null) {
                throw IllegalArgumentException("Can't check permissions for null context")
            }

            // A null or empty permission name counts as granted.
            if (!TextUtils.isEmpty(permission)) {
                if (ContextCompat.checkSelfPermission(ctx, permission!!) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }

        return true
    }
}
