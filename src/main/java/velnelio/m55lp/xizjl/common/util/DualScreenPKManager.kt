/*
 * Drives PK overlay views found inside a given root view. Each view is looked up by id on first
 * use, so rootView must already hold them all, and a missing id throws IllegalStateException.
 * bindAnchor shows the name layout with the user's nickname, hides avatar and attention icons, and
 * makes a tap on the name open that anchor's info in the parent fragment. showStartSvga plays the
 * start animation and hidePkViews hides the overlay. setOpponent, show and stop are aliases of
 * these three.
 */
package velnelio.m55lp.xizjl.common.util

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import app.util.ClickGuard
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PKAnchorInfo
import velnelio.m55lp.xizjl.bean.UserListData
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment
import velnelio.m55lp.xizjl.view.PkStartSvgManagerView
import velnelio.m55lp.xizjl.view.ellipsizeWithTwoDots
import velnelio.m55lp.xizjl.view.setViewsVisible
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * 双排PK状态管理器
 */
class DualScreenPKManager(
    private val rootView: View, // 传入根视图,用于查找控件
    val context: Context?,
    var parentFragment: Fragment?
) {

    // 懒加载PKView实例
    private val layoutView: RoundConstraintLayout? by bindView(R.id.pk_nick_layout)
    private val avatarView: ImageView? by bindView(R.id.pkUserIv)
    private val attentionView: ImageView? by bindView(R.id.pk_attention_iv)
    private val pkCoverView: ImageView? by bindView(R.id.pk_cover_iv)
    private val homeNameView: RoundTextView? by bindView(R.id.pk_home_name_tv)
    private val nickNameView: TextView? by bindView(R.id.pk_nick_name_tv)

    /**
     * Declared non-null, unlike the views above, though those never hold null either, because
     * bindView throws instead.
     */
    private val svgaManagerView: PkStartSvgManagerView by bindView(R.id.voiceGameSvgManagerTopView)

    // 工具函数:简化 findViewById 调用
    private fun <T : View?> bindView(@IdRes id: Int) = lazy {
        // For example, if pk_cover_iv is absent, the first hidePkViews call throws rather than
        // skipping that view.
        rootView.findViewById<T>(id) ?: throw IllegalStateException("View ID $id not found in root layout")
    }

    fun hidePkViews() {
        setViewsVisible(
            false,
            layoutView,
            pkCoverView,
            homeNameView
        )
    }

    /**
     * 填充PK信息
     * @param userData
     */
    fun bindAnchor(userData: UserListData?) {
        // Alpha 00 makes both backgrounds fully transparent.
        layoutView?.delegate?.setSolidColor(Color.parseColor("#00000000"))
        homeNameView?.delegate?.setSolidColor(Color.parseColor("#00000000"))

        // The label text is fixed; only the nickname comes from userData.
        homeNameView?.text = "本房主播"
        nickNameView?.text = ellipsizeWithTwoDots(userData?.nickname, 4)
        setViewsVisible(
            true,
            layoutView,
            homeNameView
        )
        setViewsVisible(
            false,
            avatarView,
            attentionView
        )

        // Each call sets a new listener capturing this userData, so the latest bindAnchor data
        // wins. Rapid repeat taps are dropped by ClickGuard.
        nickNameView?.setOnClickListener {
            if (!ClickGuard.isFastClick()) {
                val pkUserInfo = PKAnchorInfo()
                // Ids arrive as strings, and missing or non-numeric ones become 0: uid "123" gives
                // 123L, "abc" or null gives 0L, and roomtype is handled the same way as an Int.
                pkUserInfo.uid = userData?.uid?.toLongOrNull() ?: 0L
                pkUserInfo.rid = userData?.rid?.toLongOrNull() ?: 0L
                pkUserInfo.nickname = userData?.nickname
                pkUserInfo.headimage = userData?.headimage
                pkUserInfo.roomtype = userData?.roomtype?.toIntOrNull() ?: 0

                // With no parent fragment the tap does nothing. Any fragment other than
                // MBPlayLiveFragment is treated as an MBLiveChatFragment.
                parentFragment?.let { fragment ->
                    when (fragment) {
                        is MBPlayLiveFragment -> {
                            fragment.showPkAnchorInfo(pkUserInfo)
                        }

                        else -> {
                            (fragment as MBLiveChatFragment).showPkAnchorInfo(pkUserInfo)
                        }
                    }
                }
            }
        }

    }

    fun showStartSvga() {
        svgaManagerView.showVideoPkStartSvgaNew(false)
    }

    /** MBLiveChatFragment's names for bindAnchor, showStartSvga and hidePkViews. */
    fun setOpponent(userData: UserListData?) = bindAnchor(userData)

    fun show() = showStartSvga()

    fun stop() = hidePkViews()
}
