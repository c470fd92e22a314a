/*
 * Holds the process's start-up, room, pay and activity bookkeeping, most of it as companion fields
 * that screens read and write directly. The instance exists only once onCreate has run, and
 * getInstance and getApp throw a NullPointerException before that. Open activities are kept twice,
 * as objects and as their simple names, and registerActivity and unregisterActivity keep the two
 * lists in step. The current user itself lives in AppGlobals and AccountManager; the isLogin and
 * isVisitorLogin fields here are flags that callers set. The ignored update version and the
 * bind-phone dialog stamp persist in the app_state preferences.
 */
package velnelio.m55lp.xizjl.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.widget.ImageView
import app.AppGlobals
import app.core.AppConfig
import app.core.initSdkModules
import app.core.loadChannelName
import app.login.UserChangeListener
import app.util.AccountManager
import com.bumptech.glide.Glide
import com.qiniu.android.storage.UploadManager
import velnelio.m55lp.xizjl.bean.ActivityNotification
import velnelio.m55lp.xizjl.bean.AnchorNotification
import velnelio.m55lp.xizjl.bean.NewUserPaySuccessBean
import velnelio.m55lp.xizjl.bean.SkinConfigBean
import velnelio.m55lp.xizjl.bean.UserBase
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's Application. onCreate fills AppGlobals and, once the user has agreed to the privacy
 * protocol, starts the SDK modules (AppStartup.initSdkModules). setup() (from
 * AppLaunchHelper.initApp) binds the account manager and the current user; init() (from
 * AppStartup.initAppServices) runs setup when it has not run yet and marks the app as inited.
 * It also keeps the open activities (BaseActivity registers/unregisters itself) and the
 * process-wide state the screens share (flags, server urls from appConf, pay/medal queues).
 */
class ZalvoTiaApplication : Application() {

    /** Open activities, oldest first. */
    private val activities = CopyOnWriteArrayList<Activity>()
    /**
     * Classes finishAllExcept leaves open, matched by exact class, so a subclass of an excluded
     * class is still finished.
     */
    private val excludedActivities = HashSet<Class<*>>()
    /**
     * Guards setup so the account manager is bound once per process, however many times setup or
     * init are called.
     */
    private var setupDone = false
    private var running = false
    private var floatWindowShowing = false
    private var liveRoomFlag = false

    /** Simple names of the open activities, oldest first (activityNames and activityNameStack are the same list). */
    @JvmField
    val activityStack: MutableList<String> = CopyOnWriteArrayList()

    /**
     * A read-only view of activityStack rather than a copy, so it changes as activities register
     * and unregister.
     */
    @JvmField
    val activityNames: List<String> = activityStack

    @JvmField
    val activityNameStack: List<String> = activityStack

    /** Names of the dialogs currently shown. */
    @JvmField
    var showingDialogs: MutableList<String> = CopyOnWriteArrayList()

    /**
     * Lowered by setLiveRoomFlag(false) and never below zero there; nothing in this file raises
     * it.
     */
    @JvmField var liveRoomCount = 0
    @JvmField var chatClient: app.util.ChatClient? = null
    @JvmField var roomConnection: RoomConnection? = null
    @JvmField var roomClient: RoomClient? = null
    @JvmField var liveHandlerHolder: LiveHandlerHolder? = null
    @JvmField var playTimeRecorder: PlayTimeRecorder? = null
    @JvmField var launchInfo: PlayTimeRecorder? = null
    @JvmField var isRoomFloatEnabled = false
    @JvmField var isVideoModeLocked = false
    @JvmField var isVideoFullscreen = false
    @JvmField var isRestricted = false
    @JvmField var giftEffectEnabled = true
    @JvmField var useLocalGiftEffectSetting = false
    @JvmField var allowGiftWithoutEffect = false
    @JvmField var noStopGiftResDown = false
    @JvmField var giftResPromptConfirmed = false
    @JvmField var giftResPromptChoiceSaved = false

    override fun onCreate() {
        super.onCreate()
        // Set first so getInstance and getApp already work for anything the later steps start.
        instance = this
        // AppGlobals must be initialised before its appContext and statusBarHeight are read below.
        AppGlobals.init(this)
        app.util.ViewUtil.init(this)
        app.agora.live.LivePushServiceProvider.register()
        Companion.applicationContext = AppGlobals.appContext
        statusBarHeight = AppGlobals.statusBarHeight
        // Loads the channel name into AppGlobals, so channelId can only be copied after this call.
        loadChannelName()
        channelId = AppGlobals.channelId
        // Nothing that collects data starts before the user agreed to the privacy protocol;
        // on a first run DeferredInitManager starts the modules after the agree click.
        privacyAgreed = AppConfig.getInstance().isPrivacyProtocolAgree() == true
        if (privacyAgreed) {
            startSdkModules()
        }
    }

