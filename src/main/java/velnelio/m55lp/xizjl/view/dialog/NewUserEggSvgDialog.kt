/*
 * Plays a two-stage prize animation for a drawn egg. The first stage plays the background
 * animation with the prize's egg image substituted. When it finishes, the second stage plays the
 * yellow egg animation carrying the prize picture from data.url and the prize name. currentPlay
 * tracks the stage, and canFinish only becomes true after the second stage ends, which gates both
 * tapping the container and the back key. If either animation entity is not loaded yet, the dialog
 * starts loading them and closes itself.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import app.live.overlay.SvgaFinishCallback
import app.util.ImageLoader
import app.util.LogUtil
import app.util.ScreenUtil3
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.NewUserNiuEggBean
import velnelio.m55lp.xizjl.databinding.NewUserEggSvgBinding
import velnelio.m55lp.xizjl.view.NewUserHelper
import velnelio.m55lp.xizjl.view.getScreenHeight
import velnelio.m55lp.xizjl.view.getScreenWidth
import com.opensource.svgaplayer.SVGADynamicEntity

/**
 * 新人砸蛋动画
 */
internal class NewUserEggSvgDialog(context: Context, val data: NewUserNiuEggBean.DataBean) : BaseDialog(context) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        NewUserEggSvgBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    /**
     * Both entities are read lazily, once per dialog. A null read here stays cached as null for
     * this instance, even if loading completes later.
     */
    private val backEntity by lazy { NewUserHelper.niudanAnim }
    private val yellowEntity by lazy { NewUserHelper.yellowEggAnim }
    private var bitmap: Bitmap? = null
    private var canFinish = false
    /**
     * currentPlay is 0 while the first animation plays and is raised to 1 just before the second
     * starts.
     */
    private var currentPlay = 0

    override fun getContentView(): Int {
        return R.layout.new_user_egg_svg
    }

    override fun initView() {
        super.initView()
        // If either animation is not loaded yet, loading starts and a posted dismiss closes the
        // dialog (a direct dismiss does nothing while show() is still creating it).
        if (null == backEntity || null == yellowEntity) {
            NewUserHelper.loadNewUserEggSvgRes().also { window?.decorView?.post { dismiss() } }
            return
        }

        binding.svgaGame.setCallback(object : SvgaFinishCallback() {
            override fun onFinished() { // 背后模型播完结束
                // Trace: the first onFinished sees 0, increments to 1 and starts the egg
                // animation. The second onFinished sees 1 and sets canFinish.
                if (currentPlay != 0) {
                    canFinish = true
                    LogUtil.debug("NewUserHelper : ", "播放结束 : 弹窗可关闭")
                } else {
                    LogUtil.debug("NewUserHelper : ", "扭蛋抽奖动画播放结束")
                    currentPlay++
                    playEggSvg()
                }
            }
        })
        // The prize bitmap is fetched now and kept for the second stage. If it is null, that stage
        // sets only the name text.
        bitmap = ImageLoader.fetchBitmap(context, data.url)
        // svg 砸蛋动画
        binding.svgaGame.setVideoItem(backEntity, SVGADynamicEntity().apply {
            // In the first stage, the image keyed "img_176" is replaced with the drawable that
            // getResultEgg picks for the prize gid.
            setDynamicImage(
                BitmapFactory.decodeResource(context.resources, getResultEgg(data.gid)),
                "img_176"
            )
        })
        binding.svgaGame.startAnimation()
        binding.llContainer.setOnClickListener {
            if (canFinish)
                dismiss()
        }
        // The container is sized to the screen width, and to the screen height when
        // getScreenHeight returns one. Assigning layoutParams back applies the change.
        binding.llContainer.layoutParams.apply {
            width = getScreenWidth(context)
            getScreenHeight(context)?.let { height = it }
        }.also { binding.llContainer.layoutParams = it }
    }

    /**
     * Maps a prize gid to an egg drawable. Any gid not listed falls back to icon_egg_jiubi_100,
     * the same image used for gid 100.
     */
    private fun getResultEgg(eggId: Long): Int {
        var resultEgg = R.drawable.icon_egg_jiubi_100
        when (eggId) {
            800003L -> {
                resultEgg = R.drawable.icon_egg_vip_2
            }
            800002L -> {
                resultEgg = R.drawable.icon_egg_vip_3
            }
            1L -> { // 钻石
                resultEgg = R.drawable.icon_egg_zuan_1k
            }
            2L -> { // 钻石
                resultEgg = R.drawable.icon_egg_zuan_2k
            }
            100L -> {
                resultEgg = R.drawable.icon_egg_jiubi_100
            }
            200L -> {
                resultEgg = R.drawable.icon_egg_jiubi_200
            }
            500L -> {
                resultEgg = R.drawable.icon_egg_jiubi_500
            }
            1000L -> {
                resultEgg = R.drawable.icon_egg_jiubi_1k
            }
            10000L -> {
                resultEgg = R.drawable.icon_egg_jiubi_10k
            }
            100000L -> {
                resultEgg = R.drawable.icon_egg_jiubi_10w
            }
            2021101801L -> {
                resultEgg = R.drawable.icon_egg_frame
            }
            33L -> {
                resultEgg = R.drawable.icon_egg_bubble
            }
        }
        return resultEgg
    }

    /**
     * The back key does nothing until the second animation has finished.
     */
    override fun onBackPressed() {
        if (canFinish)
            super.onBackPressed()
    }

    /**
     * 播放砸开蛋蛋 SVG
     */
    private fun playEggSvg() {
        // The second stage widens the view to the screen width, requests a layout, then swaps in
        // the yellow entity with its dynamic content before starting.
        binding.svgaGame.apply {
            layoutParams.width = ScreenUtil3.getScreenWidth(context)
            requestLayout()
            setVideoItem(yellowEntity, setUpDynamicEntity())
        }.startAnimation()
    }

    /**
     * 设置动画的动态图片和文字
     */
    private fun setUpDynamicEntity(): SVGADynamicEntity = SVGADynamicEntity().apply {
        val textPaint = TextPaint().also {
            it.color = Color.WHITE
            it.textSize = context.resources.getDimensionPixelSize(R.dimen.ns_textsize_8).toFloat()
        }
        // The image keyed "1" is replaced only when a bitmap was fetched. The name goes under
        // "img_15" and shows "--" when it is null.
        if (null != bitmap)
            setDynamicImage(bitmap!!, "1")
        setDynamicText(data.name ?: "--", textPaint, "img_15")
        textPaint.textAlign = Paint.Align.CENTER
    }

    override fun setOnBackgroundDismiss(): Boolean = false
}
