/*
 * Shows a centred reward popup for one optional RewardInfo, showing the gift's image and its name.
 * Tapping outside does not close it; the close icon is the only way it dismisses itself. Like the
 * list dialog, it skips show and dismiss while the host activity is finishing or destroyed. The
 * width fraction is 0.5 in a voice room and 1.0 in any other room.
 */
package velnelio.m55lp.xizjl.game.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import app.util.DomainConfigManager
import app.util.DownloadResourceManager
import app.util.AppUtils
import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RewardInfo
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

/**
 * 游戏奖励弹窗
 */
class SharkGameRewardDialog(var mContext: FragmentActivity,
                            var rewardInfo: RewardInfo?) : BaseDialog(mContext) {
    override fun getContentView(): Int {
        return R.layout.dialog_shark_game_reward
    }

    override fun isCenter(): Boolean {
        return true
    }

    override fun setDialogWith(): Float {
        return if (AppUtils.isVoiceRoom(mContext)) {
            0.5f
        } else {
            1.0f
        }
    }

    override fun setBackgroundDimAlpha(): Float {
        return 0f
    }

    override fun setOnBackgroundDismiss(): Boolean {
        return false
    }

    override fun show() {
        if (mContext is Activity) {
            val activity: Activity = mContext as Activity
            if (!activity.isFinishing) {
                if (!activity.isDestroyed) {
                    super.show()
                }
            }
        }
    }

    override fun dismiss() {
        // Closing is skipped on a finishing or destroyed activity, matching the guard in show.
        if (mContext is Activity) {
            val activity: Activity = mContext as Activity
            if (!activity.isFinishing) {
                if (!activity.isDestroyed) {
                    super.dismiss()
                }
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })
    }

    override fun initView() {
        super.initView()
        // A null rewardInfo skips this block, leaving the layout's default image and text.
        rewardInfo?.run {
            val version = DownloadResourceManager.getInstance().getResourceUrl(gid)
            // The URL is the domain-adjusted image prefix followed by gid, ".png?v=" and the value
            // getResourceUrl returns for gid. With gid 12 and a returned value of 3, it ends in
            // mgift12.png?v=3.
            val giftUrl = DomainConfigManager.getInstance().replaceResourceDomain("https://img.img.stream-host.example/resource/mobile/image/gift/mgift") + gid + ".png?v=" + version
            // The default gift icon is used as the placeholder while the image loads.
            ImageLoader.loadWithPlaceholder(mContext, giftUrl, findViewById<ImageView>(R.id.giftIv), R.drawable.icon_gift_default)
            findViewById<TextView>(R.id.giftName)?.text = gift_name
        }
    }
}
