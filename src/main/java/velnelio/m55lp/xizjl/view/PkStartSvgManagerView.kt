/*
 * Shows the PK start animations in one overlay view. Each show method runs a base path through
 * DomainConfigManager.replaceResourceDomain, then passes that path, a file name and a handler
 * built around this view to downloadOrUseNetSVGA. PkSvgaPlayAction and PkSvgaFinishCallback take
 * this view as owner and show, play and hide its voiceGameSvg player and voiceGameLayout backdrop.
 * isDestroyed is their shared guard: cleanup runs on detach, sets it and stops the player, and
 * after that both handlers return early. Separately, animToTagOnWindows scales a bitmap copy of
 * one view toward another view on the window.
 */
package velnelio.m55lp.xizjl.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.TeamListBean
import velnelio.m55lp.xizjl.common.downloadOrUseNetSVGA
import com.opensource.svgaplayer.SVGAImageView
import app.util.AppUtils
import app.util.DomainConfigManager
import app.util.ImageLoader
import com.opensource.svgaplayer.SVGADynamicEntity
import com.almefen.live.view.S3RankPkSvgaHandler
import com.almefen.live.view.Video3v3PkSvgaHandler

class PkStartSvgManagerView @JvmOverloads constructor (
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pk_start, this)
    }

    /**
     * Set to true by cleanup, and the play and finish handlers return early while it is true.
     * Nothing here sets it back, so a detached view stays inert.
     */
    internal var isDestroyed = false

    /** The screen width in px, which the PK animations are sized by. */
    fun getScreenW(): Int = screenW

    /**
     * Computed by getScreenWidth on first read and reused afterwards, so later width changes are
     * not seen.
     */
    internal val screenW by lazy { getScreenWidth(context) }

    companion object {
        const val Tag = "VoiceGameSvgManagerView : "
    }

    /**
     * Inside runOnMainScope it fetches the head bitmap with ImageLoader.fetchBitmapCropped,
     * passing 0 and 0 as given and icon_head_default as the fallback. It then binds the bitmap to
     * the entity slot named headKey. A null headUrl is handed to the loader unchanged.
     */
    internal fun setSvgBitmap(dynamicItem: SVGADynamicEntity, headUrl: String?, headKey: String) {
        runOnMainScope {
            val bitmap =
                ImageLoader.fetchBitmapCropped(
                    this@PkStartSvgManagerView.context,
                    headUrl,
                    0,
                    0,
                    R.drawable.icon_head_default
                )
            dynamicItem.setDynamicImage(bitmap, headKey)
        }
    }

    /**
     * Shortens content with ellipsizeWithDots(4), even when content is null, and draws the result
     * centred and white in the entity slot named key.
     */
    internal fun updateText(key: String?, content: String?, dynamicItem: SVGADynamicEntity) {
        val shot = content.ellipsizeWithDots(4)
        val textPaint = TextPaint().apply {
            textSize = 20f // 设置文字的大小
            textAlign = Paint.Align.CENTER
            color = Color.WHITE
        }
        dynamicItem.setDynamicText(shot, textPaint, key)
    }

    /**
     * The happy and normal variants differ only in base path, and both always set showShadow.
     */
    fun showHappyPkSvga(svgPath: String, isChange: Boolean, onPkSvgFinish: ((Boolean) -> Unit)? = null) =
        showPkSvga(
            svgaUrl = "https://img.resources.example/resource/mobile/pkFile/happy/",
            svgPath,
            isChange,
            showShadow = true,
            onPkSvgFinish
        )

    fun showNormalPkSvga(svgPath: String, isChange: Boolean, onPkSvgFinish: ((Boolean) -> Unit)? = null) =
        showPkSvga(
            svgaUrl = "https://img.resources.example/resource/mobile/activity/pk/",
            svgPath,
            isChange,
            showShadow = true,
            onPkSvgFinish
        )

    fun showPkSvga(
        svgaUrl: String,
        svgPath: String,
        isChange: Boolean,
        showShadow: Boolean,
        onPkSvgFinish: ((Boolean) -> Unit)? = null
    ) {
        downloadOrUseNetSVGA(
            DomainConfigManager.getInstance()
                .replaceResourceDomain(svgaUrl),
            svgPath,
            PkSvgaEntityLambda(
                this,
                onPkSvgFinish,
                isChange,
                showShadow,
            )
        )
    }

    /**
     * teamList is copied into a new ArrayList of nullable items, so later edits to the caller's
     * list do not reach the handler, and a null list stays null. mContext is handed on, not this
     * view's context. showS3RankPkSvga repeats this flow with its own base path and handler.
     */
    fun showS2RankPkSvga(
        mContext: Context,
        svgPath: String,
        isChange: Boolean,
        teamList: ArrayList<TeamListBean>?,
        isMystery: Boolean,
        onPkSvgFinish: ((Boolean) -> Unit)? = null
    ) {
        downloadOrUseNetSVGA(
            DomainConfigManager.getInstance()
                .replaceResourceDomain("https://img.resources.example/public/activity/2023/s2/appSvga/"),
            svgPath,
            S2RankSvgaEntityLambda(
                this,
                onPkSvgFinish,
                isChange,
                teamList?.let { ArrayList<TeamListBean?>(it) },
                isMystery,
                mContext
            )
        )
    }

    fun showS3RankPkSvga(
        mContext: Context,
        svgPath: String,
        isChange: Boolean,
        teamList: ArrayList<TeamListBean>?,
        isMystery: Boolean,
        onPkSvgFinish: ((Boolean) -> Unit)? = null
    ) {
        downloadOrUseNetSVGA(
            DomainConfigManager.getInstance()
                .replaceResourceDomain("https://img.resources.example/public/activity/2024/paragraph/liveRoom/appSvga/"),
            svgPath,
            S3RankPkSvgaHandler(
                this,
                onPkSvgFinish,
                isChange,
                teamList?.let { ArrayList<TeamListBean?>(it) },
                isMystery,
                mContext
            )
        )
    }

    fun showVideo3v3PkStartSvga(
        context: Context,
        headUrl: List<String>,
        isChange: Boolean,
        onPkSvgFinish: ((Boolean) -> Unit)? = null
    ) {
        // The file name is fixed, and headUrl goes to the handler as given, without a copy.
        val svga = "3v3_to_start.svga"
        downloadOrUseNetSVGA(
            DomainConfigManager.getInstance()
                .replaceResourceDomain("https://img.resources.example/resource/mobile/activity/pk/"),
            svga,
            Video3v3PkSvgaHandler(
                this,
                onPkSvgFinish,
                isChange,
                headUrl,
            )
        )
    }

    fun showVideoPkStartSvga(
        context: Context,
        leftImage: String?,
        rightImage: String?,
        leftText: String?,
        rightText: String?,
        isChange: Boolean,
        onPkSvgFinish: ((Boolean) -> Unit)? = null
    ) {
        val svga = "1v1_to_start.svga"
        // ShowVideoPkStartSvga receives leftText, rightText, then rightImage before leftImage.
        // This order is unlike this method's parameters, so keep both sides matched when changing
        // either.
        downloadOrUseNetSVGA(
            DomainConfigManager.getInstance()
                .replaceResourceDomain("https://img.resources.example/resource/mobile/activity/pk/"),
            svga,
            ShowVideoPkStartSvga(
                this,
                onPkSvgFinish,
                isChange,
                leftText,
                rightText,
                rightImage,
                leftImage,
            )
        )
    }

    fun showVideoPkStartSvgaNew(
        isChange: Boolean,
        onPkSvgFinish: ((Boolean) -> Unit)? = null
    ) {
        // Only isChange and the callback reach the handler, with no texts or images.
        downloadOrUseNetSVGA(
            DomainConfigManager.getInstance()
                .replaceResourceDomain("https://img.resources.example/resource/mobile/activity/pk/"),
            "game_pk_start.svga",
            ShowVideoPkStartSvgaNew(
                this,
                onPkSvgFinish,
                isChange,
            )
        )
    }

    /**
     * The end point is toView's screen centre. Example: toView at (100, 200) measuring 80 by 40
     * gives (140, 220). An unmeasured toView has sizes of 0, so the end point falls on its
     * top-left corner.
     */
    fun animToTagOnWindows(activity: Activity, tagView: View, toView: View, scale: Float) {
        val location = IntArray(2)
        toView.getLocationOnScreen(location)
        //以目标控件的中心点作为动画终点
        animToTagOnWindows(
            activity,
            tagView,
            (location[0] + toView.measuredWidth / 2f).toInt(),
            (location[1] + toView.measuredHeight / 2f).toInt(),
            scale
        )
    }

    /**
     * Animates a bitmap copy of tagView that is added on top of the decor view's children, and
     * leaves tagView itself untouched.
     */
    private fun animToTagOnWindows(
        activity: Activity, tagView: View,
        toX: Int, toY: Int, scale: Float
    ) {
        val location = IntArray(2)
        tagView.getLocationOnScreen(location)
        //获取动画的比例
        val toScaleX = scale
        val toScaleY = scale
        //确定缩放的中心点位置(相对于控件自身的位置比例)
        val pivotX = (toX - location[0]) * 1.0f / tagView.measuredWidth
        val pivotY = (toY - location[1]) * 1.0f / tagView.measuredHeight
        //创建动画
        val animation = ScaleAnimation(
            1f,
            toScaleX,
            1f,
            toScaleY,
            Animation.RELATIVE_TO_SELF,
            pivotX,
            Animation.RELATIVE_TO_SELF,
            pivotY
        )

        //获取tagView对应的图片
        val imageView = ImageView(activity)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        val bitmap = AppUtils.getViewBitmap(tagView)
        imageView.setImageBitmap(bitmap)
        //将imageView添加到android的根布局中，即decorView中
        val params =
            FrameLayout.LayoutParams(tagView.measuredWidth, tagView.measuredHeight)
        // The left and top margins put the copy at tagView's screen position, and they match only
        // while the decor view starts at the screen origin.
        params.setMargins(
            location[0],
            location[1],
            location[0] + tagView.measuredWidth,
            location[1] + tagView.measuredHeight
        )
        imageView.layoutParams = params
        val decorView =
            activity.window.decorView.rootView as FrameLayout
        decorView.addView(imageView)
        //执行动画
        animation.duration = 1000
        // fillAfter keeps the final scale until AnimationEndRemover takes the copy out of the
        // decor view at the end of the 1000 ms run.
        animation.fillAfter = true
        animation.setAnimationListener(AnimationEndRemover(decorView, imageView))
        imageView.startAnimation(animation)
    }

    /**
     * The flag is set before the player is stopped, so any handler that fires later returns early.
     * The safe call skips a missing player, and clearing its callback drops whatever callback it
     * held.
     */
    fun cleanup() {
        isDestroyed = true
        findViewById<SVGAImageView>(R.id.voiceGameSvg)?.apply {
            stopAnimation()
            clear()
            callback = null
        }
    }

    /**
     * Detaching runs cleanup, so pending play or finish handlers become no-ops.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cleanup()
    }

}
