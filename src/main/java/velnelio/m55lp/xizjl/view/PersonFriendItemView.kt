/*
 * Inflates a row with a number label and a name label and fills the name from an XML attribute.
 * Callers can then set the count, a reminder dot, a click action and a text colour. Colours are
 * applied in order: the dark-mode colour is set during construction, and a later setSkinColor call
 * replaces it on both labels.
 */
package velnelio.m55lp.xizjl.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import app.util.HomeHotHelper
import kotlin.jvm.JvmOverloads
import velnelio.m55lp.xizjl.R

@SuppressLint("Recycle")
class PersonFriendItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_person_center_friend_item,this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PersonFriendItemView)
        // Index 0 is the first attribute declared in the PersonFriendItemView styleable, and it is
        // the only index read here.
        val text = typedArray.getText(0)
        if (ZalvoTiaApplication.isDarkMode) {
            findViewById<TextView>(R.id.tvNumber).setTextColor(ContextCompat.getColor(context,R.color.color_f8f8f8))
            findViewById<TextView>(R.id.tvName).setTextColor(ContextCompat.getColor(context,R.color.color_f8f8f8))
        }
        findViewById<TextView>(R.id.tvName).setText(text)

        typedArray.recycle()
    }

    fun setDotVisible(visible:Boolean){
        findViewById<ImageView>(R.id.ivRemindDot)?.setVisibleOrGone(visible)
    }

    /**
     * A null count is shown as "0". The typeface is replaced only when the helper returns one;
     * otherwise the layout's own typeface stays.
     */
    fun setNumber(theNumber:Int?){
        val dinTypeface = HomeHotHelper.getDinTypeface(context)
        if (dinTypeface != null){
            findViewById<TextView>(R.id.tvNumber)?.typeface = dinTypeface
        }
        findViewById<TextView>(R.id.tvNumber).setText("${theNumber?:0}")
    }

    fun setOnclickItem(click:()->Unit){
        setOnClickListener { click.invoke() }
    }

    /**
     * Both labels always get the same colour. A null or empty string gives white. A string that
     * Color.parseColor rejects, such as "#12", throws, and the catch also falls back to white.
     */
    fun setSkinColor(color: String?){
        try {
            if (!TextUtils.isEmpty(color)) {
                findViewById<TextView>(R.id.tvNumber).setTextColor(Color.parseColor(color))
                findViewById<TextView>(R.id.tvName).setTextColor(Color.parseColor(color))
            } else {
                findViewById<TextView>(R.id.tvNumber).setTextColor(Color.WHITE)
                findViewById<TextView>(R.id.tvName).setTextColor(Color.WHITE)
            }
        } catch (e: Exception) {
            findViewById<TextView>(R.id.tvNumber).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.tvName).setTextColor(Color.WHITE)
        }

    }

}