    /** Binds the account manager and loads the saved user (once). */
    fun setup(application: Application?) {
        // A second call returns at once, so isLogin keeps the value taken on the first call until
        // setLoggedIn or onSessionCleared change it.
        if (setupDone) return
        setupDone = true
        val manager = AccountManager.getInstance()
        accountManager = manager
        // Both companion fields point to the same AccountManager singleton.
        accountStore = manager
        // A snapshot of whether a user was loaded at this moment, unlike isLogin(), which reads
        // AppGlobals on each call.
        isLogin = AppGlobals.currentUser != null
    }

    /** Runs setup when it has not run yet and marks the app as inited. */
    fun init(application: Application?) {
        // A null application falls back to this instance; setup's own guard makes repeated init
        // calls harmless.
        setup(application ?: this)
        // Set on every call, including when setup had already run before.
        appInited = true
    }

    /**
     * Returns an empty string rather than null when no channel was loaded.
     */
    fun getChannel(): String = AppGlobals.channelId ?: ""

    /**
     * Reads AppGlobals on every call, so it can differ from the companion isLogin flag, which
     * callers set.
     */
    fun isLogin(): Boolean = AppGlobals.currentUser != null

    fun setRunning(running: Boolean) {
        this.running = running
    }

    fun setFloatWindowShowing(showing: Boolean) {
        floatWindowShowing = showing
    }

    /**
     * Reports the flag set by setFloatWindowShowing; it is not derived from any window.
     */
    fun isFloatPlaying(): Boolean = floatWindowShowing

    fun setLiveRoomFlag(flag: Boolean) {
        liveRoomFlag = flag
        // Clearing the flag also lowers liveRoomCount by one, stopping at zero; setting it leaves
        // the count alone. Example: with a count of 2, two calls with false give 0 and a third
        // keeps 0.
        if (!flag && liveRoomCount > 0) liveRoomCount--
    }

    fun registerActivity(activity: Activity) {
        // Registering the same activity twice keeps one entry in each list, so addActivity and
        // registerActivity can both be called for it.
        if (!activities.contains(activity)) {
            activities.add(activity)
            activityStack.add(activity.javaClass.simpleName)
        }
    }

    fun unregisterActivity(activity: Activity) {
        // The name is removed only when the activity was in the list, keeping both lists the same
        // length; remove drops the first entry with that simple name, and entries of one class
        // carry the same name.
        if (activities.remove(activity)) {
            activityStack.remove(activity.javaClass.simpleName)
        }
    }

    fun addActivity(activity: Activity) = registerActivity(activity)

    fun removeActivity(activity: Activity) = unregisterActivity(activity)

    /** Keeps activities of this class open when finishAllExcept runs. */
    fun excludeActivity(cls: Class<*>) {
        excludedActivities.add(cls)
    }

    /** Finishes every open activity of the given class. */
    fun finishActivity(cls: Class<*>?) {
        // Iterates a snapshot of the copy-on-write list, so unregistering inside the loop neither
        // skips entries nor throws. A null cls matches no activity.
        for (activity in activities) {
            if (activity.javaClass == cls) {
                activity.finish()
                unregisterActivity(activity)
            }
        }
    }

    fun finishActivities(cls: Class<*>?) = finishActivity(cls)

    /** Finishes every open activity except those of the given class and the excluded ones. */
    fun finishAllExcept(cls: Class<*>?) {
        // A null cls finishes every open activity that is not excluded; the loop runs over a
        // snapshot, as in finishActivity.
        for (activity in activities) {
            if (activity.javaClass != cls && activity.javaClass !in excludedActivities) {
                activity.finish()
                unregisterActivity(activity)
            }
        }
    }

    fun updateToken(token: String?) {
        AccountManager.getInstance().setToken(token)
    }

    /** Keeps the refreshed user (a new login goes through AccountManager.login, with its events). */
    fun saveUser(user: UserBase?) {
        // A null user is ignored and nothing is sent to AccountManager.
        if (user != null) AccountManager.getInstance().updateUser(user)
    }

    /**
     * Pushes the current AppGlobals user back through updateUser; does nothing when no user is
     * logged in.
     */
    fun saveUserBase() = saveUser(AppGlobals.currentUser)

