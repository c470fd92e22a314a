/*
 * Shows the outcome of a team PK round in a centred, cancelable dialog. The caller stores a
 * RankResultBean with setDataInfo and then calls show. The dialog is its own show listener, so
 * onShow reads the stored bean and fills in the result art, both teams' head images and PK values,
 * and up to three MVP heads per side. Clicks leave through onClickCallback as type codes: 1 for
 * the detail button and 0 on dismissal. show and dismiss do nothing unless the context is a live
 * Activity.
 */
package velnelio.m55lp.xizjl.view.rank

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.opensource.svgaplayer.SVGAImageView

import app.shared.core.data.util.DensityUtil
import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RankResultBean
import velnelio.m55lp.xizjl.bean.TeamListBean
import velnelio.m55lp.xizjl.common.downloadOrUseNetSVGA
import velnelio.m55lp.xizjl.view.CircleImageFrameView
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.setViewsVisible

class RankPkResultDialog @JvmOverloads constructor(val mContext: Context) :
    BaseDialog(
        mContext,
        R.style.CustomScaleInBgTransparentDialog
    ), DialogInterface.OnShowListener {

    /**
     * Only onShow reads this, so it must be set before show. When it is null, onShow changes
     * nothing and every view stays as the layout inflated it.
     */
    private var rankResult: RankResultBean? = null

    override fun getContentView(): Int {
        return R.layout.layout_rank_pk_result_dialog
    }

    override fun isCenter(): Boolean {
        return true
    }

    /**
     * Vertical offset passed to BaseDialog: minus 100 dp converted to pixels, for example -300 px
     * on a density-3 screen.
     */
    override fun setWindowY(): Int {
        return -DensityUtil.dpToPx(mContext, 100f)
    }

    override fun initEvents() {
        super.initEvents()
        // Type 1 means the detail view was tapped. The dialog stays open, and type 0 follows only
        // when it is later dismissed.
        findViewById<ImageView>(R.id.activityDetailTv)?.setOnClickListener {
            onClickCallback?.onClickType(
                1
            )
        }
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener {
            dismiss()
        }
    }

    override fun getWindows(window: Window?) {
        super.getWindows(window)
        // This flag is cleared after the base has set up the window, so the base setup's choice
        // for it does not decide how the dialog works with the input method.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }

    fun setDataInfo(rankResult: RankResultBean?) {
        this.rankResult = rankResult
    }

    /**
     * Registering this as the show listener is what makes onShow run; without it, setDataInfo
     * would have no visible effect.
     */
    init {
        setCancelable(true)
        setOnShowListener(this)
    }

    override fun onShow(dialog: DialogInterface?) {
        rankResult?.run {
            // The values 1 and 2 pick the win and lose art, and any other value falls through to
            // the draw art. Each branch first sets a static drawable, so an image is visible until
            // the SVGA loop delivered to the callback replaces it.
            when (this.succ) {
                1 -> { //本队胜利
                    findViewById<SVGAImageView>(R.id.topSvgIv)?.setImageResource(R.drawable.ic_s_rank_pk_result_win)
                    downloadOrUseNetSVGA(
                        "https://img.media.example/public/activity/2024/paragraph/liveRoom/appSvga/",
                        "S3WinLoop.svga"
                    ) { entity ->
                        findViewById<SVGAImageView>(R.id.topSvgIv)?.setVideoItem(entity)
                        findViewById<SVGAImageView>(R.id.topSvgIv)?.startAnimation()
                    }
                }

                2 -> { //本队失败
                    findViewById<SVGAImageView>(R.id.topSvgIv)?.setImageResource(R.drawable.ic_s_rank_pk_result_lose)
                    downloadOrUseNetSVGA(
                        "https://img.media.example/public/activity/2024/paragraph/liveRoom/appSvga/",
                        "S3LoseLoop.svga"
                    ) { entity ->
                        findViewById<SVGAImageView>(R.id.topSvgIv)?.setVideoItem(entity)
                        findViewById<SVGAImageView>(R.id.topSvgIv)?.startAnimation()
                    }
                }

                else -> { //平局 默认是平局处理
                    findViewById<SVGAImageView>(R.id.topSvgIv)?.setImageResource(R.drawable.ic_s_rank_pk_result_draw)
                    downloadOrUseNetSVGA(
                        "https://img.media.example/public/activity/2024/paragraph/liveRoom/appSvga/",
                        "S3DrawLoop.svga"
                    ) { entity ->
                        findViewById<SVGAImageView>(R.id.topSvgIv)?.setVideoItem(entity)
                        findViewById<SVGAImageView>(R.id.topSvgIv)?.startAnimation()
                    }
                }
            }
            // Both teams are drawn only when exactly two entries arrive: index 0 for this side and
            // index 1 for the opponent. A list of one or three entries updates neither side, and a
            // null entry skips only its own side.
            if (this.pkResult != null && this.pkResult.size == 2) { //更新本队PK值
                val currentTeamBean = this.pkResult[0]
                if (currentTeamBean != null) {
                    ImageLoader.loadWithPlaceholderBitmap(
                        mContext,
                        currentTeamBean.headimage,
                        findViewById<ImageView>(R.id.currentAnchorHeadIv)
                    )
                    findViewById<TextView>(R.id.currentAnchorNameTv)?.text =
                        "PK值：${currentTeamBean.totalprice}"
                }
                //更新对方队伍PK值
                val mysteryTeamBean = this.pkResult[1]
                if (mysteryTeamBean != null) {
                    ImageLoader.loadWithPlaceholderBitmap(
                        mContext,
                        mysteryTeamBean.headimage,
                        findViewById<ImageView>(R.id.mysteryManHeadIv)
                    )
                    findViewById<TextView>(R.id.mysteryManNameTv)?.text =
                        "PK值：${mysteryTeamBean.totalprice}"
                }
            }
            // The same two-entry rule as pkResult applies. Index 0 fills the left column and index
            // 1 the right, and a null or empty list leaves its column untouched.
            if (this.userMvp != null && this.userMvp.size == 2) { //本队MVP主播信息
                val currentTeamMVP = this.userMvp[0]
                if (currentTeamMVP != null && currentTeamMVP.isNotEmpty()) {
                    setUserHead(currentTeamMVP, true)
                }
                val mysteryTeamMVP = this.userMvp[1]
                if (mysteryTeamMVP != null && mysteryTeamMVP.isNotEmpty()) {
                    setUserHead(mysteryTeamMVP, false)
                }
            }
        }
    }

    /**
     * List positions 0, 1 and 2 map to slots 1, 2 and 3 of the chosen column. Entries past the
     * third are ignored, and a null entry leaves its slot alone. Only position 0 makes its slot
     * and the strongest-output badge visible, so slots 2 and 3 keep the visibility the layout
     * gives them.
     */
    private fun setUserHead(teamList: List<TeamListBean>, isLeft: Boolean) {
        teamList?.forEachIndexed { index, teamListBean ->
            teamListBean?.run {
                when (index) {
                    0 -> {
                        if (isLeft) {
                            setViewsVisible(
                                findViewById<CircleImageFrameView>(R.id.leftUserIv1),
                                findViewById<ImageView>(R.id.strongestOutputLeftIv)
                            )
                            setUserHead(
                                findViewById<CircleImageFrameView>(R.id.leftUserIv1),
                                this.nickname,
                                this.headimage
                            )
                        } else {
                            setViewsVisible(
                                findViewById<CircleImageFrameView>(R.id.rightUserIv1),
                                findViewById<ImageView>(R.id.strongestOutputRightIv)
                            )
                            setUserHead(
                                findViewById<CircleImageFrameView>(R.id.rightUserIv1),
                                this.nickname,
                                this.headimage
                            )
                        }
                    }

                    1 -> {
                        if (isLeft) {
                            setUserHead(
                                findViewById<CircleImageFrameView>(R.id.leftUserIv2),
                                this.nickname,
                                this.headimage
                            )
                        } else {
                            setUserHead(
                                findViewById<CircleImageFrameView>(R.id.rightUserIv2),
                                this.nickname,
                                this.headimage
                            )
                        }
                    }

                    2 -> {
                        if (isLeft) {
                            setUserHead(
                                findViewById<CircleImageFrameView>(R.id.leftUserIv3),
                                this.nickname,
                                this.headimage
                            )
                        } else {
                            setUserHead(
                                findViewById<CircleImageFrameView>(R.id.rightUserIv3),
                                this.nickname,
                                this.headimage
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A nickname equal to the fixed literal gets the local mystery drawable instead of a network
     * load. TextUtils.equals treats a null nickname as unequal, so a null name still loads
     * headUrl.
     */
    private fun setUserHead(headView: ImageView?, nickName: String?, headUrl: String?) {
        if (TextUtils.equals(nickName, "神秘人")) {
            headView?.setImageResource(R.drawable.sendgift_mystery_head_icon_new)
        } else {
            ImageLoader.loadWithPlaceholderBitmap(mContext, headUrl, headView)
        }
    }

    override fun show() {
        // Showing is skipped when the context is not an Activity, or when that Activity is
        // finishing or destroyed, so no window is added for an Activity that is going away. In
        // that case the call is dropped silently.
        if (!(mContext is Activity) || (mContext as Activity).isFinishing || (mContext as Activity).isDestroyed) return
        super.show()
    }

    override fun dismiss() {
        // Only a non-Activity context returns early here, so a finishing or destroyed Activity
        // still has the dialog removed. When it returns early, the call neither removes the
        // dialog nor triggers onDismiss and its type 0 callback.
        if (!(mContext is Activity)) return
        super.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Type 0 is reported on every dismissal that gets through, including the close button and
        // the back press allowed by setCancelable(true). Any view animation left on the SVGA view
        // is then cleared.
        onClickCallback?.onClickType(0)
        findViewById<SVGAImageView>(R.id.topSvgIv)?.stopAnimation()
        findViewById<SVGAImageView>(R.id.topSvgIv)?.clearAnimation()
    }

}
