/*
 * Inflates a personal-center menu row whose icon and title come from XML attributes or from
 * setters. Runtime calls can swap the icon through Glide, show a reminder dot or a time-over
 * badge, change the title and set the row's click handler.
 */
package velnelio.m55lp.xizjl.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundTextView

@SuppressLint("Recycle")
class PersonCenterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var mContext: Context? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_person_center_item, this)
        mContext = context
        // The styleable is read by raw index: 0 is the icon, 1 is the title, 2 and 3 are booleans.
        // This depends on the attribute order in the declared PersonCenterItemView styleable.
        val mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.PersonCenterItemView)
        val title: CharSequence? = mTypedArray.getText(1)
        val backImgRes: Int = mTypedArray.getResourceId(0, -1)
        // These flags are read but not applied
        mTypedArray.getBoolean(2, true)
        mTypedArray.getBoolean(3, true)
        // -1 means no icon attribute, so the layout's own image stays.
        if (backImgRes != -1) {
            findViewById<ImageView>(R.id.ivIcon).setImageResource(backImgRes)
        }
        // Without a title attribute, the layout's default title text is kept.
        if (title != null) {
            findViewById<TextView>(R.id.tvTitle).text = title
        }
        mTypedArray.recycle()
    }

    fun setDotVisible(visible: Boolean) {
        findViewById<ImageView>(R.id.ivRemindDot)?.setVisibleOrGone(visible)
    }

    fun setImg(srcId: Int) {
        // mContext is set in init, so after construction this check always passes; the image is a
        // resource id loaded by Glide.
        if (mContext != null) Glide.with(mContext!!).load(srcId).into(findViewById<ImageView>(R.id.ivIcon))
    }

    fun setOnclickItem(click: () -> Unit) {
        setOnClickListener { click.invoke() }
    }

    /**
     * The text is set even when the badge is being hidden, so the default "" clears any earlier
     * content.
     */
    fun setTimeOver(visible: Boolean, overContent: String = "") {
        findViewById<RoundTextView>(R.id.tvRemindTimeOver)?.setVisibleOrGone(visible)
        findViewById<RoundTextView>(R.id.tvRemindTimeOver)?.text = overContent
    }

    fun setTitleText(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    /**
     * String overload passes the value straight to Glide's load, for example a URL.
     */
    fun setImg(srcId: String) {
        if (mContext != null) Glide.with(mContext!!).load(srcId).into(findViewById<ImageView>(R.id.ivIcon))
    }
}