    fun refreshCurrentUser() {
        AccountManager.getInstance().fetchUserInfo()
    }

    /** Tells the user-change listeners that the current user's data changed. */
    fun notifyUserInfoChanged() {
        userChangeNotifier.notifyUserChanged()
    }

    /** Holder of the live-room message handler. */
    interface LiveHandlerHolder {
        fun getHandler(): Handler?
    }

    interface RoomConnection {
        fun joinRoom()
    }

    interface RoomClient {
        fun exit()
    }

    interface PlayTimeRecorder {
        fun saveTodayPlayTime(activity: Activity)
        fun setAppStartTime(time: Long)
    }

    enum class NetType { WIFI, MOBILE, OTHER, NONE }

    class GlobalState {
        /** -1 until the shumei verification switch was fetched, then 0 or 1. */
        @JvmField var verificationStatus = -1
    }

    /** The listeners told when the current user's data changes. */
    class UserChangeNotifier {
        /**
         * Copy-on-write, so notifyUserChanged walks a snapshot and a listener may add or remove
         * listeners from inside onUserChanged.
         */
        private val listeners = CopyOnWriteArrayList<UserChangeListener>()

        fun addUserChangeListener(listener: UserChangeListener?) {
            // Null and already added listeners are ignored, so each listener is told once per
            // change.
            if (listener != null && !listeners.contains(listener)) listeners.add(listener)
        }

        fun removeUserChangeListener(listener: UserChangeListener?) {
            listeners.remove(listener)
        }

        fun hasUserChangeListener(listener: UserChangeListener?): Boolean = listeners.contains(listener)

        fun notifyUserChanged() {
            // Listeners are called in the order they were added, on the caller's thread.
            for (l in listeners) l.onUserChanged()
        }
    }

    /** Hands out the url the player opens; videos are played from their own url. */
    class VideoProxy {
        /**
         * Returns the url unchanged, null included.
         */
        fun getProxyUrl(url: String?): String? = url
    }

