/*
 * Dialog that shows the outcome of a two-sided rank match: both sides' anchor avatars and totals,
 * plus up to three top users per side. Set rankResult through setDataInfo before show(), because
 * show() reads it right after super.show(). Index 0 of each pair always fills the left views and
 * index 1 the right. onClickCallback reports 1 when the info icon is tapped and 0 whenever the
 * dialog is dismissed.
 */
package velnelio.m55lp.xizjl.common.util.rank

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RankResultBean
import velnelio.m55lp.xizjl.bean.TeamListBean
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.setViewsVisible
import com.makeramen.roundedimageview.RoundedImageView
import app.util.ImageLoader

class RankResultDialog(val mContext: Context) : BaseDialog(mContext) {

    var rankResult: RankResultBean? = null
    var roomId: String? = ""
    var token: String? = ""
    var isAnchor: Boolean = false

    override fun initEvents() {
        super.initEvents()
        // Both callbacks are optional, so nothing happens when no listener is set.
        findViewById<ImageView>(R.id.rank_result_activity_info_iv)?.setOnClickListener {
            onClickCallback?.onClickType(1)
        }

        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener {
            dismiss()
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_rank_result
    }

    override fun isCenter(): Boolean {
        return true
    }

    // 价格转换
    private fun transformPrice(price: Long): String {
        // Values of one million or more become tenthousands with one truncated decimal, e.g.
        // 1234567 gives "123.4W". Values below that are printed raw.
        if (price < 1000000) {
            return price.toString()
        }
        return "${price / 10000}.${(price % 10000) / 1000}W"
    }

    /**
     * Every dismiss path, including the close icon, reports 0 through the callback.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        onClickCallback?.onClickType(0)
    }

    override fun widthIsWrapContent(): Boolean {
        return true
    }

    fun setDataInfo(rankResult: RankResultBean?, roomId: String?, token: String?, isAnchor: Boolean) {
        this.rankResult = rankResult
        this.roomId = roomId
        this.token = token
        this.isAnchor = isAnchor
    }

    fun setUserHead(headView: ImageView?, nickName: String?, headUrl: String?) {
        // That one fixed nickname gets a bundled placeholder drawable instead of the URL, so its
        // real avatar is not loaded.
        if (TextUtils.equals(nickName, "神秘人")) {
            headView?.setImageResource(R.drawable.sendgift_mystery_head_icon_new)
        } else {
            ImageLoader.loadWithPlaceholderBitmap(mContext, headUrl, headView)
        }
    }

    override fun show() {
        super.show()
        rankResult?.apply {
            succ
            val result = pkResult
            // Data is filled in only when exactly two results are present; any other size leaves
            // both sides untouched.
            if (result != null && result.size == 2) {
                result[0]?.apply {
                    ImageLoader.loadWithPlaceholderBitmap(mContext, headimage,findViewById<RoundedImageView>(R.id.rank_left_anchor_iv))
                    findViewById<TextView>(R.id.rank_left_result_tv)?.text = "${totalprice}"
                }
                result[1]?.apply {
                    ImageLoader.loadWithPlaceholderBitmap(mContext, headimage,findViewById<RoundedImageView>(R.id.rank_right_anchor_iv))
                    findViewById<TextView>(R.id.rank_right_result_tv)?.text = "${totalprice}"
                }
            }

            val userMvp = userMvp
            // Each side's list is used only when it is non-empty and both sides are present.
            if (userMvp != null && userMvp.size == 2) {
                userMvp[0]?.apply {
                    if(isNotEmpty()){
                        setUserHead(this, true)
                    }
                }
                userMvp[1]?.apply {
                    if(isNotEmpty()){
                        setUserHead(this, false)
                    }
                }
            }
        }

    }

    /**
     * Entries beyond the third are ignored, and null entries leave their slot unchanged.
     */
    private fun setUserHead(teamList: List<TeamListBean?>, isLeft: Boolean) {
        // 按排名设置一方前三名用户的头像，第一名同时显示MVP标识
        teamList.forEachIndexed { index, teamListBean ->
            teamListBean?.apply {
                when (index) {
                    0 -> {
                        if (isLeft) {
                            // Only the first-ranked user shows the MVP and crown icons.
                            setViewsVisible(findViewById(R.id.leftUserMvpIv), findViewById(R.id.leftUserCrownIv))
                            setUserHead(findViewById(R.id.left_user_head_1), nickname, headimage)
                        } else {
                            setViewsVisible(findViewById(R.id.rightUserMvpIv), findViewById(R.id.rightUserCrownIv))
                            setUserHead(findViewById(R.id.right_user_head_1), nickname, headimage)
                        }
                    }

                    1 -> {
                        if (isLeft) {
                            setUserHead(findViewById(R.id.left_user_head_2), nickname, headimage)
                        } else {
                            setUserHead(findViewById(R.id.right_user_head_2), nickname, headimage)
                        }
                    }

                    2 -> {
                        if (isLeft) {
                            setUserHead(findViewById(R.id.left_user_head_3), nickname, headimage)
                        } else {
                            setUserHead(findViewById(R.id.right_user_head_3), nickname, headimage)
                        }
                    }
                }
            }
        }
    }
}
