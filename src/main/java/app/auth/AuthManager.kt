/*
 * Holds the one active phone login service and switches between the two AuthService
 * implementations. init either re-initializes the current service or creates a ShanYanAuthService.
 * selectService clears the old service's cache before swapping in a newly initialized one. service
 * and serviceType are written only here.
 */
package app.auth

import android.content.Context
import android.text.TextUtils
import app.AppGlobals
import velnelio.m55lp.xizjl.common.quicklogin.AuthServiceType

object AuthManager {


    var service: AuthService? = null
        private set

    var serviceType: AuthServiceType = AuthServiceType.SHAYAN
        private set

    fun init(context: Context = AppGlobals.appContext) {
        val svr = service
        if (svr != null)
            svr.init(context)
        else {
            val s = ShanYanAuthService()
            s.init(context)
            this.service = s
            serviceType = AuthServiceType.SHAYAN
        }
    }


    fun selectService(type: AuthServiceType): AuthService? {
        val svr = service
        if (svr != null && type == serviceType) {
            return svr
        }

        service?.clearCache(AppGlobals.appContext)

        val newSvr: AuthService = when (type) {
            AuthServiceType.MOB -> MobTechAuthService().apply { init(AppGlobals.appContext) }
            else -> ShanYanAuthService().apply { init(AppGlobals.appContext) }
        }
        service = newSvr
        serviceType = type

        return service
    }

    fun selectServiceByName(serviceType: String): Boolean {
        try {
            // Only the exact string "mobtechphone" selects MOB; any other value falls back to
            // SHAYAN.
            val type = if (TextUtils.equals(serviceType, "mobtechphone")) AuthServiceType.MOB else AuthServiceType.SHAYAN
            selectService(type)
            return true
        } catch (ignored: Exception) {
        }
        return false
    }
}
