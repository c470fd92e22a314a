/*
 * Builds two overlay panels inside a live room's FrameLayout and drives them: an audio-mode panel
 * (an icon plus an "audio mode" label) and a placeholder panel with a background and a hidden
 * bottom caption strip. The constructor creates both panels hidden and attaches them to the
 * container. It then starts the loading animator unless the room type is 18 or 19. Later calls
 * switch the panels, the player's alpha and scale in LiveRoomState, and the loading animator
 * according to player state, orientation and room type; they also resize the panels to a given
 * height. release empties the container and drops the context and container references.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import l.z.a.m.emoji.NetworkTypeProvider
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication

/**
 * radio scales the screen width into the panel height. roomType defaults to -1000, which is none
 * of 6, 18 or 19, so by default every panel and the loading animator take part.
 */
class RoomPlaceholderView(
    private var context: Context?,
    private var loadingManager: LoadingAnimator?,
    private var container: FrameLayout?,
    private var roomType: Int = -1000,
    private var radio: Float = 0.75f
) {

    private lateinit var audioAnimContainer: FrameLayout
    private lateinit var audioAnimImage: ImageView
    private lateinit var placeHolderContainer: FrameLayout
    private lateinit var placeHolderVideo: LinearLayout
    private lateinit var placeHolderVideoAnchor: FrameLayout
    private lateinit var anchorText: TextView
    /**
     * Panel height in pixels: screen width times radio at construction, later replaced by
     * updateHeight; portrait orientation updates use it.
     */
    private var roomHeight: Int = 0

    /**
     * The views must exist before showLoadingManager runs. If initViews never assigned a panel
     * (null context or an early exception), every later read of that lateinit field throws
     * UninitializedPropertyAccessException wherever no try wraps the read.
     */
    init {
        initViews()
        showLoadingManager()
    }

    private fun initViews() {
        context?.let { ctx ->
            try {
                // For example, a 1080 px wide screen with radio 0.75 gives 810 px.
                roomHeight = (ScreenUtil3.getScreenWidth(ctx) * radio).toInt()
                audioAnimContainer = FrameLayout(ctx).apply {
                    try {
                        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, roomHeight)
                        y = resources.getDimension(R.dimen.mb_live_video_margin_top)
                    } catch (t: Throwable) {}
                }
                audioAnimImage = ImageView(ctx).apply {
                    try {
                        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            gravity = Gravity.CENTER
                        }
                        // A 24 dp margin, converted to pixels, goes on every side of the icon.
                        val padding = ClickGuard.dpToPx(context, 24f)
                        (layoutParams as FrameLayout.LayoutParams).setMargins(padding, padding, padding, padding)
                    } catch (t: Throwable) {}
                }
                val audioModeText = TextView(ctx).apply {
                    try {
                        text = "音频模式"
                        textSize = 15f
                        setTextColor(Color.WHITE)
                    } catch (t: Throwable) {}
                    // Set outside the try, so the label is still centred if a styling call throws.
                    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER
                    }
                }
                audioAnimContainer.addView(audioAnimImage)
                audioAnimContainer.addView(audioModeText)
                // Both panels start GONE; in this class only showAudioMode and
                // updateVisibilityForRoomType make them visible.
                audioAnimContainer.visibility = View.GONE
                placeHolderContainer = FrameLayout(ctx).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, roomHeight)
                    setBackgroundResource(velnelio.m55lp.xizjl.R.drawable.shape_live_empty_bg)
                    // Voice rooms get the large-screen top margin; updateLayoutForOrientation and
                    // updateHeight make the same choice in portrait.
                    y = resources.getDimension(
                        if (AppUtils.isVoiceRoom(context as? Activity)) {
                            R.dimen.mb_live_video_large_screen_margin_top
                        } else {
                            R.dimen.mb_live_video_margin_top
                        }
                    )
                }
                placeHolderVideo = LinearLayout(ctx).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                placeHolderContainer.addView(placeHolderVideo)
                placeHolderVideoAnchor = FrameLayout(ctx).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                anchorText = TextView(ctx).apply {
                    try {
                        textSize = 14f
                        setTextColor(Color.WHITE)
                        // Translucent black behind the caption text.
                        setBackgroundColor(Color.parseColor("#33000000"))
                        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ClickGuard.dpToPx(context, 36f)).apply {
                            gravity = Gravity.BOTTOM
                        }
                        gravity = Gravity.CENTER
                    } catch (t: Throwable) {}
                }
                placeHolderVideoAnchor.addView(anchorText)
                // The caption strip stays hidden even when the placeholder shows; afterwards only
                // hideViews sets its visibility.
                placeHolderVideoAnchor.visibility = View.GONE
                placeHolderContainer.addView(placeHolderVideoAnchor)
                placeHolderContainer.visibility = View.GONE
                // The audio panel is added first, so the placeholder draws above it. With a null
                // container the views are built but never attached.
                container?.let { c ->
                    try {
                        c.addView(audioAnimContainer)
                        c.addView(placeHolderContainer)
                    } catch (t: Throwable) {}
                }
            } catch (t: Throwable) {}
        }
    }

    /**
     * Loads the voice_mode drawable into the audio icon; does nothing once release has cleared the
     * context.
     */
    private fun loadVoiceModeImage() {
        context?.let { ctx ->
            try {
                ImageLoader.loadResourceId(ctx, velnelio.m55lp.xizjl.R.drawable.voice_mode, audioAnimImage)
            } catch (t: Throwable) {}
        }
    }

    /**
     * 检查移动网络警告
     */
    fun warnIfMobileNetwork(isVoiceRomm: Boolean) {
        // Refreshes the application-wide netType on every call, then shows a non-Wi-Fi warning
        // toast on mobile data unless the user is an anchor in a voice room. For example, an
        // anchor in a voice room sees nothing, while an anchor in a video room is warned.
        if (context != null) {
            try {
                ZalvoTiaApplication.netType = NetworkTypeProvider.getNetworkType()
                if (ZalvoTiaApplication.NetType.MOBILE == ZalvoTiaApplication.netType &&
                    (!UserChecks.isAnchorUser() || !isVoiceRomm)) {
                    ToastUtil2.show("您当前正在使用非Wi-Fi网络")
                }
            } catch (t: Throwable) {}
        }
    }

    fun getContainer(): FrameLayout? = container

    fun getContext(): Context? = context

    fun getLoadingManager(): LoadingAnimator? = loadingManager

    fun getRadio(): Float = radio

    fun getRoomType(): Int = roomType

    /**
     * 根据屏幕方向更新布局
     */
    fun updateLayoutForOrientation(isLandScape: Boolean) {
        // In landscape the placeholder fills the parent's height with no top offset; in portrait
        // it goes back to roomHeight and the margin that depends on whether this is a voice room.
        val holder = placeHolderContainer
        try {
            val cHeight = if (isLandScape) ViewGroup.LayoutParams.MATCH_PARENT else roomHeight
            holder.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cHeight)
            val margin = if (isLandScape) {
                0f
            } else {
                holder.resources.getDimension(
                    if (AppUtils.isVoiceRoom(context as? Activity)) R.dimen.mb_live_video_large_screen_margin_top
                    else R.dimen.mb_live_video_margin_top
                )
            }
            holder.y = margin
        } catch (t: Throwable) {}
        // In landscape the loading animator is hidden. In portrait it is shown only when the
        // placeholder is hidden, the animator is not already running and LiveRoomState reports no
        // rendering.
        loadingManager?.let { manager ->
            try {
                if (isLandScape) {
                    if (manager.isLoading()) {
                        manager.hide()
                    }
                } else if (placeHolderContainer.visibility == View.GONE &&
                          !manager.isLoading() && !LiveRoomState.isRendering()) {
                    manager.show()
                }
            } catch (t: Throwable) {}
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        // Drops the context, so warnIfMobileNetwork and loadVoiceModeImage then do nothing.
        context?.let { ctx ->
            context = null
        }
        container?.let { cont ->
            cont.removeAllViews()
            container = null
        }
    }

    /**
     * 隐藏所有视图
     */
    fun hideViews() {
        val audioContainer = audioAnimContainer
        // Each visibility change has its own try, so one failure does not skip the others.
        try {
            audioContainer.visibility = View.GONE
        } catch (t: Throwable) {}
        val holder = placeHolderContainer
        try {
            holder.visibility = View.GONE
        } catch (t: Throwable) {}
        val anchor = placeHolderVideoAnchor
        try {
            anchor.visibility = View.GONE
        } catch (t: Throwable) {}
    }

    /**
     * 显示音频模式
     */
    fun showAudioMode() {
        // Acts only once a player exists: it makes the video transparent and shows the audio panel
        // in place of the placeholder.
        if (LiveRoomState.isPlayerCreated()) {
            LiveRoomState.setPlayerAlpha(0f)
            try {
                audioAnimContainer.visibility = View.VISIBLE
                placeHolderContainer.visibility = View.GONE
                loadVoiceModeImage()
            } catch (t: Throwable) {}
        }
    }

    /**
     * 设置容器
     */
    fun setContainer(container: FrameLayout?) {
        // Only stores the reference; panels already built stay in the old container.
        this.container = container
    }

    /**
     * 设置上下文
     */
    fun setContext(context: Context?) {
        this.context = context
    }

    /**
     * 设置加载管理器
     */
    fun setLoadingManager(loadingManager: LoadingAnimator?) {
        this.loadingManager = loadingManager
    }

    /**
     * 设置比例
     */
    fun setRadio(radio: Float) {
        // roomHeight is not recomputed, so the new ratio has no effect on panels already built.
        this.radio = radio
    }

    /**
     * 设置房间类型
     */
    fun setRoomType(roomType: Int) {
        // Read later by updateVisibilityForRoomType, updateHeight and showLoadingManager.
        this.roomType = roomType
    }

    /**
     * 更新视图可见性（根据房间类型）
     */
    fun updateVisibilityForRoomType() {
        // Does nothing before a player exists. Otherwise it hides the video (alpha 0) and the
        // audio panel, then shows the placeholder for every room type except 18 and 19.
        if (LiveRoomState.isPlayerCreated()) {
            LiveRoomState.setPlayerAlpha(0f)
            audioAnimContainer.visibility = View.GONE
            if (roomType != 18 && roomType != 19) {
                placeHolderContainer.visibility = View.VISIBLE
            } else {
                // 房间类型 18、19 不显示占位图
                placeHolderContainer.visibility = View.GONE
            }
        }
    }

    /**
     * 更新高度
     */
    fun updateHeight(mIsLandScape: Boolean, realHeight: Int) {
        LogUtil.log(TAG, "realHeight=" + realHeight + "  mRoomType=" + roomType)
        // Room type 6 only hides the placeholder and keeps the old roomHeight and both panel
        // sizes.
        if (roomType == 6) {
            // 房间类型 6
            placeHolderContainer.visibility = View.GONE
            return
        }
        // Stored, so later portrait calls to updateLayoutForOrientation restore this height
        // instead of the one based on radio.
        roomHeight = realHeight
        val holder = placeHolderContainer
        try {
            holder.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, realHeight)
            val margin = if (mIsLandScape) {
                0f
            } else {
                holder.resources.getDimension(
                    if (AppUtils.isVoiceRoom(context as? Activity)) R.dimen.mb_live_video_large_screen_margin_top
                    else R.dimen.mb_live_video_margin_top
                )
            }
            holder.y = margin
        } catch (t: Throwable) {}
        val audioContainer = audioAnimContainer
        try {
            // The audio panel gets the new height too, but its y offset stays as set at
            // construction.
            audioContainer.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, realHeight)
        } catch (t: Throwable) {}
    }

    /**
     * 重置布局
     */
    fun resetLayout() {
        try {
            // Undoes showAudioMode and updateVisibilityForRoomType: the player gets full opacity
            // and unit scale, and both panels are hidden.
            if (LiveRoomState.isPlayerCreated()) {
                LiveRoomState.setPlayerAlpha(1f)
                LiveRoomState.setPlayerScale(1f)
                audioAnimContainer.visibility = View.GONE
                placeHolderContainer.visibility = View.GONE
            }
        } catch (t: Throwable) {}
    }

    /**
     * 显示加载管理器
     */
    fun showLoadingManager() {
        // Skipped for room types 18 and 19, the same types for which updateVisibilityForRoomType
        // shows no placeholder.
        if (roomType != 18 && roomType != 19) {
            loadingManager?.let { manager ->
                try {
                    manager.show()
                } catch (t: Throwable) {}
            }
        }
    }

    companion object {
        /**
         * Log tag used by updateHeight.
         */
        private val TAG = RoomPlaceholderView::class.java.simpleName
    }
}
