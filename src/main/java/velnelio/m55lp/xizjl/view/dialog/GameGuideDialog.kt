/*
 * Shows a game-promotion SVGA animation and, when it is tapped, opens the matching game for the
 * current room. initView splits the image URL into a base and a file part. It sizes the view to
 * half the screen width in voice rooms and full width otherwise, then plays the animation once it
 * is loaded. show and dismiss act only while the host Activity is not finishing, and show also
 * records a statistics event. onDismiss forwards to the optional onMyDismiss callback.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.DialogInterface
import kotlin.LazyThreadSafetyMode
import app.tracking.StatisticsUtil
import app.util.AppUtils
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.GameGuideBean
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.common.downloadOrUseNetSVGA
import velnelio.m55lp.xizjl.databinding.DialogGameGuideBinding
import velnelio.m55lp.xizjl.game.GameCenterHelper
import velnelio.m55lp.xizjl.game.Version
import velnelio.m55lp.xizjl.view.getScreenWidth

class GameGuideDialog(
    val mContext: Activity,
    val roomInfo: RoomInfo,
    val gameGuideBean: GameGuideBean? = null
) :
    BaseDialog(mContext) {


    /**
     * Called from onDismiss after the base handling, with the same DialogInterface; null means no
     * extra action.
     */
    var onMyDismiss: ((DialogInterface?) -> Unit)? = null


    private val binding: DialogGameGuideBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogGameGuideBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Skipping dismiss while the Activity is finishing mirrors the same check in show.
     */
    override fun dismiss() {
        if (mContext != null && mContext is Activity && !mContext.isFinishing)
            super.dismiss()
    }


    override fun initEvents() {
        super.initEvents()
        binding.closeBt.setOnClickListener {
            dismiss()
        }

        binding.gameGuideSvga.setOnClickListener {

            // Records a tap event, looks up the room game version for the guide's game id, and
            // opens it as a live-type game before closing.
            try {
                StatisticsUtil.onEventDefault("999307")
                val listData = GameCenterHelper.getRoomVersionListData()
                // A probe Version carrying only gameId is matched through indexOf. If nothing
                // matches, indexOf gives -1 and the index access throws. The empty catch absorbs
                // that, and the dialog stays open.
                val version = listData[listData.indexOf(Version().apply {
                    gameId = gameGuideBean?.gmid
                })]
                GameCenterHelper.onClick(
                    mContext, version, roomInfo,
                    GameCenterHelper.GAME_TYPE_LIVE, true
                )
                dismiss()
            } catch (e1: Exception) {
            }
        }
    }

    override fun initView() {
        super.initView()
        // With no image URL, initView returns early, so the view is neither resized nor animated.
        val imgUrl = gameGuideBean?.img_url
        if (imgUrl == null || imgUrl.length == 0) {
            return
        }

        // split the url at the slash into the base part and the file part
        val slashIndex = gameGuideBean?.img_url?.indexOf("/", 0) ?: 0
        // The split happens at the first slash. For example, "x/y/z.svga" gives baseUrl "x/" and
        // next "y/z.svga".
        val baseUrl = gameGuideBean?.img_url?.substring(0, slashIndex + 1) ?: ""
        val next = gameGuideBean?.img_url?.substring(slashIndex + 1, gameGuideBean!!.img_url!!.length) ?: ""
        val params = binding.gameGuideSvga.layoutParams
        if (params != null) {
            // Voice rooms get half the screen width; every other room gets the full width.
            if (AppUtils.isVoiceRoom(mContext)) {
                params.width = mContext.getScreenWidth() / 2
            } else {
                params.width = mContext.getScreenWidth()
            }
            binding.gameGuideSvga.layoutParams = params
        }
        // The view receives its video item and starts animating only inside this callback, after
        // the load delivers it.
        downloadOrUseNetSVGA(baseUrl, next) { videoItem ->
            binding.gameGuideSvga.setVideoItem(videoItem)
            binding.gameGuideSvga.startAnimation()
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_game_guide
    }

    override fun setBackgroundDimAlpha(): Float {
        return 0.5f
    }


    override fun setOnBackgroundDismiss(): Boolean {
        return false
    }

    override fun setOnKeyDown(): Boolean {
        return false
    }

    override fun widthIsWrapContent(): Boolean {
        return true
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        this.onMyDismiss?.invoke(dialog)
    }


    /**
     * The statistics event is sent only when the dialog is actually shown.
     */
    override fun show() {
        if (mContext != null && mContext is Activity && !mContext.isFinishing) {
            StatisticsUtil.onEventDefault("999306")
            super.show()
        }
    }
}
