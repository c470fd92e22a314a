/*
 * Shows a two-page tap-through guide over a live room, pinning its hint images to screen positions
 * passed in the launching intent. Each of the three int-array extras is optional, and its image is
 * only moved when the array is present. Taps on the full-screen touch layer first swap page one
 * for page two, then finish with RESULT_CODE_GUIDE and no exit animation.
 */
package velnelio.m55lp.xizjl.activity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ScreenUtil3
import app.statusbar.core.StatusBarUtil
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class MBLiveRoomGuideActivity : BaseActivity() {
    override fun initViews() {
        super.initViews()
        StatusBarUtil.setTransparent(this, null)
        StatusBarUtil.setLightStatusBar(this)
        // Each array is read as an x,y pair: index 0 feeds the horizontal margin and index 1 the
        // vertical one, so a passed array needs at least one or two elements.
        val attention = intent.getIntArrayExtra("attention_location")
        val online = intent.getIntArrayExtra("onlineuser_location")
        val more = intent.getIntArrayExtra("more_location")
        if (attention!=null) {
            val params = findViewById<ImageView>(R.id.iv_attention).layoutParams as ConstraintLayout.LayoutParams
            // Margins are set on the existing params object without a later requestLayout or
            // reassignment, so they only take effect because this runs before the first layout
            // pass.
            params.leftMargin = attention[0] - dpToPx(2)
            params.topMargin = attention[1] + dpToPx(2)
        }
        if (more!=null) {
            val params = findViewById<ImageView>(R.id.guide_more).layoutParams as ConstraintLayout.LayoutParams
            // The right margin is measured from the screen edge. For example, with a 1080 px wide
            // screen, more[0] = 900 and 53 dp = 159 px at density 3, the margin is 1080 - 900 -
            // 159 = 21 px.
            params.rightMargin = ScreenUtil3.getScreenWidthPx(this) - more[0] - dpToPx(53)
        }
        if (online!=null) {
            val params = findViewById<ImageView>(R.id.iv_guide_onlineuser).layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = online[0] - dpToPx(4)
            params.topMargin = online[1] -dpToPx(4)
        }
        // The first tap switches to the second guide page, the next one closes the guide
        findViewById<RelativeLayout>(R.id.rl_guide_touch).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The check relies on page one being visible in the layout at first; if it starts
                // hidden, the first tap closes the guide.
                if (findViewById<ConstraintLayout>(R.id.guide_page1).visibility == View.VISIBLE) {
                    findViewById<ConstraintLayout?>(R.id.guide_page1).setVisibleOrGone(false)
                    findViewById<ConstraintLayout?>(R.id.guide_page2).setVisibleOrGone(true)
                } else {
                    setResult(RESULT_CODE_GUIDE)
                    finish()
                    overridePendingTransition(0,0)
                }
            }
        })
    }


    override fun setContentView() {
        setContentView(R.layout.mblive_room_guide_pic)
    }

    companion object {
        /**
         * The launching screen gets this code through onActivityResult when the guide closes after
         * page two.
         */
        const val RESULT_CODE_GUIDE = 0x458
    }
}
