/*
 * Looks up optional services through TheRouter and returns them typed to app.live interfaces, or
 * null when they cannot be obtained. Most getters resolve a class from a name string with
 * Class.forName, ask TheRouter.get for an instance and cast it with as?. As a result, a missing
 * class, a failed lookup and an instance of the wrong type all end as null. getActivityManager
 * instead injects the activity first and looks up PkLiveController by its class. Callers must
 * null-check every result.
 */
package api.callback

import android.app.Activity
import android.content.Context
import app.live.AppInitializer
import app.live.ComponentInitializer
import app.live.ContextInitializer
import app.live.ErrorReporter
import app.live.FileUploader
import app.live.LiveEngine
import app.live.PkLiveController
import app.live.PushInitializer
import app.live.StatsInitializer
import app.live.StreamEngine
import app.live.WebViewHelper
import com.therouter.TheRouter

object SdkManagerRouter {
    const val NAVIGATION_TAG = "ARouterNavigation"

    /**
     * Injects routed fields into the activity before fetching the controller. Any Exception from
     * either call is swallowed and turned into null.
     */
    fun getActivityManager(activity: Activity): PkLiveController? {
        try {
            TheRouter.inject(activity)
            val service = TheRouter.get(PkLiveController::class.java)
            return service
        } catch (e: Exception) {
        }
        return null
    }

    fun getPhoneOaidHelper(): ContextInitializer? {
        try {
            // The target is named by a plain string, so renaming or moving that class breaks the
            // lookup only at run time: Class.forName throws and the method returns null.
            val className = "l.y.d.b"
            val clazz = Class.forName(className)
            val service = TheRouter.get(clazz)
            // as? gives null instead of throwing when the returned instance does not implement
            // ContextInitializer.
            return service as? ContextInitializer
        } catch (e: Exception) {
        }
        return null
    }

    fun getLiteOaidHelper(): AppInitializer? {
        try {
            val className = "l.y.g.c"
            val clazz = Class.forName(className)
            val service = TheRouter.get(clazz)
            return service as? AppInitializer
        } catch (e: Exception) {
        }
        return null
    }

    fun getHwOaidHelper(): StatsInitializer? {
        try {
            val className = "l.y.f.b"
            val clazz = Class.forName(className)
            val service = TheRouter.get(clazz)
            return service as? StatsInitializer
        } catch (e: Exception) {
        }
        return null
    }

    fun getHonorOaidHelper(): PushInitializer? {
        try {
            val className = "l.y.e.b"
            val clazz = Class.forName(className)
            val service = TheRouter.get(clazz)
            return service as? PushInitializer
        } catch (e: Exception) {
        }
        return null
    }

    fun getXCrashManager(context: Context): FileUploader? {
        try {
            // The looked-up name here is the FileUploader type itself, so the result depends on
            // what TheRouter returns for that interface.
            val className = "app.live.FileUploader"
            val clazz = Class.forName(className)
            val service = TheRouter.get(clazz)
            return service as? FileUploader
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Only Exception is caught, so ClassNotFoundException ends as null. An Error raised while
     * loading or initializing the class, such as NoClassDefFoundError, still propagates.
     */
    fun getDefenseCrashManager(context: Context): ErrorReporter? {
        try {
            val className = "com.defense.crash.DefenseCrashManager"
            val clazz = Class.forName(className)
            val service = TheRouter.get(clazz)
            return service as? ErrorReporter
        } catch (e: Exception) {
        }
        return null
    }

    fun getTTAdManager(context: Context): WebViewHelper? {
        try {
            val className = "com.zalvotia.ttad.TTAdManager"
            val clazz = Class.forName(className)
            val service = TheRouter.get(clazz)
            return service as? WebViewHelper
        } catch (e: Exception) {
        }
        return null
    }

    fun getGdtManager(context: Context): StreamEngine? {
        try {
            val className = "com.zalvotia.gdt.GDTManager"
            val clazz = Class.forName(className)
            val service = TheRouter.get(clazz)
            return service as? StreamEngine
        } catch (e: Exception) {
        }
        return null
    }

    fun getBeiziAdManager(context: Context): LiveEngine? {
        try {
            val className = "com.zalvotia.beizi.BeiziAdManager"
            val clazz = Class.forName(className)
            val service = TheRouter.get(clazz)
            return service as? LiveEngine
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Follows the same pattern: the name is resolved, TheRouter supplies the instance, and as?
     * keeps it only if it is a ComponentInitializer.
     */
    fun getHuMeFenBaoHelper(): ComponentInitializer? {
        try {
            val className = "com.zalvotia.hume.HuMeFenBaoHelper"
            val clazz = Class.forName(className)
            val service = TheRouter.get(clazz)
            return service as? ComponentInitializer
        } catch (e: Exception) {
        }
        return null
    }
}
