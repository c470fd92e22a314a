/*
 * Inflates an icon-and-label layout and fills it from XML attributes: the image resource, the
 * label text and the icon size in dp. The icon size is applied on a posted call after
 * construction. setContentText and setShareImage change the label and the image later.
 */
package velnelio.m55lp.xizjl.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dpToPx

class DynamicShareItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var shareType: Int = 0

    init {
        val from = LayoutInflater.from(context)
        from.inflate(R.layout.view_item_dynamic_share, this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DynamicShareItemView)
        val sWidth = ta.getInt(R.styleable.DynamicShareItemView_dsImgWidth, 0)
        val sHeight = ta.getInt(R.styleable.DynamicShareItemView_dsImgHeight, 0)
        // A value of -1 means no image attribute was given, so the layout keeps its own image.
        val sImg = ta.getResourceId(R.styleable.DynamicShareItemView_dsImgRes, -1)
        val sText = ta.getString(R.styleable.DynamicShareItemView_dsText)

        ta.recycle()

        if (sImg != -1) {
            findViewById<ImageView>(R.id.shareIv).setImageResource(sImg)
        }
        if (sText != null) {
            findViewById<TextView>(R.id.shareTv).text = sText
        }
        // A missing width or height attribute yields 0, and that 0 is passed to dpToPx unchanged.
        post {
            val shareIv = findViewById<ImageView>(R.id.shareIv)
            val params = shareIv.layoutParams
            params.width = dpToPx(context, sWidth)
            params.height = dpToPx(context, sHeight)
            shareIv.layoutParams = params
        }
        // shareType is -1 after construction, replacing the 0 initializer.
        shareType = -1
    }

    fun setContentText(content: String) {
        findViewById<TextView>(R.id.shareTv).text = content
    }

    fun setShareImage(res: Int) {
        // The safe call does nothing if the layout has no shareIv.
        findViewById<ImageView>(R.id.shareIv)?.setImageResource(res)
    }
}
