/*
 * Keeps a registry of floating live-room windows keyed by tag, where a null tag always stands for
 * defaultTag. Callers get a Builder from newBuilder, fill its FloatConfig with chained setters,
 * then call show or build, which hands the config to createRoom. createRoom picks a window class
 * by room type and starts it. It records the window in the shared map only when the start callback
 * reports success, and sets the application's isRoomFloatEnabled flag on every outcome. Later
 * calls find, hide, release, destroy or drop windows by the same normalized tag.
 */
package app.evronex

import android.app.Activity
import android.content.Context
import android.view.View
import app.AppGlobals
import app.util.Log2
import java.util.concurrent.ConcurrentHashMap
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.BaseRoomInfo
import velnelio.m55lp.xizjl.bean.FloatConfig

object FloatRoomManager {

    @JvmField
    val defaultTag: String = "default_tag"
    @JvmField
    val flatTag: String = "live_room_flat_tag"

    /** The manager under the name the Java callers use. */
    @JvmField
    val instance: FloatRoomManager = this



    /**
     * Registry of started windows. Its keys are always normalized tags, and it is written only by
     * a successful start in createRoom and by removeRoom.
     */
    private val floatRooms = ConcurrentHashMap<String, ConfigItem>()

    private fun normalizeTag(tag: String?): String {
        return tag ?: defaultTag
    }

    /**
     * Also writes the normalized tag back into config, so a null floatTag becomes defaultTag
     * before the window is built. Two configs without a tag therefore collide on the same key, and
     * the second is refused.
     */
    private fun isTagInUse(config: FloatConfig): Boolean {
        config.floatTag = normalizeTag(config.floatTag)
        return floatRooms.containsKey(config.floatTag)
    }

    /**
     * Uses the given context only when it is an Activity that is not finishing. A null context, a
     * finishing Activity, or any non-Activity Context all fall back to the application context.
     */
    fun newBuilder(activity: Context?) = Builder(if (activity == null) {
        AppGlobals.applicationContext
    } else if (activity is Activity && !activity.isFinishing) {
        activity
    } else {
        AppGlobals.applicationContext
    })

    /**
     * Each Builder owns one fresh FloatConfig; every with or set method changes it and returns the
     * same builder for chaining.
     */
    class Builder(private val activity: Context) {

        private val config = FloatConfig()

        fun withDefaultScaleRatio(defaultScaleRatio: Float): Builder {
            config.defaultScaleRatio = defaultScaleRatio
            return this
        }

        fun withFilterActivities(vararg clazz: Class<*>): Builder {
            clazz.forEach {
                // Stores fully qualified class names, which updateVisibilityFor compares with the
                // activity string it receives.
                config.filterSet.add(it.name)
            }
            return this
        }

        fun withGravity(gravity: Int): Builder {
            config.gravity = gravity
            return this
        }

        fun withAudioMode(isVideoMode: Boolean): Builder {
            config.audioMode = isVideoMode
            return this
        }

        fun withLayoutId(layoutId: Int): Builder {
            config.layoutId = layoutId
            return this
        }

        fun withLayoutView(layoutView: View): Builder {
            config.layoutView = layoutView
            return this
        }

        fun withPkVideoIsShow(pkVideoIsShow: Boolean): Builder {
            config.pkVideoIsShow = pkVideoIsShow
            return this
        }

        fun withPkVideoRtmp(pkVideoRtmp: String): Builder {
            config.pkVideoRtmp = pkVideoRtmp
            return this
        }

        fun withPkType(pkType: Int): Builder {
            config.pkVideoType = pkType
            return this
        }

        fun withRealRoomType(realType: Int): Builder {
            config.realRoomType = realType
            return this
        }

        fun withRoomInfo(roomInfo: BaseRoomInfo): Builder {
            config.roomInfo = roomInfo
            return this
        }

        fun withStartX(startX: Int): Builder {
            config.startX = startX
            return this
        }

        fun withStartY(startY: Int): Builder {
            config.startY = startY
            return this
        }

        fun withTag(tag: String): Builder {
            config.floatTag = tag
            return this
        }

