/*
 * Shows a queue of insert ads one after another in a dialog-style screen, with each ad drawn as a
 * static image or an SVGA animation. The ad list arrives serialized under the "data" extra, and
 * currentShowAd indexes the ad on screen. initViews reads the list and calls initView, which sizes
 * the views, sets close behaviour from ad_mutual_logic, and starts loading the image. finish is
 * overridden to step to the next ad and only really closes after the last one, so every close
 * path, including an ad tap, goes through it. A loading group stays visible until the image or
 * animation load ends, whether it succeeds or fails.
 */
package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import app.constants.EnterFromSource
import app.core.AppCnfSpHelper
import app.util.ClickGuard
import app.util.ImageLoader
import app.util.RoomNavigator
import app.statusbar.core.StatusBarUtil
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AdvertByPositiondata
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.view.getScreenWidth
import java.net.URL

class MainInsertDialogActivity:BaseActivity(),View.OnClickListener {

    /**
     * Read once in initViews and never changed afterwards; every per-ad lookup indexes into it
     * with currentShowAd.
     */
    private var advertDatas: java.util.ArrayList<AdvertByPositiondata>? = null
    /**
     * Starts at 0, and only finish increases it, one step per dismissed ad.
     */
    private var currentShowAd = 0

    companion object {
        /**
         * The list goes into the intent as a Serializable extra, which is what initViews reads
         * back with getSerializableExtra.
         */
        fun startActivity(context: Context,data:java.util.ArrayList<AdvertByPositiondata>){
            val intent = Intent(context, MainInsertDialogActivity::class.java)
            intent.putExtra("data",data)
            context.startActivity(intent)
        }

        /**
         * Same launch as startActivity, but the caller later gets the result 1 that finish sets
         * after the last ad.
         */
        fun startActivityForResult(context: Activity,data:java.util.ArrayList<AdvertByPositiondata>,requestCode:Int){
            val intent = Intent(context, MainInsertDialogActivity::class.java)
            intent.putExtra("data",data)
            context.startActivityForResult(intent,requestCode)
        }
    }

    // Tablets get a narrower ad; phones only restore the full width after a configuration change
    private fun changeSize(isChange: Boolean) {
        // Below API 23 the method changes nothing, so the percent widths from the layout file stay
        // as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val vHead = findViewById<ImageView>(R.id.imageView)
            if (vHead != null) {

                val layoutParams = vHead.layoutParams
                if (layoutParams != null) {
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        if (ClickGuard.isTablet(this)) {
                            layoutParams.matchConstraintPercentWidth = 0.46f
                        } else {
                            if (isChange) {
                                layoutParams.matchConstraintPercentWidth = 0.82f
                            }
                        }
                    }
                    // Assigning the params back to the view makes the changed width take effect
                    // after the first layout pass.
                    val vHead1 = findViewById<ImageView>(R.id.imageView)
                    if (vHead1 != null) {
                        vHead1.layoutParams = layoutParams
                    }
                }
            }

