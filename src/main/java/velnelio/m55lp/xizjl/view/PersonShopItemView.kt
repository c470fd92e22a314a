/*
 * Inflates a shop entry with an icon, a name, a reminder dot and a click action. The icon and name
 * come from XML attributes when the view is built, and setText can replace the name later.
 */
package velnelio.m55lp.xizjl.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads
import velnelio.m55lp.xizjl.R

@SuppressLint("Recycle")
class PersonShopItemView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_person_center_shop_item,this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PersonShopItemView)
        // In the PersonShopItemView styleable, index 1 holds the name text and index 0 the icon
        // resource.
        val text = typedArray.getText(1)
        val imgRes =  typedArray.getResourceId(0, -1)
        // A value of -1 means no icon attribute was given, which leaves the layout's own image in
        // place.
        if (imgRes!=-1){
            findViewById<ImageView>(R.id.ivTop).setImageResource(imgRes)
        }
        findViewById<TextView>(R.id.tvName).setText(text)

        typedArray.recycle()
    }

    fun setDotVisible(visible:Boolean){
        findViewById<ImageView>(R.id.ivRemindDot)?.setVisibleOrGone(visible)
    }

    fun setOnclickItem(click:()->Unit){
        setOnClickListener { click.invoke() }
    }
    fun setText(text:String){
        findViewById<TextView>(R.id.tvName)?.setText(text)
    }
}
