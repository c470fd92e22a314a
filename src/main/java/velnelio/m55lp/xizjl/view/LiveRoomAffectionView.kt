/*
 * Inflates a banner that shows two avatars and an HTML-formatted message, slides it in from the
 * left, then hides it after a delay given in the data. When it hides itself, it calls the optional
 * goneBack callback so the owner can react.
 */
package velnelio.m55lp.xizjl.view

import android.animation.ObjectAnimator
import android.content.Context
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.AppGlobals
import app.util.ImageLoader
import com.makeramen.roundedimageview.RoundedImageView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.UserAffectionBean

class LiveRoomAffectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Called after the delayed runnable has hidden the view, not when show is called.
     */
    var goneBack: (() -> Unit)? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.mb_item_affection_layout, this)
    }

    fun show(dataBean: UserAffectionBean) {
        ImageLoader.loadSimpleCache(context, dataBean.userHead, findViewById<RoundedImageView>(R.id.userLeftHead))
        ImageLoader.loadSimpleCache(context, dataBean.anchorHead, findViewById<RoundedImageView>(R.id.userRightHead))
        // With an empty or null desc, the text view keeps whatever it showed before.
        if (!TextUtils.isEmpty(dataBean.desc)) {
            val spanned: Spanned = Html.fromHtml(dataBean.desc, null, null);
            findViewById<TextView>(R.id.userAffectionContent).text = spanned
        }
        // Starts one screen short side to the left, fully off-screen on a portrait phone, and
        // slides to its resting place over one second.
        ObjectAnimator.ofFloat(this, "translationX", -AppGlobals.getScreenShortSide(AppGlobals.appContext).toFloat(), 0F).apply {
            duration = 1000
            start()
        }
        visibility = View.VISIBLE
        // delayTime is in seconds: a value of 3 hides the view 3000 ms later.
        postDelayed(runnable, dataBean.delayTime * 1000L)
    }

    /**
     * Built when the view is constructed, so it already exists when show first posts it.
     */
    private val runnable = Runnable {
        visibility = View.GONE
        goneBack?.invoke()
    }



}