            val svgView = findViewById<SVGAImageView>(R.id.svgaView)
            if (svgView != null) {
                val layoutParams = svgView.layoutParams
                if (layoutParams != null) {
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        if (ClickGuard.isTablet(this)) {
                            layoutParams.matchConstraintPercentWidth = 0.5f
                        } else {
                            if (isChange) {
                                layoutParams.matchConstraintPercentWidth = 1f
                            }
                        }
                    }
                    val vHead1 = findViewById<SVGAImageView>(R.id.svgaView)
                    if (vHead1 != null) {
                        vHead1.layoutParams = layoutParams
                    }
                }
            }

            val viewLoc = findViewById<View>(R.id.viewLoc)
            if (viewLoc != null) {
                val layoutParams = viewLoc.layoutParams
                if (layoutParams != null) {
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        if (ClickGuard.isTablet(this)) {
                            // For example, on a tablet with a 1600 px wide screen, the anchor view
                            // becomes 1600 / 2 + 100 = 900 px wide.
                            layoutParams.width = (getScreenWidth() / 2 + 100)
                        } else {
                            if (isChange) {
                                layoutParams.width = getScreenWidth()
                            }
                        }
                    }
                    val viewLoc1 = findViewById<View>(R.id.viewLoc)
                    if (viewLoc1 != null) {
                        viewLoc1.layoutParams = layoutParams
                    }
                }
            }
        }
    }

    /**
     * Ads shown in mode "1" have their id recorded through addInsertDialogShown when dismissed.
     * Other modes, or ads without an id, are not recorded.
     */
    override fun finish() {
        val data = advertDatas?.get(currentShowAd)?.id
        if (data != null) {
            val model = advertDatas?.get(currentShowAd)?.ad_show_mode
            if (TextUtils.equals(model,"1")) {
                AppCnfSpHelper.getInstance().addInsertDialogShown(data)
            }
        }
        // For example, with three ads the screen really closes only when currentShowAd is 2, since
        // 2 + 1 >= 3. With a null list the size counts as 0, so it closes at once.
        if (currentShowAd + 1 >= (advertDatas?.size ?: 0)) {
            setResult(1)
            super.finish()
            overridePendingTransition(R.anim.act_web_close_enter,R.anim.act_web_close_exit)
        } else {
            // The same activity is reused for the next ad: the loading group is shown again and
            // initView rebuilds the listeners and image for the new index.
            currentShowAd ++
            findViewById<Group>(R.id.loadView).visibility = View.VISIBLE
            initView()
        }
    }

    /**
     * Runs once per ad, so every click listener is set again each time and replaces the previous
     * ad's behaviour.
     */
    fun initView() {
        changeSize(false)
        ClickGuard.hideStatusBar(baseContext)
        findViewById<Group>(R.id.loadView).visibility = View.VISIBLE
        // Modes "1" and "2" keep taps on the backdrop from closing the ad, and "1" also hides the
        // close button. Any other value, or a missing one, lets a tap on the backdrop dismiss the
        // ad.
        when (advertDatas?.get(currentShowAd)?.ad_mutual_logic) {
            "1" -> {
                // Swallow taps outside the ad so they do not close the dialog
                findViewById<ConstraintLayout>(R.id.content_container).setOnClickListener {
                }
                findViewById<ImageView>(R.id.main_dialog_close_iv).visibility = View.GONE
            }
            "2" -> {
                // Swallow taps outside the ad so they do not close the dialog
                findViewById<ConstraintLayout>(R.id.content_container).setOnClickListener {
                }
                findViewById<ImageView>(R.id.main_dialog_close_iv).visibility = View.VISIBLE
            }
            else -> {
                findViewById<ConstraintLayout>(R.id.content_container).setOnClickListener {
                    finish()
                }
                findViewById<ImageView>(R.id.main_dialog_close_iv).visibility = View.VISIBLE
            }
        }
        findViewById<ImageView>(R.id.main_dialog_close_iv).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.imageView).setOnClickListener(this)
        findViewById<SVGAImageView>(R.id.svgaView).setOnClickListener(this)
        // The format is picked by a substring match on the URL, so any URL containing "svga"
        // anywhere goes to the SVGA parser.
        if (advertDatas?.get(currentShowAd)?.ad_img_url?.contains("svga") == true) {
            findViewById<SVGAImageView>(R.id.svgaView).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imageView).visibility = View.GONE
            loadSvga()
        } else {
            findViewById<SVGAImageView>(R.id.svgaView).visibility = View.GONE
            findViewById<ImageView>(R.id.imageView).visibility = View.VISIBLE

            val data = advertDatas?.get(currentShowAd)?.ad_img_url
            // With an empty or null URL, no load is started and the loading group stays visible.
            if (!TextUtils.isEmpty(data)) {
                // Both callbacks return false, so the loader still puts the image into the view
                // itself; the listener only hides the loading group.
                ImageLoader.loadWithListener(this,advertDatas?.get(currentShowAd)?.ad_img_url,findViewById<ImageView>(R.id.imageView),object :RequestListener<Any>{
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Any>,
                        isFirstResource: Boolean
                    ): Boolean {
                        findViewById<Group>(R.id.loadView).visibility = View.GONE
                        // Hiding the loader on failure leaves an empty image area that can still
                        // be tapped or closed.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Any,
                        model: Any,
                        target: Target<Any>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        findViewById<Group>(R.id.loadView).visibility = View.GONE
                        return false
                    }

                })
            }
        }
    }

    override fun initViews() {
        // The cast is unchecked: the code assumes the extra holds an ArrayList of
        // AdvertByPositiondata, as both launch helpers put it.
        advertDatas = intent.getSerializableExtra("data") as java.util.ArrayList<AdvertByPositiondata>?
        initView()
    }

    fun loadSvga(){
        val svgParser = SVGAParser.shareParser()
        val url = advertDatas?.get(currentShowAd)?.ad_img_url
        val adIndex = currentShowAd
        if (url != null) {
            // The URL constructor throws on a malformed string. A null URL skips loading, which
            // leaves the loading group visible.
            svgParser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    if (adIndex != currentShowAd) return
                    findViewById<Group>(R.id.loadView).visibility = View.GONE
                    findViewById<SVGAImageView>(R.id.svgaView).visibility = View.VISIBLE
                    findViewById<SVGAImageView>(R.id.svgaView).setVideoItem(videoItem)
                    findViewById<SVGAImageView>(R.id.svgaView).startAnimation()
                }

                // On a parse or download error the loading group is hidden, but the SVGA view
                // stays empty.
                override fun onError() {
                    findViewById<Group>(R.id.loadView).visibility = View.GONE
                }
            })
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.svgaView,R.id.imageView -> {
                // Type "2" opens ad_click_url in AdvertiseActivity, and type "1" opens room
                // ad_click_rid with INSERT_AD as the entry source. Any other type just dismisses
                // the ad.
                when (advertDatas?.get(currentShowAd)?.ad_click_type) {
                    "2" -> {
                        val data = advertDatas?.get(currentShowAd)?.ad_click_url
                        if (data != null) {
                            AdvertiseActivity.start(this, false, data)
                        }
                    }
                    "1" -> {
                        val data = advertDatas?.get(currentShowAd)?.ad_click_rid
                        if (data != null) {
                            val anchorInfo = AnchorInfo()
                            anchorInfo.rid = data
                            anchorInfo.roomType = 0
                            anchorInfo.status = 0
                            anchorInfo.enterFrom = EnterFromSource.INSERT_AD
                            RoomNavigator.openRoom(this, anchorInfo)
                        }
                    }
                }
                // The call goes through the overridden finish, so after a tap the next queued ad
                // appears instead of the screen closing, unless this was the last ad.
                finish()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passing true lets phones restore the full widths as well, not only tablets.
        changeSize(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The gray theme is chosen before the base onCreate runs, which is where setContentView is
        // expected to be called.
        setAppTheme()
        super.onCreate(savedInstanceState)
    }

    fun setAppTheme() {
        val instance = AppCnfSpHelper.getInstance()
        // Only a grayAppModel value of exactly 1 turns the gray theme on; any other value leaves
        // the window drawn normally.
        if (instance.grayAppModel == 1) {
            setGrayTheme()
        }
    }

    override fun setContentView() {
        setContentView(R.layout.activity_main_insert)
        // The opening animation is set together with the content view, and it matches the close
        // pair used by finish after the last ad.
        overridePendingTransition(R.anim.act_web_open_enter,R.anim.act_web_open_exit);
    }

    fun setGrayTheme() {
        if (window != null) {
            if (window.decorView != null) {
                // The whole window is drawn through a hardware layer using the paint from
                // RoomNavigator.getLayerPaint, so the paint affects every view in it.
                window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, RoomNavigator.getLayerPaint())
            }
        }
    }

    override fun setStatusBar() {
        StatusBarUtil.setDarkStatusBar(this)
    }
}
