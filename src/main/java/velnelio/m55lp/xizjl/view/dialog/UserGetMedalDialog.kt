/*
 * Announces a medal the user has earned: show(bean) puts the medal picture and name on screen and
 * starts a repeating linear rotation beneath it, while the go button leads to the medal wall page.
 * That page opens as a WebActivityDialog when a live room is active and as an AdvertiseActivity
 * otherwise, and both routes build the URL with DomainConfigManager and append the current uid.
 * The close button and the go button both dismiss the dialog before doing anything else.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.content.Intent
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.AppGlobals
import app.util.DomainConfigManager
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AdvertiseActivity
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.ActivityInformation
import velnelio.m55lp.xizjl.bean.NewUserPaySuccessBean

class UserGetMedalDialog(val mContext: Context) : BaseDialog(mContext) {

    /**
     * Holds the bean from the latest show() call; only show() reads it.
     */
    private var newUserPaySuccessBean: NewUserPaySuccessBean? = null

    override fun getContentView(): Int {
        return R.layout.dialog_user_get_medal
    }

    override fun getWindows(windows: Window?) {
        super.getWindows(windows)
        windows?.setWindowAnimations(R.style.DialogScaleAnim)
    }

    override fun isCenter(): Boolean {
        return true
    }

    override fun initEvents() {
        super.initEvents()
        val ivClose = findViewById<ImageView>(R.id.iv_close_dialog)
        ivClose?.setOnClickListener{
            dismiss()
        }
        val ivGo = findViewById<ImageView>(R.id.iv_go_user_medal)
        ivGo?.setOnClickListener{
            dismiss()
            // In a live room (isLiveRoomActive), the page opens in an in-app web dialog and the query also carries the
            // user token. Otherwise it opens as a separate activity with only the uid.
            if (ZalvoTiaApplication.isLiveRoomActive){
                val actInfo = ActivityInformation()
                actInfo.activity_type = 2
                actInfo.openType = 0
                actInfo.curGeneration = 0
                actInfo.totalGeneration = 0
                actInfo.activity_name = "勋章墙"
                actInfo.showTitle = true
                actInfo.titleBackcolorId = R.color.color_333333
                actInfo.titleRoundSize = R.dimen.dp_15
                actInfo.titleRightIsShow = true
                actInfo.titleRightType = 1
                var posterUrl = DomainConfigManager.getInstance().replaceDomain("https://www.streamsite.example/mobileapp/mobile_load/honorLive")
                // AppGlobals.mUserBase is asserted non-null here, so a missing user throws before
                // the page opens; a uid of 42 and a token of abc give a URL ending in
                // ?uid=42&token=abc.
                posterUrl += "?uid=${AppGlobals.mUserBase!!.uid}"
                AppGlobals.mUserBase?.let {
                    posterUrl += "&token=${it.token}"
                }
                actInfo.posterurl = posterUrl
                WebActivityDialog.create(mContext, actInfo, null, "", false)
            }else{
                var url = DomainConfigManager.getInstance().replaceDomain("https://www.streamsite.example/mobileapp/mobile_load/honorIndex")
                url += "?uid=${AppGlobals.mUserBase!!.uid}"
                // The extras carry the page title, share flag, right-button type, title background
                // colour resource and back-to-web flag, and their string keys must match the names
                // AdvertiseActivity reads.
                val intent : Intent = Intent(mContext, AdvertiseActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("title", "勋章墙")
                intent.putExtra("desc", "勋章墙")
                intent.putExtra("noShare", false)
                intent.putExtra("rightType", 1)
                intent.putExtra("titleBgColor", R.color.color_212223)
                intent.putExtra("isBackToWeb", true)
                mContext?.startActivity(intent)
            }
        }
    }

    override fun widthIsWrapContent(): Boolean {
        return true
    }

    fun show(bean: NewUserPaySuccessBean?){
        // The dialog is shown first and its views are filled afterwards.
        super.show()
        newUserPaySuccessBean = bean
        // With a null bean the dialog still appears, but its image and name are not set and no
        // animation runs.
        newUserPaySuccessBean?.let {
            ImageLoader.loadDefaultPlaceholder(mContext, it.pic, findViewById(R.id.iv_user_medal))
            val tvName = findViewById<TextView>(R.id.tv_user_medal_name)
            tvName.text = it.name
            // The rotation is defined by the user_medal_rotate_repeat resource, and the linear
            // interpolator keeps its speed constant so each repeat runs at the same rate with no
            // easing.
            val ani = AnimationUtils.loadAnimation(mContext, R.anim.user_medal_rotate_repeat)
            val lin = LinearInterpolator()
            ani.interpolator = lin  // 设置加入动画的加载速度，类似勻速，缓慢，急速
            findViewById<ImageView>(R.id.iv_user_medal_bottom_bg).startAnimation(ani)
        }
    }
}
