/*
 * Shows a dialog with a title, an OK button, an optional description and three fixed gift slots,
 * each made of an icon loaded through ImageLoader and an amount text. initView finds the views and
 * keeps them in nullable fields. The setters change the screen only after initView has run,
 * because before that the safe calls skip the text. Taps on the OK button and the dismiss handler
 * report numeric types to onClickCallback. When AppConfig's gray model is on, a paint layer is
 * applied to the whole window.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.AppConfig
import app.util.ImageLoader
import app.util.RoomNavigator
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundTextView
import java.net.MalformedURLException

class SignSuccessDialog : BaseDialog {
    private var btn_ok: RoundTextView? = null
    private var iv_clode: View? = null
    private var tv_gift_desc: TextView? = null
    private var iv_gift_icon1: ImageView? = null
    private var tv_gift_num1: TextView? = null
    private var iv_gift_icon2: ImageView? = null
    private var tv_gift_num2: TextView? = null
    private var iv_gift_icon3: ImageView? = null
    private var tv_gift_num3: TextView? = null
    private var tv_title: TextView? = null
    private val mDialogWith = 0.75f
    private val mOnKeyDown = true
    /**
     * Returned by setOnBackgroundDismiss, so setIsCancel only has an effect if it is called before
     * BaseDialog reads that value.
     */
    private var isCancel = true

    private var mContext: Context? = null

    constructor(context: Context) : super(context) {
        mContext = context
    }


    override fun getContentView(): Int {
        return R.layout.dialog_sign_success
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        iv_clode = findViewById(R.id.iv_clode)
        tv_title = findViewById(R.id.tv_title)
        iv_gift_icon1 = findViewById(R.id.iv_gift_icon1)
        tv_gift_num1 = findViewById(R.id.tv_gift_num1)
        iv_gift_icon2 = findViewById(R.id.iv_gift_icon2)
        tv_gift_num2 = findViewById(R.id.tv_gift_num2)
        iv_gift_icon3 = findViewById(R.id.iv_gift_icon3)
        tv_gift_num3 = findViewById(R.id.tv_gift_num3)
        tv_gift_desc = findViewById(R.id.tv_gift_desc)
        btn_ok = findViewById(R.id.btn_ok)
    }

    // Widens the line spacing when the last line of the text is a number
    private fun handLineSpacing(num: String?, textView: TextView?) {
        // Only multi-line text is checked. For "Coins\n20" the last part "20" is all digits, so
        // the spacing multiplier becomes 1.15. For "20" alone, or for "Coins\n" with an empty last
        // part, nothing changes. The spacing is never set back, so a later value on the same view
        // keeps 1.15.
        if (num != null && num.contains("\n")) {
            val split = num.split("\n")
            if (split.isNotEmpty()) {
                val lastStr = split[split.size - 1]
                if (!TextUtils.isEmpty(lastStr) && TextUtils.isDigitsOnly(lastStr)) {
                    textView?.setLineSpacing(0f, 1.15f)
                }
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        iv_clode?.setOnClickListener {
            dismiss()
        }

        btn_ok?.setOnClickListener {
            dismiss()
            // The dialog is dismissed first, and then type 1 is reported. Nothing is sent when no
            // callback is set.
            onClickCallback?.onClickType(1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The gray layer is set up before super.onCreate runs.
        setAppTheme()
        super.onCreate(savedInstanceState)
    }

    override fun setDialogWith(): Float {
        return mDialogWith
    }

    override fun setOnKeyDown(): Boolean {
        return mOnKeyDown
    }

    override fun setOnBackgroundDismiss(): Boolean {
        return isCancel
    }

    fun setIsCancel(isCancel: Boolean) {
        this.isCancel = isCancel
    }


    fun setCommonStyle(title: String?, btnText: String?) {
        tv_title?.text = title

        btn_ok?.text = btnText
    }

    fun setGiftInfo1(url: String?, num: String?) {
        tv_gift_num1?.text = num
        handLineSpacing(num, tv_gift_num1)

        ImageLoader.loadImage(context, url, iv_gift_icon1)
    }

    fun setGiftInfo2(url: String?, num: String?) {
        tv_gift_num2?.text = num
        handLineSpacing(num, tv_gift_num2)

        ImageLoader.loadImage(context, url, iv_gift_icon2)
    }

    fun setGiftInfo3(url: String?, num: String?) {
        tv_gift_num3?.text = num
        handLineSpacing(num, tv_gift_num3)

        ImageLoader.loadImage(context, url, iv_gift_icon3)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Reports type 16 whenever this handler runs. Nothing is sent if onClickCallback is null.
        onClickCallback?.onClickType(16)
    }

    fun setDesc(desc: String?) {
        // Null or empty text hides the description with GONE, so it takes no room in the layout.
        // The previous text stays in the view.
        if (!TextUtils.isEmpty(desc)) {
            tv_gift_desc?.text = desc
            tv_gift_desc?.visibility = View.VISIBLE
        } else {
            tv_gift_desc?.visibility = View.GONE
        }

    }


    fun setAppTheme() {
        val appConfig = AppConfig.getInstance()
        // Only a gray model value of 1 turns on the layer. Any other value leaves the theme
        // unchanged.
        if (appConfig.getGrayAppModel() == 1) {
            setGrayTheme()
        }
    }

    fun setGrayTheme() {
        val window = getWindow()
        // The whole decor view is drawn through a hardware layer using the paint from
        // RoomNavigator, so every child view passes through that paint.
        if (window != null) window.decorView.setLayerType(
            View.LAYER_TYPE_HARDWARE,
            RoomNavigator.getLayerPaint()
        )
    }


    override fun setOnClickCallback(onClickCallback: BaseDialog.OnClickCallback?): BaseDialog {
        // Returns this so the call can be chained after construction.
        this.onClickCallback = onClickCallback
        return this
    }
}