    companion object {
        /**
         * Name of the SharedPreferences file behind the ignored-version and bind-dialog keys.
         */
        private const val PREFS = "app_state"
        private const val KEY_IGNORED_VERSION = "ignored_version"
        private const val KEY_BOUND_DIALOG_TIME = "bound_dialog_time"

        /**
         * Assigned in onCreate; null until then.
         */
        @JvmField var instance: ZalvoTiaApplication? = null

        /**
         * Throws a NullPointerException when called before onCreate has set instance; getApp
         * behaves the same.
         */
        @JvmStatic
        fun getInstance(): ZalvoTiaApplication = instance!!

        @JvmStatic
        fun getApp(): ZalvoTiaApplication = instance!!

        /**
         * A lateinit property: reading it before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var applicationContext: Context

        /** The account manager (setup() sets accountStore to the same object). */
        @JvmField var accountManager: AccountManager? = null
        @JvmField var accountStore: AccountManager? = null

        /**
         * Falls back to the AccountManager singleton when setup has not run and stores it in
         * accountManager; accountStore is not filled by this path.
         */
        var mAccountManager: AccountManager
            get() = accountManager ?: AccountManager.getInstance().also { accountManager = it }
            set(value) {
                accountManager = value
            }

        /**
         * Has no storage of its own: it reads and writes AppGlobals.currentUser, so assigning here
         * changes what GlobalState.currentUser and isLogin() see.
         */
        var mUserBase: UserBase?
            get() = AppGlobals.currentUser
            set(value) {
                AppGlobals.currentUser = value
            }

        /**
         * An instance of the nested GlobalState class, not the top-level object of the same name.
         */
        @JvmField var globalState = GlobalState()
        @JvmField var netType: NetType? = null

        // start-up state
        @JvmField var sdkModulesInited = false
        @JvmField var appInited = false
        @JvmField var sdkInitialized = false
        @JvmField var privacyInitialized = false
        @JvmField var privacyAgreed = false
        @JvmField var isStartupDialogPending = true
        @JvmField var isMainTabCreated = false
        @JvmField var enterMainDirectly = false
        @JvmField var debugMode = false
        @JvmField var channelId: String? = null
        @JvmField var statusBarHeight = 0
        @JvmField var deviceParams: Map<String, String>? = null
        @JvmField var systemParams: Map<String, String>? = null
        @JvmField var privacyUpdateTime = 0L
        @JvmField var privacy = 0

        // login state
        @JvmField var isLogin = false
        @JvmField var isVisitorLogin = false
        @JvmField var touristMode = false
        @JvmField var needRefresh = false
        @JvmField var accountChanged = false
        @JvmField var cid: String? = null
        @JvmField var clientId: String? = null
        @JvmField var pushClientId: String? = null
        @JvmField var shuMeiDeviceId: String? = null
        @JvmField var verifyId: String? = null

        // pay state
        @JvmField var paySuccess = false
        @JvmField var payPending = false
        @JvmField var wxPay = false
        @JvmField var rechargeArrived = false
        @JvmField var doupic = 0
        @JvmField var doupicEnabled = 0
        @JvmField var showWwj = false

        // room and feed state
        @JvmField var isLiveRoomActive = false
        @JvmField var isInPlayLive = false
        @JvmField var isBlackRoom = false
        @JvmField var isRestrictedMode = false
        @JvmField var isRunway = false
        @JvmField var isRunwayEnabled = false
        @JvmField var upRunwayEnabled = true
        @JvmField var actTypeFlag = false
        @JvmField var showGiftIdent = 0
        @JvmField var videoSoundOn = false
        @JvmField var videoVolumeOn = false
        @JvmField var isVideoSoundOn = false
        @JvmField var soundEnabled = false
        @JvmField var isDarkMode = false
        @JvmField var isDarkTheme = false
        @JvmField var transparentMode = false
        @JvmField var homeJumpDisabled = false
        @JvmField var skipDelayJumpRoom = false
        @JvmField var audioPermissionPending = true
        @JvmField var isUserMedalPopShowing = false
        @JvmField var isLiaoLiaoSvgaShown = false
        @JvmField var needShowWatchRewardTip = true
        @JvmField var forbidShare = 0
        @JvmField var alphaVideoUrl: String? = null
        @JvmField var bgImageUrl: String? = null
        @JvmField var chatInputHint: String? = null
        @JvmField var inputHint: String? = null

        // skin
        @JvmField var skinEnabled = false
        @JvmField var isSkinMode = false
        @JvmField var skinConfig: SkinConfigBean? = null
        @JvmField var skinTabs: List<*>? = null

        // location
        @JvmField var province: String = ""
        @JvmField var currentProvince: String? = null
        @JvmField var userSelectProvince: String = ""
        @JvmField var cityName: String? = null
        @JvmField var cityCode: String? = null
        @JvmField var selectedCity: String? = null
        @JvmField var nearbyName: String? = null
        @JvmField var updatedNearbyName: String? = null

        // urls and texts from appConf
        @JvmField var anchorCenterUrl: String? = null
        @JvmField var anchorBillUrl: String? = null
        @JvmField var nobleUrl: String? = null
        @JvmField var aboutUsUrl: String? = null
        @JvmField var customerUrl: String? = null
        @JvmField var anchorDataCenterUrl: String? = null
        @JvmField var anchorOrderUrl: String? = null
        @JvmField var oneArAnchorImg: String? = null
        @JvmField var wearGuideTip: String? = null
        @JvmField var placeholder: String? = null

        // notifications
        @JvmField var activityNotifications: List<ActivityNotification>? = null
        @JvmField var anchorNotifications: List<AnchorNotification>? = null
        @JvmField var anchorNotificationList: List<AnchorNotification>? = null
        @JvmField var anchorNotificationCount = 0
        /** Unread activity / anchor notification counters (NotificationDbHelper). */
        @JvmField var unreadAnchorNotificationCount = 0
        @JvmField var unreadActivityNotificationCount = 0

        /**
         * A plain HashMap, emptied by releaseResources.
         */
        @JvmField var gameGuideCache = HashMap<String, String>()

        /**
         * Replaced wholesale by setDanmuIdList, never changed in place.
         */
        private var giftDanmuIdList: List<Any?> = emptyList()
        private val userMedalQueue = HashMap<String, LinkedList<NewUserPaySuccessBean>>()
        private val paySuccessQueues = HashMap<String, LinkedList<NewUserPaySuccessBean>>()
        private val userChangeNotifier = UserChangeNotifier()
        private val videoProxy = VideoProxy()
        /**
         * The default upload manager, created on the first request without a server override and
         * then reused.
         */
        private var uploadManager: UploadManager? = null

        private fun startSdkModules() {
            // The flag makes initSdkModules run at most once per process through this method.
            if (!sdkModulesInited) {
                sdkModulesInited = true
                initSdkModules()
            }
        }

        @JvmStatic
        fun getUserChangeNotifier(): UserChangeNotifier = userChangeNotifier

        /**
         * Returns the application itself, which holds the activity lists and the finish methods.
         */
        @JvmStatic
        fun getActivityStack(): ZalvoTiaApplication = getInstance()

        /**
         * Synchronized so concurrent first calls create and cache a single default UploadManager.
         */
        @JvmStatic
        @Synchronized
        fun getUploadManager(): UploadManager {
            // With the app.server setting the file store's upload host is that server as well.
            app.net.ServerOverride.base()?.let {
                return UploadManager(com.qiniu.android.storage.Configuration.Builder()
                    .zone(com.qiniu.android.common.FixedZone(arrayOf(it.substringAfter("://")))).useHttps(false).build())
            }
            // Without an override, the first call builds the default manager and later calls reuse
            // it.
            return uploadManager ?: UploadManager().also { uploadManager = it }
        }

        @JvmStatic
        fun getVideoProxy(): VideoProxy = videoProxy

        /** Medal popups waiting per uid. */
        @JvmStatic
        fun getUserMedalQueue(): HashMap<String, LinkedList<NewUserPaySuccessBean>> = userMedalQueue

        /**
         * Returns the same map as getUserMedalQueue, so changes made through either name are seen
         * by both.
         */
        @JvmStatic
        fun getNewUserPaySuccessMap(): HashMap<String, LinkedList<NewUserPaySuccessBean>> = userMedalQueue

        /** Pay-success popups waiting per uid. */
        @JvmStatic
        fun getPaySuccessQueues(): HashMap<String, LinkedList<NewUserPaySuccessBean>> = paySuccessQueues

        /**
         * Returns the same map as getPaySuccessQueues.
         */
        @JvmStatic
        fun getUserPaySuccessMap(): HashMap<String, LinkedList<NewUserPaySuccessBean>> = paySuccessQueues

        @JvmStatic
        fun getGiftDanmuIdList(): List<Any?> = giftDanmuIdList

        @JvmStatic
        fun setDanmuIdList(list: List<*>?) {
            // Copies the list, so later changes to the caller's list do not reach it; null stores
            // an empty list.
            giftDanmuIdList = list?.toList() ?: emptyList()
        }

        /** Loads the picture; the default head shows while it loads and where it fails or is empty. */
        @JvmStatic
        fun loadImage(context: Context?, view: ImageView?, url: String?) {
            if (context == null || view == null) return
            // Glide refuses to start a load for a destroyed activity, so a finishing or destroyed
            // one is skipped.
            if (context is Activity && (context.isFinishing || context.isDestroyed)) return
            Glide.with(context).load(url)
                .placeholder(velnelio.m55lp.xizjl.R.drawable.icon_head_default)
                .error(velnelio.m55lp.xizjl.R.drawable.icon_head_default)
                .into(view)
        }

        /** Scales a chat badge to the chat text height (18dp). */
        @JvmStatic
        fun scaleBitmap(context: Context?, bitmap: Bitmap?): Bitmap? {
            // A zero height would divide by zero in the width step, so such a bitmap, and null,
            // come back unchanged.
            if (bitmap == null || bitmap.height == 0) return bitmap
            val density = (context ?: AppGlobals.appContext).resources.displayMetrics.density
            val height = (18 * density).toInt().coerceAtLeast(1)
            // Keeps the aspect ratio in integer math. Example: density 3 gives height 54, so a
            // 100x50 badge becomes 108x54, while a 1x200 badge rounds to width 0, which is raised
            // to 1.
            val width = (bitmap.width * height / bitmap.height).coerceAtLeast(1)
            return Bitmap.createScaledBitmap(bitmap, width, height, true)
        }

        /**
         * Aliases of scaleBitmap; bitmapToDrawable below also returns a Bitmap, not a Drawable.
         */
        @JvmStatic
        fun processBitmap(context: Context?, bitmap: Bitmap?): Bitmap? = scaleBitmap(context, bitmap)

        @JvmStatic
        fun bitmapToDrawable(context: Context?, bitmap: Bitmap?): Bitmap? = scaleBitmap(context, bitmap)

        /**
         * These four read the second-floor urls from AppConfig on each call; nothing is cached
         * here.
         */
        @JvmStatic
        fun secondFloorUrl(): String? = AppConfig.getInstance().getSecondFloorUrl()

        @JvmStatic
        fun headerImageUrl(): String? = AppConfig.getInstance().getSecondFloorBgUrl()

        @JvmStatic
        fun mainTvImageUrl(): String? = AppConfig.getInstance().getSecondFloorBackBgUrl()

        @JvmStatic
        fun loadingImageUrl(): String? = AppConfig.getInstance().getSecondFloorLoadingUrl()

        private fun prefs() = AppGlobals.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        /**
         * A null or empty version is never ignored; otherwise it must equal the stored one
         * exactly.
         */
        @JvmStatic
        fun isVersionIgnored(version: String?): Boolean =
            !TextUtils.isEmpty(version) && TextUtils.equals(prefs().getString(KEY_IGNORED_VERSION, null), version)

        @JvmStatic
        fun saveIgnoredVersion(ignore: Boolean, version: String?) {
            // Not ignoring stores null, which SharedPreferences treats as removing the key. apply
            // writes in the background, but later reads in this process see the new value at once.
            prefs().edit().putString(KEY_IGNORED_VERSION, if (ignore) version else null).apply()
        }

        /** The bind-phone dialog is offered to logged-in users without a phone. */
        @JvmStatic
        fun isBoundDialogEnabled(): Boolean = AccountManager.getInstance().lacksPhone()

        /**
         * Set only when isBoundDialogDue returns true; lasts for the process and is not stored.
         */
        @JvmStatic
        fun isBoundDialogShown(): Boolean = isBoundDialogShownFlag

        /** Due at most once a day; asking marks it shown for this run and stamps the day. */
        @JvmStatic
        fun isBoundDialogDue(): Boolean {
            val last = prefs().getLong(KEY_BOUND_DIALOG_TIME, 0L)
            val now = System.currentTimeMillis()
            // The window is 24 hours, 86,400,000 ms. With no stamp stored, the default 0 makes the
            // first call due.
            if (now - last < 24L * 60 * 60 * 1000) return false
            prefs().edit().putLong(KEY_BOUND_DIALOG_TIME, now).apply()
            isBoundDialogShownFlag = true
            return true
        }

        private var isBoundDialogShownFlag = false

        @JvmStatic
        fun isAutoLogin(): Boolean = AccountManager.getInstance().isAutoLogin()

        @JvmStatic
        fun setAutoLogin(autoLogin: Boolean) {
            AccountManager.getInstance().setAutoLogin(autoLogin)
        }

        @JvmStatic
        fun setAutoLoginFlag(autoLogin: Boolean) = setAutoLogin(autoLogin)

        /**
         * From here to setRechargeArrived the setters only write companion flags, without touching
         * AppGlobals or AccountManager.
         */
        @JvmStatic
        fun setGuestFlag(guest: Boolean) {
            isVisitorLogin = guest
        }

        @JvmStatic
        fun setLoggedIn(loggedIn: Boolean) {
            isLogin = loggedIn
        }

        @JvmStatic
        fun setLoginState(loggedIn: Boolean) = setLoggedIn(loggedIn)

        @JvmStatic
        fun setNeedRefresh(refresh: Boolean) {
            needRefresh = refresh
        }

        @JvmStatic
        fun setAccountChanged(changed: Boolean) {
            accountChanged = changed
        }

        @JvmStatic
        fun setPaySuccess(success: Boolean) {
            paySuccess = success
        }

        @JvmStatic
        fun setPaySucceeded(success: Boolean) = setPaySuccess(success)

        @JvmStatic
        fun setPayPending(pending: Boolean) {
            payPending = pending
        }

        @JvmStatic
        fun updatePayState(pending: Boolean) = setPayPending(pending)

        @JvmStatic
        fun setWxPayFlag(wx: Boolean) {
            wxPay = wx
        }

        @JvmStatic
        fun setRechargeArrived(arrived: Boolean) {
            rechargeArrived = arrived
        }

        /** Clears the per-user state after logout. */
        @JvmStatic
        fun onSessionCleared() {
            // Only flags and lists held here are reset; the user in AppGlobals and AccountManager,
            // the pay flags, skin and location stay as they are.
            isLogin = false
            isVisitorLogin = false
            userMedalQueue.clear()
            paySuccessQueues.clear()
            anchorNotifications = null
            activityNotifications = null
            anchorNotificationList = null
            anchorNotificationCount = 0
            unreadAnchorNotificationCount = 0
            unreadActivityNotificationCount = 0
        }

        /** Drops process-wide caches when the main screen goes away. */
        @JvmStatic
        fun releaseResources() {
            gameGuideCache.clear()
            giftDanmuIdList = emptyList()
            isMainTabCreated = false
        }
    }
}
