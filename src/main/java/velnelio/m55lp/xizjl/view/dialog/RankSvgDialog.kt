/*
 * Plays SVGA overlays at the top of the screen. Each public method fetches a named animation with
 * downloadOrUseNetSVGA, shows voiceGameLayout and the RankDialogSvg player, loads the item and
 * attaches a SvgaFinishCallback that decides what happens next. When playback finishes, the player
 * is hidden and, depending on the method, a still image, a two-button prompt or a dismissal
 * follows. A null result makes the method call itself again once with the same arguments; a
 * second null result in a row closes the dialog.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import app.live.overlay.SvgaFinishCallback
import app.input.playScaleAnimation
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.common.downloadOrUseNetSVGA
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.getScreenWidth
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import kotlinx.android.synthetic.main.dialog_rank_svg.*

class RankSvgDialog ( val mContext :Context) : BaseDialog(mContext) {
    private val screenW by lazy { getScreenWidth(context) }
    private var svgaRetried = false

    override fun getContentView(): Int {
        return R.layout.dialog_rank_svg
    }

    override fun initView() {
        super.initView()
        // With the window anchored to the top, the 150 dp topMargin set below is measured from the
        // top of the screen.
        window?.setGravity(Gravity.TOP)

        RankDialogSvg.apply {
            (layoutParams as  ConstraintLayout.LayoutParams).apply {
                // The "h,1:1" ratio takes the height from the constrained width, so the player
                // stays square on any screen width.
                dimensionRatio = "h,1:1"
                topMargin = dpToPx(mContext , 150)
            }

        }

    }

    /**
     * 点击背景是否消失
     */
    override fun setOnBackgroundDismiss(): Boolean {
        return false
    }

    // Every path that closes this dialog ends here, whether a finish callback or a No/Yes button.
    // The player is therefore cleaned up and has its view animation cleared however the dialog
    // closes.
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        RankDialogSvg.apply {
            this.stopAnimation()
            this.clearAnimation()
            this.clear()
        }

    }


    // Plays the fixed HDComes.svga and then shows the ic_xinmo still image. The dialog stays open
    // afterwards. The activity argument is only passed on to the retry.
    fun showDemonsInvadeSvg(activity: Activity) {
        downloadOrUseNetSVGA(  "https://img.media.example/public/activity/2023/s2/appSvga/", "HDComes.svga") { videoEntity
            ->if (videoEntity != null){
                svgaRetried = false
                voiceGameLayout.setVisibleOrGone(true)

            RankDialogSvg?.setVisibleOrGoneSafely(true)
            RankDialogSvg?.setVideoItem(videoEntity)

            RankDialogSvg?.startAnimation()

            RankDialogSvg?.setCallback(object : SvgaFinishCallback() {
                override fun onFinished() {
                    super.onFinished()

                    RankDialogSvg.setVisibleOrGoneSafely(false)
                    ivSvgFrame.setVisibleOrGoneSafely(true)
                    ivSvgFrame.setImageResource(R.drawable.ic_xinmo)
                    // The delayed task runs 1000 ms after playback ends, so the still image stays
                    // visible for about a second before ScaleAnimUtils animates it toward
                    // frameRank and hides it.
                    ivSvgFrame.postDelayed({
                        playScaleAnimation(ivSvgFrame ,frameRank,  0f )
                        ivSvgFrame.setVisibleOrGoneSafely(false)
                    },1000)
                    }

                }
            )
        } else if (!svgaRetried) {
            svgaRetried = true
            //触发重新下载
            showDemonsInvadeSvg(activity)
        } else {
            svgaRetried = false
            dismiss()
        }
        }
    }


    // Plays svgName with evilDrawable shown. If showButton is 1, the frame and the gpAssault
    // prompt appear when playback ends; any other value, such as 0, hides the evil image and
    // dismisses at once.
    fun startAssaultSvg(svgName:String,agreeDrawable:Int, evilDrawable:Int,svgDrawable:Int,showButton:Int,start:()->Unit) {

        downloadOrUseNetSVGA( "https://img.media.example/public/activity/2023/s2/appSvga/", svgName) { videoEntity ->
            if (videoEntity != null){
                svgaRetried = false
                voiceGameLayout.setVisibleOrGone(true)

                RankDialogSvg?.setVisibleOrGoneSafely(true)
                ivAssaultEvil.setVisibleOrGoneSafely(true)
                ivAssaultEvil.setImageResource(evilDrawable)
                RankDialogSvg?.setVideoItem(videoEntity)

                RankDialogSvg?.startAnimation()

                RankDialogSvg?.setCallback(object :SvgaFinishCallback() {
                    override fun onFinished() {
                        super.onFinished()
                        RankDialogSvg.setVisibleOrGoneSafely(false)
                        if (showButton == 1){
                            ivSvgFrame.setVisibleOrGoneSafely(true)
                            gpAssault.setVisibleOrGoneSafely(true)
                        }else{
                          ivAssaultEvil.setVisibleOrGoneSafely(false)
                          dismiss()
                        }
                        ivAssaultChallenge.setImageResource(agreeDrawable)
                        ivSvgFrame.setImageResource(svgDrawable)
                        ivAssaultNo.setOnClickListener {
                            gpAssault.setVisibleOrGoneSafely(false)
                            ivAssaultEvil.setVisibleOrGoneSafely(false)
                            ivSvgFrame.setVisibleOrGoneSafely(false)
                            dismiss()

                        }
                        // start runs before the views are hidden and the dialog closes. It runs
                        // only on Yes, never on No.
                        ivAssaultYes.setOnClickListener{
                            start.invoke()
                            gpAssault.setVisibleOrGoneSafely(false)
                            ivAssaultEvil.setVisibleOrGoneSafely(false)
                            ivSvgFrame.setVisibleOrGoneSafely(false)
                            dismiss()
                        }

                    }
                }
                )
            } else if (!svgaRetried) {
                svgaRetried = true
                //触发重新下载
                startAssaultSvg(svgName,agreeDrawable , evilDrawable ,svgDrawable ,showButton, start)
            } else {
                svgaRetried = false
                dismiss()
            }
        }
    }

    // The plainest variant: it closes the dialog as soon as playback ends, with no follow-up image
    // or prompt.
    fun startInvadeSvga(svgName:String) {

        downloadOrUseNetSVGA( "https://img.media.example/public/activity/2023/s2/appSvga/", svgName) { videoEntity ->
            if (videoEntity != null){
                svgaRetried = false
                voiceGameLayout.setVisibleOrGone(true)

            RankDialogSvg?.setVisibleOrGoneSafely(true)

            RankDialogSvg?.setVideoItem(videoEntity)

            RankDialogSvg?.startAnimation()

            RankDialogSvg?.setCallback(object : SvgaFinishCallback() {
                override fun onFinished() {
                    super.onFinished()
                    dismiss()
                    RankDialogSvg.setVisibleOrGoneSafely(false)
                }
            }
            )
        } else if (!svgaRetried) {
            svgaRetried = true
            //触发重新下载
            startInvadeSvga(svgName)
        } else {
            svgaRetried = false
            dismiss()
        }
        }
    }



}
