/*
 * Shows a bottom dialog that promotes the greeting settings. show(flag, text) plays one of two
 * SVGA animations, fills the text and resizes the layout. Flag 401 picks the first variant, and
 * any other value picks the second. The settings button either hands the tap to the listener or
 * opens the settings page, and then dismisses. Dismissing stops and clears the animation and
 * releases the parser.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.input.DialogCallback
import app.util.ClickGuard
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity
import velnelio.m55lp.xizjl.activity.SubPageActivity
import velnelio.m55lp.xizjl.fragment.tencentim.TimGreetSettingFragment
import velnelio.m55lp.xizjl.view.launchInScope
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class SayHelloSettingDialog(
    val mContext: Context,
    val listener: DialogCallback? = null
) : BaseDialog(mContext) {

    /**
     * The parser is fetched lazily through initSvgParser and nulled in onDismiss, so each show
     * fetches it again.
     */
    private var svgParser: SVGAParser? = null

    private fun initSvgParser() {
        if (svgParser == null) {
            svgParser = SVGAParser.shareParser()
        }
    }

    override fun getContentView() = R.layout.dialog_say_hello_settings

    override fun isBottom() = true

    override fun getWindows(window: Window?) {
        window?.setWindowAnimations(R.style.NullAnimationDialog)
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<RoundTextView>(R.id.say_hello_setting_to_settings_tv).setOnClickListener {
            // If the Activity is finishing, the tap does nothing at all, including the dismiss.
            if (mContext is Activity) {
                if (mContext.isFinishing) return@setOnClickListener
            }
            // Inside the live room with a listener, the listener handles the tap; anywhere else
            // SubPageActivity opens TimGreetSettingFragment with type 2.
            if (mContext is MBLiveRoomActivity && listener != null) {
                listener.callback()
            } else {
                val intent = Intent(mContext, SubPageActivity::class.java)
                intent.putExtra("CLASSFRAMENT", TimGreetSettingFragment::class.java)
                val bundle = Bundle()
                bundle.putInt("type", 2)
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }
            // Dismiss runs after either branch.
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        findViewById<SVGAImageView>(R.id.say_hello_setting_iv).stopAnimation()
        findViewById<SVGAImageView>(R.id.say_hello_setting_iv).clear()
        svgParser = null
    }

    /**
     * All sizes come from one dp height. Flag 401 uses 311dp and any other flag uses 331dp. The
     * children then get fixed fractions of that height, and toInt truncates each one.
     */
    fun setMarginTop(sayHelloFlag: Int) {
        val layoutParams =
            findViewById<RoundConstraintLayout>(R.id.layout).layoutParams as FrameLayout.LayoutParams
        val height = ClickGuard.dpToPx(mContext, if (sayHelloFlag == 401) 311f else 331f)
        layoutParams.height = height
        findViewById<RoundConstraintLayout>(R.id.layout).layoutParams = layoutParams
        // For example, if dpToPx returns 933, the title margin is 55.98, which truncates to 55,
        // and the button reuses that same 55.
        val topMargin1 = height * 0.06f
        val layoutParams1 =
            findViewById<TextView>(R.id.say_hello_setting_title_tv).layoutParams as ConstraintLayout.LayoutParams
        val topMargin2 = topMargin1.toInt()
        layoutParams1.topMargin = topMargin2
        findViewById<TextView>(R.id.say_hello_setting_title_tv).layoutParams = layoutParams1
        val layoutParams2 =
            findViewById<View>(R.id.say_hello_setting_bg).layoutParams as ConstraintLayout.LayoutParams
        // With a height of 933, the 401 branch gives the background 354 tall at 167 down. With a
        // height of 993, the other branch gives 347 at 168.
        if (sayHelloFlag == 401) {
            layoutParams2.height = (height * 0.38f).toInt()
            layoutParams2.topMargin = (height * 0.18f).toInt()
        } else {
            layoutParams2.height = (height * 0.35f).toInt()
            layoutParams2.topMargin = (height * 0.17f).toInt()
        }
        findViewById<View>(R.id.say_hello_setting_bg).layoutParams = layoutParams2
        val layoutParams3 =
            findViewById<TextView>(R.id.say_hello_setting_content_tv).layoutParams as ConstraintLayout.LayoutParams
        // The content gap is 3% of the height, so 933 gives 27.
        layoutParams3.topMargin = (height * 0.03f).toInt()
        findViewById<TextView>(R.id.say_hello_setting_content_tv).layoutParams = layoutParams3
        val layoutParams4 =
            findViewById<RoundTextView>(R.id.say_hello_setting_to_settings_tv).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = height
        layoutParams4.topMargin = topMargin2
        findViewById<RoundTextView>(R.id.say_hello_setting_to_settings_tv).layoutParams =
            layoutParams4
    }

    /**
     * super.show runs first so the dialog is up before the decode starts and before its views are
     * changed.
     */
    fun show(sayHelloFlag: Int, contentString: String?) {
        super.show()
        val resName =
            if (sayHelloFlag == 401) "say_hello_setting_1.svga" else "say_hello_setting_2.svga"
        launchInScope {
            initSvgParser()
            svgParser?.decodeFromAssets(resName, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // The animation is applied only when the context is an Activity that is not
                    // finishing. Any other context never plays it.
                    if (mContext != null && mContext is Activity) {
                        if (mContext.isFinishing) return
                        findViewById<SVGAImageView>(R.id.say_hello_setting_iv).setVideoItem(
                            videoItem
                        )
                        findViewById<SVGAImageView>(R.id.say_hello_setting_iv).startAnimation()
                    }
                }

                // Decode errors are ignored, so the animation view stays empty.
                override fun onError() {

                }
            })
        }
        // The text and layout are set right after the decode is launched, without waiting for it
        // to finish.
        findViewById<TextView>(R.id.say_hello_setting_content_tv).text = contentString
        setMarginTop(sayHelloFlag)
    }

}
