package app

import android.app.Application
import android.content.Context
import android.os.Build
import velnelio.m55lp.xizjl.bean.UserBase
import java.util.UUID

/**
 * Process-wide values set once when the Application starts (the application and its context,
 * screen sizes, channel, device tag) and the logged-in user, which AccountManager keeps in
 * [currentUser]. The other context and user names read the same values.
 */
object AppGlobals {
    /** The logged-in user; null when nobody is logged in. */
    @JvmField
    var currentUser: UserBase? = null

    var mUserBase: UserBase?
        get() = currentUser
        set(value) { currentUser = value }

    var userBase: UserBase?
        get() = currentUser
        set(value) { currentUser = value }

    lateinit var application: Application
    lateinit var appContext: Context
    lateinit var mInstance: Context

    val mApp: Application get() = application
    val context: Context get() = appContext
    val applicationContext: Context get() = appContext
    val currentContext: Context get() = appContext

    /** Channel name from the manifest's UMENG_CHANNEL meta-data. */
    @JvmField
    var channelId: String? = null

    /** Device tag sent as imei/mac. */
    @JvmField
    var userTag: String? = null

    @JvmField
    var deviceModel: String? = Build.MODEL

    /** One id per process start, tags crash reports. */
    @JvmField
    var sessionId: String = UUID.randomUUID().toString()

    @JvmField
    var screenWidth = 0

    @JvmField
    var screenHeight = 0

    @JvmField
    var screenShortSide = 0

    @JvmField
    var statusBarHeight = 0

    /** Width of the live preview; the short side of the screen. */
    @JvmField
    var previewWidth = 0

    /** Phone-binding is forced for these actions (from appConf force_phone). */
    @JvmField
    var permissionSet: Set<Any?> = emptySet()

    @JvmField
    var packBagClickCount = 0

    @JvmField
    var dialogShowCount = 0

    @JvmField
    var flagN = 0

    @JvmField
    var flagO = 0

    /** Called from the Application's onCreate: remembers it and measures the screen. */
    @JvmStatic
    fun init(app: Application) {
        application = app
        appContext = app.applicationContext ?: app
        mInstance = appContext
        val dm = app.resources.displayMetrics
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels
        screenShortSide = Math.min(dm.widthPixels, dm.heightPixels)
        previewWidth = screenShortSide
        statusBarHeight = getStatusBarHeight(app)
    }

    @JvmStatic
    fun getScreenShortSide(context: Context?): Int {
        val dm = (context ?: appContext).resources.displayMetrics
        return Math.min(dm.widthPixels, dm.heightPixels)
    }

    @JvmStatic
    fun getScreenLongSide(context: Context?): Int {
        val dm = (context ?: appContext).resources.displayMetrics
        return Math.max(dm.widthPixels, dm.heightPixels)
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = (context ?: appContext).resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