        fun withVideoRtmp(videoRtmp: String): Builder {
            config.videoRtmp = videoRtmp
            return this
        }

        // The names the live room uses for the same settings.
        fun setLayout(layoutId: Int) = withLayoutId(layoutId)
        fun setGravity(gravity: Int) = withGravity(gravity)
        fun setX(x: Int) = withStartX(x)
        fun setY(y: Int) = withStartY(y)
        fun setRoomInfo(roomInfo: BaseRoomInfo) = withRoomInfo(roomInfo)
        fun setAudioMode(audioMode: Boolean) = withAudioMode(audioMode)
        /** Whether the PK video is shown in the window (it then keeps the 4:3 box). */
        fun setFloatEnabled(pkVideoIsShow: Boolean) = withPkVideoIsShow(pkVideoIsShow)
        fun setTag(tag: String) = withTag(tag)
        fun setWidthRatio(ratio: Float) = withDefaultScaleRatio(ratio)
        /** Moves the window up by offsetY (on top of the y set before). */
        fun setOffsetY(offsetY: Int): Builder {
            config.startY += offsetY
            return this
        }
        fun setRoomType(roomType: Int) = withRealRoomType(roomType)
        fun setFilterActivities(vararg clazz: Class<*>) = withFilterActivities(*clazz)
        fun build() = show()

        // Without a layoutId or layoutView nothing is created, and isRoomFloatEnabled is left
        // unchanged.
        fun show() {
            if (config.layoutId != null || config.layoutView != null) {
                createRoom(activity, config)
            }
        }
    }

    fun destroyAll() {
        // Entries stay in floatRooms after destroy; only removeRoom takes them out.
        for ((_, value) in floatRooms) {
            value?.destroy()
        }
    }

    /**
     * 根据当前Activity变化更新各个悬浮窗口的可见性
     */
    fun updateVisibilityFor(activityString: String?) {
        // A null activity string leaves every window as it is.
        if (activityString != null) {
            for ((_, value) in floatRooms) {
                value.config?.let { config ->
                    value.setVisible(!config.filterSet.contains(activityString))
                }
            }
        }
    }

    fun releaseVideo(tag: String?, releaseVideo: Boolean) {
        // Does nothing when no room is registered under the normalized tag.
        getRoom(tag)?.releaseVideo(releaseVideo, releaseVideo)
    }

    /**
     * Fails without starting anything when roomInfo is missing or the normalized tag is already
     * registered. Both cases clear isRoomFloatEnabled and log the reason.
     */
    fun createRoom(context: Context, config: FloatConfig) {
        val roomInfo = config.roomInfo
        if (roomInfo != null) {
            if (!isTagInUse(config)) {
                // room type 19 gets its own float window
                val room = if (roomInfo.roomType == 19) VoiceFloatWindow(context, config) else EvroNexView(context, config)
                room.start(object : ResultCallback {

                    override fun onResult(success: Boolean) {
                        if (success) {
                            ZalvoTiaApplication.getInstance().isRoomFloatEnabled = true
                            // Registration happens only here, after start succeeds, so getRoom
                            // returns null for a window that is still starting or that failed.
                            floatRooms[normalizeTag(config.floatTag)] = room
                        } else {
                            ZalvoTiaApplication.getInstance().isRoomFloatEnabled = false
                        }
                    }
                })
            } else {
                ZalvoTiaApplication.getInstance().isRoomFloatEnabled = false
                Log2.log("存在相同的tag 创建失败")
            }
        } else {
            ZalvoTiaApplication.getInstance().isRoomFloatEnabled = false
            Log2.log("roomInfo为空 创建失败")
        }
    }

    /**
     * getRoom(null) and getRoom(defaultTag) return the same entry.
     */
    fun getRoom(tag: String?) = floatRooms[(normalizeTag(tag))]

    /**
     * Returns the map itself, so callers see later changes and can alter the registry directly.
     */
    fun getFloatRooms() = floatRooms

    fun removeRoom(tag: String?) {
        floatRooms.remove(normalizeTag(tag))
    }
}
