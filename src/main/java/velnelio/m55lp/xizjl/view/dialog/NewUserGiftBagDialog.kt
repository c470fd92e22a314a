/*
 * Shows a gift pack dialog for new users, with a rule icon, a three-column gift grid, a go button
 * and an open button. Tapping open sends a request and, on success, refills the gift list. It then
 * plays an SVGA animation that was decoded from assets in advance and reveals the result grid
 * partway through, or reveals the grid at once if no animation was decoded. Success, 401 and 400
 * replies all clear NewUserHelper.device and post the hot-icon dismiss event. On dismiss the views
 * go back to their starting visibility and the userGIftBagDialogDismiss callback runs.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.MalformedURLException
import app.AppGlobals
import app.event.EventBus
import app.live.overlay.SvgaFinishCallback
import app.input.FirstRechargePopup
import app.input.NewUserGiftBagRulePopup
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.tracking.StatisticsUtil
import app.util.AppUtils
import app.util.ToastUtil2
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.NewUserGiftOpenBagAdapter
import velnelio.m55lp.xizjl.bean.NewUserGiftOpenBean
import velnelio.m55lp.xizjl.bean.NewUserGiftOpenDataBean
import velnelio.m55lp.xizjl.view.NewUserHelper
import velnelio.m55lp.xizjl.view.UserReturnGridLayoutManager
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class NewUserGiftBagDialog(context: Context, val activity: Activity?) : BaseDialog(context) {

    private val svgParser = SVGAParser.shareParser()

    /**
     * Set by the asset decode that initView starts. It stays null until that decode completes, and
     * becomes null again on error, in which case showSvg skips the animation.
     */
    private var videoItem: SVGAVideoEntity? = null

    /**
     * Text for the rule popup. It is read when the icon is clicked, so it can be assigned after
     * the dialog is built.
     */
    var ruleContent: String = ""

    var userGIftBagDialogDismiss: (() -> Unit)? = null

    /**
     * Backs the grid. openGiftBag clears and refills this same object and never reassigns it, so
     * the instance passed to the adapter stays the one being filled.
     */
    private var listGift : MutableList<NewUserGiftOpenDataBean> = arrayListOf()

    private var giftLayoutManager: UserReturnGridLayoutManager? = null

    private var giftOpenAdapter: NewUserGiftOpenBagAdapter? = null

    private val widthScreen: Int by lazy { context.resources.displayMetrics.widthPixels }

    /**
     * Guards onStep so the result is revealed at most once. It is set to false on the first
     * reveal.
     */
    private var shouldDoSetAnimation : Boolean = true

    /**
     * Spacing of about 1.867% of screen width. On a 1080 px screen, 1080 * 0.01867 = 20.16,
     * truncated to 20 px.
     */
    private val divider by lazy { (widthScreen * .01867).toInt() }

    val decoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Each side of each item gets one divider, so neighbouring gifts sit two dividers
            // apart and the outer edge keeps one.
            outRect.set(divider, divider, divider, divider)
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_new_user_gift_bg
    }


    @SuppressLint("RtlHardcoded")
    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        StatisticsUtil.onEventDefault("999173")
        findViewById<ConstraintLayout>(R.id.dialogContainer).apply {
            // Size the container once it has been laid out
            post {
                ((widthScreen * (732f / 1125f)).toInt() to (widthScreen * (436f / 1125f)).toInt()).let {
                    updateLayoutParams {
                        width = it.first
                        height = it.second
                    }
                }
            }
        }
        findViewById<ImageView>(R.id.ivRule).apply {
            setOnClickListener {
                var popup = NewUserGiftBagRulePopup(ruleContent, this@NewUserGiftBagDialog.context)
                // Anchored at the rule icon, with offsets scaled to screen width, for example 209
                // and 81 px at 1080 px.
                popup.showAtLocation(this@NewUserGiftBagDialog.findViewById<ImageView>(R.id.ivRule), Gravity.LEFT, (widthScreen * 0.194).toInt(), (widthScreen * 0.075).toInt())
            }
        }
        giftLayoutManager = UserReturnGridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.recyDialog).apply {
            layoutManager = giftLayoutManager
            addItemDecoration(decoration)
        }
        giftOpenAdapter = NewUserGiftOpenBagAdapter(listGift) { view, tip, offsetY ->
            var popup = FirstRechargePopup(context)
            // The tip gets a negative offset equal to the item's offsetY plus 28 dp converted to
            // pixels.
            popup.showTip(view, tip, -(offsetY + dpToPx(context, 28)))
        }
        findViewById<RecyclerView>(R.id.recyDialog).apply {
            adapter = giftOpenAdapter
        }
        findViewById<ImageView>(R.id.ivGo).setOnClickListener {
            var bundle = Bundle()
            bundle.putInt("dialog_type", 0)
            EventBus.getInstance().post("action_new_user_open_random_room")
            dismiss()
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        // Decoding starts here, before any open tap. showSvg uses whatever videoItem holds at the
        // moment the request succeeds.
        loadTheOpenGiftSvg()
        findViewById<ImageView>(R.id.ivOpen).setOnClickListener {
            // No signed-in user yet: hand over to the activity with request code 1001
            if (AppGlobals.currentUser == null && activity != null) {
                StatisticsUtil.onEventDefault("999175")
                AppUtils.showToast(activity, 1001)
                return@setOnClickListener
            }
            StatisticsUtil.onEventDefault("999176")
            openGiftBag()
        }
    }

    private fun loadTheOpenGiftSvg() {
        svgParser.decodeFromAssets("new_user_open_gift_svg.svga", object :
            SVGAParser.ParseCompletion {
            override fun onComplete(videoEntry: SVGAVideoEntity) {
                videoItem = videoEntry
            }

            override fun onError() {
                videoItem = null
            }

        })
        // Progress callback on the animation view, which showSvg starts after a successful open.
        findViewById<SVGAImageView>(R.id.voiceGameSvg).callback = object : SvgaFinishCallback() {
            override fun onFinished() {
                super.onFinished()
            }

            override fun onStep(animationCurrentFrame: Int, animationPercent: Double) {
                super.onStep(animationCurrentFrame, animationPercent)
                // Reveal the opened gifts once most of the animation has played, only once
                if (animationPercent >= .62 && shouldDoSetAnimation) {
                    shouldDoSetAnimation = false
                    showOpenGiftResultContainer()
                }
            }
        }
    }

    private fun openGiftBag() {
        HttpClient.getInstance().request("https://www.liveapp.example/user/getNewUserGiftPack", null, object : HttpCallback<NewUserGiftOpenBean>() {
            override fun onSuccess(code: Int, responseString: String?, message: String?, response: NewUserGiftOpenBean?) {
                // Success needs both code 200 and non-null data. A 200 reply with null data falls
                // through to the toast below.
                if (code == 200 && response != null && response.data != null) {
                    StatisticsUtil.onEventDefault("999178")
                    NewUserHelper.device = false
                    EventBus.getInstance().post("action_new_user_dismiss_hot_icon_event")
                    listGift.clear()
                    listGift.addAll(response.data)
                    // The layout manager gets the new count before the adapter is notified.
                    giftLayoutManager?.setChildAllCount(listGift.size)
                    giftOpenAdapter?.notifyDataSetChanged()
                    showSvg()
                    return
                }
                // A 401 reply ends the offer: the flag and event are cleared, this dialog closes
                // and NewUserLoseEfficacyDialog is shown instead.
                if (code == 401 && context != null) {
                    NewUserHelper.device = false
                    EventBus.getInstance().post("action_new_user_dismiss_hot_icon_event")
                    dismiss()
                    NewUserLoseEfficacyDialog(context).show()
                    return
                }
                // Any other code shows the server message, or an empty string if it is null. A 400
                // reply also clears the flag and closes the dialog, while other codes leave it
                // open for another tap.
                ToastUtil2.show(message ?: "")
                if (code == 400) {
                    NewUserHelper.device = false
                    EventBus.getInstance().post("action_new_user_dismiss_hot_icon_event")
                    dismiss()
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                // A transport failure only shows a toast, and the dialog and list stay unchanged.
                ToastUtil2.show(msg ?: "")
            }
        })
    }

    private fun showSvg() {
        // With a decoded animation, the animation replaces both the intro container and the result
        // container, and the close icon is hidden. The result grid appears later through onStep.
        videoItem?.also {
            findViewById<SVGAImageView>(R.id.voiceGameSvg).setVisibleOrGone(true)
            findViewById<ConstraintLayout>(R.id.container).setVisibleOrGone(false)
            findViewById<SVGAImageView>(R.id.voiceGameSvg).setVideoItem(videoItem)
            findViewById<SVGAImageView>(R.id.voiceGameSvg).startAnimation()
            findViewById<ImageView>(R.id.ivClose)?.visibility = View.INVISIBLE
            findViewById<ConstraintLayout>(R.id.dialogContainer).setVisibleOrGone(false)
        } ?: let {
            // With no decoded animation, the dialog goes straight to the result grid.
            showOpenGiftResultContainer()
        }
    }

    /**
     * Final state after opening: only the result container is visible, and the close icon stays
     * invisible but keeps its space.
     */
    private fun showOpenGiftResultContainer() {
        findViewById<SVGAImageView>(R.id.voiceGameSvg).setVisibleOrGone(false)
        findViewById<ImageView>(R.id.ivClose)?.visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.dialogContainer).setVisibleOrGone(false)
        findViewById<ConstraintLayout>(R.id.container).setVisibleOrGone(true)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Restores the starting layout so a later show begins at the intro view, with the
        // animation and results gone and the intro and close icon visible.
        findViewById<SVGAImageView>(R.id.voiceGameSvg)?.also {
            it.setVisibleOrGone(false)
        }
        findViewById<ImageView>(R.id.ivClose).setVisibleOrGone(true)
        findViewById<ConstraintLayout>(R.id.dialogContainer)?.also {
            it.setVisibleOrGone(true)
        }
        findViewById<ConstraintLayout>(R.id.container)?.also {
            it.setVisibleOrGone(false)
        }
        // The owner's hook runs last, after the views are reset.
        userGIftBagDialogDismiss?.invoke()
    }
}
