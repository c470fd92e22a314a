/*
 * Collects device and system identifiers into globals, then either reuses a stored device model or
 * starts activation tracking.
 */
package app.init

import android.app.Application
import app.AppGlobals
import app.core.AppCnfSpHelper
import app.tracking.ActivationTracker
import app.util.AppUtils
import app.util.DeviceInfoHolder
import app.util.LogUtil
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.common.security.DeviceIdentityProvider

/**
 * 设备信息获取 & 激活上报
 */
class DeviceInitTask : BaseInitTask() {
    override fun init(application: Application) {
        AppGlobals.userTag = DeviceIdentityProvider().getUserTag(application)
        ZalvoTiaApplication.deviceParams = AppUtils.getDeviceParams(application)
        ZalvoTiaApplication.systemParams = AppUtils.getSystemParams()

        if (DeviceInfoHolder.getInstance().deviceInfo == null) {
            DeviceInfoHolder.getInstance()
        }

        // When isVf is set, activation is skipped and deviceModel is taken from chAn; otherwise
        // ActivationTracker.startUpDevice runs.
        if (AppCnfSpHelper.getInstance().isVf) {
            AppGlobals.deviceModel = AppCnfSpHelper.getInstance().chAn
            LogUtil.e("NSTracker verify over")
        } else {
            LogUtil.e("NSTracker = " + System.currentTimeMillis())
            ActivationTracker.getInstance().startUpDevice()
        }
    }

    override fun shouldInit(): Boolean = true

    /**
     * Level 5 sorts this task after level 0 and level 3 tasks that share its list or group.
     */
    override fun level(): Int = 5
}
