package lib.live.core.manager.common

import android.text.TextUtils
import app.AppGlobals
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.common.security.DeviceIdentityProvider

/**
 * The device id the login and room requests send as shuMeiDeviceId. It is made once, after the
 * user agreed to the privacy protocol, and handed to the callback.
 */
class ShuMeiManager private constructor() {

    fun interface DeviceIdCallback {
        fun onDeviceId(deviceId: String?)
    }

    private var callBack: DeviceIdCallback? = null

    fun setCallBack(callBack: DeviceIdCallback?) {
        this.callBack = callBack
    }

    fun initSdk() {
        if (TextUtils.isEmpty(ZalvoTiaApplication.shuMeiDeviceId)) {
            ZalvoTiaApplication.shuMeiDeviceId = DeviceIdentityProvider().getDeviceId(AppGlobals.appContext)
        }
        callBack?.onDeviceId(ZalvoTiaApplication.shuMeiDeviceId)
    }

    companion object {
        private val holder by lazy { ShuMeiManager() }

        @JvmStatic
        fun getInstance(): ShuMeiManager = holder
    }
}
