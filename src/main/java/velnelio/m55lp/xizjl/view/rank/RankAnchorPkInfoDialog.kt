/*
 * Popup that shows an anchor's head image and nickname, then fetches two teams' top supporters and
 * fills their head slots. show and dismiss act only while the owning Activity is neither finishing
 * nor destroyed, and dismiss also cancels requests tagged with this class. onShow starts the
 * request and fills the anchor fields. The request callback passes each team's list to
 * setUserHead, which fills up to three heads per side; the first head on a side also gets a marker
 * image.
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
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.TeamListBean
import velnelio.m55lp.xizjl.common.httphelp.RankHttpHelper
import velnelio.m55lp.xizjl.view.CircleImageFrameView
import velnelio.m55lp.xizjl.view.setViewsVisible
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

class RankAnchorPkInfoDialog @JvmOverloads constructor(val mContext: Context, val teamInfo: TeamListBean?): BaseDialog(mContext
    , R.style.CustomScaleInBgTransparentDialog), DialogInterface.OnShowListener {

    init {
        setCancelable(true)
        // Views are filled and data requested in onShow, not at construction, so each show fetches
        // again.
        setOnShowListener(this)
    }

    override fun getContentView() = R.layout.layout_rank_s2_anchor_pk_info_dialog

    override fun isCenter() = true

    override fun dismiss() {
        // The window is dismissed only for a live Activity context, but the request cancel below
        // runs in every case.
        if (mContext is Activity) {
            if (!mContext.isFinishing) {
                if (!mContext.isDestroyed) {
                    super.dismiss()
                }
            }
        }
        // Cancels by class tag, so requests from any instance of this dialog are covered.
        RankHttpHelper.instance.cancel(RankAnchorPkInfoDialog::class.java)
    }

    override fun getWindows(window: Window?) {
        super.getWindows(window)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }
    override fun show() {
        // With a context that is not an Activity, the dialog is never shown.
        if (mContext is Activity) {
            if (!mContext.isFinishing) {
                if (!mContext.isDestroyed) {
                    super.show()
                }
            }
        }
    }

    override fun onShow(dialog: DialogInterface?) {
        if (null != teamInfo) {
            // Without a uid, no supporter request is made and only the anchor's head and name are
            // set.
            teamInfo.uid?.let {
                getTopTreeUser(it)
            }
            ImageLoader.loadWithPlaceholderBitmap(mContext, teamInfo.headimage, findViewById<CircleImageFrameView>(R.id.currentAnchorHeadIv))
            val anchorNameTv = findViewById<TextView>(R.id.currentAnchorNameTv)
            anchorNameTv?.text = teamInfo.nickname
        }
    }

    private fun getTopTreeUser(uid: String) {
        RankHttpHelper.instance.requestTopTreeUser(RankAnchorPkInfoDialog::class.java, uid) { topTookBean ->
            val teamList = topTookBean?.data
            // Only a response with exactly two lists is used: list 0 fills the left side and list
            // 1 the right. A null or empty list leaves its side untouched.
            if (null != teamList && teamList.size == 2) {
                teamList[0]?.let {
                    if (it.isNotEmpty()) {
                        setUserHead(it, true)
                    }
                }
                teamList[1]?.let {
                    if (it.isNotEmpty()) {
                        setUserHead(it, false)
                    }
                }
            }
        }
    }

    private fun setUserHead(teamList: List<TeamListBean?>, isLeft: Boolean) {
        // The index picks the slot: 0 goes to slot 1 and also shows that side's marker, while 1
        // and 2 go to slots 2 and 3. Null entries and entries past index 2 are skipped.
        for ((i, teamInfoTemp) in teamList.withIndex()) {
            when (i) {
                0 -> {
                    if (null != teamInfoTemp) {
                        if (isLeft) {
                            setViewsVisible(findViewById<CircleImageFrameView>(R.id.leftUserIv1), findViewById<ImageView>(R.id.strongestOutputLeftIv))
                            setUserHead(findViewById<CircleImageFrameView>(R.id.leftUserIv1), teamInfoTemp.nickname, teamInfoTemp.headimage)
                        } else {
                            setViewsVisible(findViewById<CircleImageFrameView>(R.id.rightUserIv1), findViewById<ImageView>(R.id.strongestOutputRightIv))
                            setUserHead(findViewById<CircleImageFrameView>(R.id.rightUserIv1), teamInfoTemp.nickname, teamInfoTemp.headimage)
                        }
                    }
                }
                1 -> {
                    if (null != teamInfoTemp) {
                        if (isLeft) {
                            setUserHead(findViewById<CircleImageFrameView>(R.id.leftUserIv2), teamInfoTemp.nickname, teamInfoTemp.headimage)
                        } else {
                            setUserHead(findViewById<CircleImageFrameView>(R.id.rightUserIv2), teamInfoTemp.nickname, teamInfoTemp.headimage)
                        }
                    }
                }
                2 -> {
                    if (null != teamInfoTemp) {
                        if (isLeft) {
                            setUserHead(findViewById<CircleImageFrameView>(R.id.leftUserIv3), teamInfoTemp.nickname, teamInfoTemp.headimage)
                        } else {
                            setUserHead(findViewById<CircleImageFrameView>(R.id.rightUserIv3), teamInfoTemp.nickname, teamInfoTemp.headimage)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun setUserHead(headView: ImageView?, nickName: String?, headUrl: String?) {
        // One fixed nickname literal gets a built-in drawable instead of loading headUrl.
        if (TextUtils.equals(nickName, "神秘人")) {
            headView?.setImageResource(R.drawable.sendgift_mystery_head_icon_new)
        } else {
            ImageLoader.loadWithPlaceholderBitmap(mContext, headUrl, headView)
        }
    }
}
