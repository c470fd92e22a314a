/*
 * Inflates a layout with two side-by-side ImageViews and two team TextViews, and showVoiceGame
 * resizes and restyles them for one of two game modes before showing the view. Both ImageViews get
 * the same width, a fraction of the screen width, and a height taken from wheatHeight when it is
 * positive or else from a fixed ratio of that width. The love mode uses backgrounds set by
 * resource id, a dp top margin and zero image offsets. The PK mode decodes its backgrounds through
 * getDrawble, scales its margin and offsets by screen width, and passes true to setTeamHighlight.
 * wheatHeight is read only inside showVoiceGame, so it must be set before that call to have any
 * effect.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import java.io.InputStream

import velnelio.m55lp.xizjl.R

/**> desc :  声音游戏 (PK 、我要婚嫁)
 */
class VoiceGameAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating with this as the root attaches the layout's children to this view, which is
        // what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_voice_game_animation,this)
    }

    companion object {
        const val VOICE_GAME_LOVE = 0 // 我要婚嫁
        const val VOICE_GAME_PK = 1 // PK
    }
    /**
     * When positive, this overrides the ratio-based image height in showVoiceGame, plus 50 in love
     * mode or plus 160 in PK mode; a value of 0 or less keeps the ratio.
     */
    var wheatHeight = 0
    /**
     * This is written only by showVoiceGame, and it selects which when branch runs.
     */
    private var currentType = VOICE_GAME_LOVE
    fun clear() {
        this@VoiceGameAnimationView.setVisibleOrGone(false)
    }

    /**
     * Decodes a raw resource stream at RGB_565, which uses two bytes per pixel and has no alpha
     * channel, then wraps the bitmap with this view's resources; use closes the stream even if
     * decoding throws.
     */
    fun getDrawble(id: Int) : BitmapDrawable{
        val options = BitmapFactory.Options()
        //实例化一个BitmapFactory.Options对象 为了设置一些属性,非常关键  RGB_565 相对于另外一个ARGB_8888来说。占用内存减少了一半。
        options.inPreferredConfig = Bitmap.Config.RGB_565
        options.inPurgeable = true
        options.inInputShareable = true
        //这两个属性为图片在内存中不进行存储字节码 ，而且系统回内存不足时可回收
        //获取资源图片
        val `is`: InputStream = resources.openRawResource(id)
        val bitmap = `is`.use { BitmapFactory.decodeStream(it,null, options) }
        return  BitmapDrawable(resources, bitmap)
    }
    /**
     * @param type 我要婚嫁 PK
     */
    fun showVoiceGame(type: Int){
        currentType = type
        if(context == null){
            return
        }
        val screenWidth = getScreenWidth(context)
        // Any type other than the two constants leaves size, images and visibility unchanged,
        // though currentType still records it.
        when (currentType) {
            VOICE_GAME_LOVE -> {
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = dpToPx(context, 26)
                }

                val leftIv = findViewById<ImageView>(R.id.ivVoiceGameAnimationLeft)
                // For example, on a 1080 px screen the width is (1080*0.4853).toInt() = 524 and
                // the height is 524*1.071 → 561, or 350 when wheatHeight is 300.
                val heightAdaper : (Int) -> Int = { basis ->
                    if(wheatHeight > 0){
                            wheatHeight + 50
                    }else {
                            (basis * 1.071).toInt()
                    }
                }
                // Both image views get the same width and height from the same formula.
                leftIv.run {
                    var params = layoutParams
                    val width = (screenWidth * 0.4853).toInt()
                    params.width = width
                    params.height = heightAdaper(width)
                    layoutParams = params
                }
                val rightIv = findViewById<ImageView>(R.id.ivVoiceGameAnimationRight)

                rightIv.run {
                    var params = layoutParams
                    val width = (screenWidth * 0.4853).toInt()
                    params.width = width
                    params.height = heightAdaper(width)
                    layoutParams = params
                }
                // The left view passes only a left lambda and the right view only a right lambda,
                // and both return 0 in this mode.
                leftIv.setImageOffset(1, left = { _ ->
                    0
                },)
                rightIv.setImageOffset(2, right = { _ ->
                    0
                },)

                leftIv.setBackgroundResource(R.drawable.icon_liveroom_micbg_left)
                rightIv.setBackgroundResource(R.drawable.icon_liveroom_micbg_right)
                setTeamHighlight(false,findViewById<TextView>(R.id.tvRed),findViewById<TextView>(R.id.tvBlue))
                this@VoiceGameAnimationView.setVisibleOrGone(true)
            }
            VOICE_GAME_PK -> {
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // Unlike love mode, this margin scales with screen width: a 1080 px screen
                    // gives 43.
                    topMargin = (screenWidth * 0.04).toInt()
                }
                val leftIv = findViewById<ImageView>(R.id.ivVoiceGameAnimationLeft)
                // For example, on a 1080 px screen the width is 508 and the height is 508*1.23 →
                // 624, or 460 when wheatHeight is 300.
                val heightAdaper : (Int) -> Int = { basis ->
                    if(wheatHeight > 0){
                            wheatHeight + 160
                    }else {
                            (basis * 1.23).toInt()
                    }
                }
                leftIv.run {
                    var params = layoutParams
                    val width = (screenWidth * 0.471).toInt()
                    params.width = width
                    params.height = heightAdaper(width)
                    layoutParams = params
                }
                val rightIv = findViewById<ImageView>(R.id.ivVoiceGameAnimationRight)
                rightIv.run {
                    var params = layoutParams
                    val width = (screenWidth * 0.471).toInt()
                    params.width = width
                    params.height = heightAdaper(width)
                    layoutParams = params
                }
                // Each offset is 1.6% of the screen width, which is 17 px on a 1080 px screen.
                leftIv.setImageOffset(1, left = { _ ->
                    (screenWidth * 0.016).toInt()
                },)
                rightIv.setImageOffset(2, right = { _ ->
                    (screenWidth * 0.016).toInt()
                },)
                // These backgrounds are decoded through getDrawble at RGB_565, whereas the
                // love-mode backgrounds are set straight from resource ids.
                leftIv.background =
                    getDrawble(R.drawable.ic_voice_game_pk_left_bg)
                rightIv.background =
                    getDrawble(R.drawable.ic_voice_game_pk_right_bg)
                setTeamHighlight(true,findViewById<TextView>(R.id.tvRed),findViewById<TextView>(R.id.tvBlue))
                this@VoiceGameAnimationView.setVisibleOrGone(true)
            }
        }
    }
}
