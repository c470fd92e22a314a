/*
 * Picks and initializes the quick-login auth service from the stored switch value.
 */
package app.init

import android.app.Application
import android.text.TextUtils
import app.core.AppCnfSpHelper
import app.auth.AuthManager
import velnelio.m55lp.xizjl.common.quicklogin.AuthServiceType

/**
 * 认证 SDK 初始化
 */
class AuthSdkInitTask : BaseInitTask() {
    override fun init(application: Application) {
        // TextUtils.equals treats null as unequal, so a missing switch selects SHAYAN; only the
        // exact value mobtechphone picks MOB.
        val serviceType = if (TextUtils.equals(
                AppCnfSpHelper.getInstance().quickLoginSwitch,
                "mobtechphone"
            )
        ) AuthServiceType.MOB else AuthServiceType.SHAYAN

        AuthManager.selectService(serviceType)?.init(application)
    }

    override fun shouldInit(): Boolean = false

    override fun level(): Int = 0
}
