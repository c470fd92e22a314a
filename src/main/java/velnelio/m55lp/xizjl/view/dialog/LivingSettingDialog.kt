/*
 * Builds a bottom sheet of live-room settings whose checkbox images mirror state held in three
 * places: the live fragment's flags, values stored through AppCnfSpHelper, and the current user's
 * datacard_switch field. initView reads each of those sources once to choose which rows are
 * visible and which checkboxes appear ticked. initEvents then wires each row so that a tap changes
 * the underlying state and updates that row's image. Enabling either small-window option passes
 * through showApplyPermission whenever the permission check fails. show and dismiss run only
 * against an Activity that is neither finishing nor destroyed.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.aliyun.player.IPlayer
import kotlin.LazyThreadSafetyMode
import app.AppGlobals
import app.core.AppCnfSpHelper
import app.evronex.permission.PermissionCallback
import app.evronex.permission.PermissionChecker
import app.tracking.StatisticsUtil
import app.util.LiveRoomState
import app.util.ToastUtil2
import app.util.ToastUtil3
import velnelio.m55lp.xizjl.R
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.databinding.DialogLivingSettingBinding
import velnelio.m55lp.xizjl.fragment.MBLiveFragment
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment

class LivingSettingDialog(val mContext: Context, val mMBLiveFragment: MBLiveFragment?) :
    BaseDialog(mContext) {

    /**
     * The first access inflates the layout and sets it as the dialog content, so whichever code
     * first touches binding also performs that setup; NONE skips locking, so all access has to
     * stay on the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogLivingSettingBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_living_setting
    }

    override fun initView() {
        super.initView()
        // 是否允许观众查阅历史记录
        val user = AppGlobals.currentUser
        // A null user hides the history row just as an anchor does, so the row appears only for a
        // logged-in user whose is_anchor is not 1.
        if (user != null && user.is_anchor != 1) {
            binding.historyInteractionGroup.setVisibility(View.VISIBLE)
        } else {
            binding.historyInteractionGroup.setVisibility(View.GONE)
        }
        val roomInfo = mMBLiveFragment?.roomInfo
        // The audio-mode row is hidden only when a fragment and its roomInfo both exist and the
        // room type equals 19; a missing fragment or roomInfo leaves it visible.
        if (mMBLiveFragment == null || roomInfo == null || roomInfo.getRoomType() != 19) {
            binding.audioModeGroup.setVisibility(View.VISIBLE)
        } else {
            binding.audioModeGroup.setVisibility(View.GONE)
        }
        val roomInfo1 = mMBLiveFragment?.roomInfo
        // This is the reverse of the audio-mode rule: the scale row is shown only when fragment
        // and roomInfo both exist and the video type is the string "1".
        binding.videoScaleModelGroup.setVisibility(
            if (mMBLiveFragment == null || roomInfo1 == null || roomInfo1.getVideoType() != "1") {
                View.GONE
            } else View.VISIBLE
        )


        // A null user compares null == 1 as false, so both small-window rows stay visible when
        // nobody is logged in.
        if (AppGlobals.currentUser?.is_anchor == 1) {
            binding.appInPlayGroup.setVisibility(View.GONE)
            binding.appOutPlayGroup.setVisibility(View.GONE)
        } else {
            binding.appInPlayGroup.setVisibility(View.VISIBLE)
            binding.appOutPlayGroup.setVisibility(View.VISIBLE)
        }
        // With no fragment the box is drawn as ticked, matching the click handler, which treats a
        // missing fragment as not in audio mode and turns it on.
        binding.audioModelCb.setImageResource(
            if (mMBLiveFragment == null || mMBLiveFragment.isAudioMode) R.drawable.checkbox_pressed else R.drawable.checkbox_normal
        )
        // The ticked image stands for showing only user chat, so it is the inverse of
        // isShowAllChat; a missing fragment also shows it ticked.
        binding.onlyChatlCb.setImageResource(
            if (mMBLiveFragment != null && mMBLiveFragment.isShowAllChat) R.drawable.checkbox_normal else R.drawable.checkbox_pressed
        )
        binding.appInPlayCb.setImageResource(
            if (AppCnfSpHelper.getInstance().isBackLivePlayStatus) R.drawable.checkbox_pressed else R.drawable.checkbox_normal
        )
        binding.appOutPlayCb.setImageResource(
            if (AppCnfSpHelper.getInstance().isAppOutLivePlayStatus) R.drawable.checkbox_pressed else R.drawable.checkbox_normal
        )
        // Ticked means the stored switch is anything other than "1", including a null user or a
        // null field.
        binding.historyInteractionCb.setImageResource(
            if (AppGlobals.currentUser?.datacard_switch != "1") R.drawable.checkbox_pressed else R.drawable.checkbox_normal
        )
        // Neither label is highlighted when no scale mode is stored or when the mode is some value
        // other than FILL or FIT, so both keep their layout colors.
        LiveRoomState.scaleMode?.let{
            if (it == IPlayer.ScaleMode.SCALE_ASPECT_FILL) {
                binding.scaleAspectFillTv.delegate.setSolidColor(Color.parseColor("#ff567b"))
                binding.scaleAspectFillTv.setTextColor(Color.parseColor("#ff567b"))
                binding.scaleAspectFitTv.delegate.setSolidColor(Color.parseColor("#ff999999"))
                binding.scaleAspectFitTv.setTextColor(Color.parseColor("#ff999999"))
            } else if (it == IPlayer.ScaleMode.SCALE_ASPECT_FIT) {
                binding.scaleAspectFillTv.delegate.setSolidColor(Color.parseColor("#ff999999"))
                binding.scaleAspectFillTv.setTextColor(Color.parseColor("#ff999999"))
                binding.scaleAspectFitTv.delegate.setSolidColor(Color.parseColor("#ff567b"))
                binding.scaleAspectFitTv.setTextColor(Color.parseColor("#ff567b"))
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        binding.audioModelCb.setOnClickListener(View.OnClickListener {
            // The new mode is decided from the fragment's current flag, not from the checkbox
            // image; with no fragment every tap takes the turn-on branch and nothing is switched.
            var isAudioMode = false
            if (mMBLiveFragment != null && mMBLiveFragment.isAudioMode) {
                binding.audioModelCb.setImageResource(R.drawable.checkbox_normal)
                StatisticsUtil.onEventDefault("999342")
                isAudioMode = false
                ToastUtil3.showShort("直播间音频模式已关闭")
            } else {
                StatisticsUtil.onEventDefault("999341")
                binding.audioModelCb.setImageResource(R.drawable.checkbox_pressed)
                isAudioMode = true
                ToastUtil3.showShort("直播间音频模式已开启")
            }

            mMBLiveFragment?.switchAudioOrVideo(isAudioMode)
            // This re-reads the flag after switchAudioOrVideo, so the PK video view is hidden only
            // when the fragment actually ended up in audio mode.
            if (mMBLiveFragment != null && mMBLiveFragment.isAudioMode) {
                if (mMBLiveFragment.isPkViewShowing) {
                    mMBLiveFragment.setHidePkVideoView()
                }
            }

        })
        binding.appInPlayCb.setOnClickListener(View.OnClickListener {
            // Only turning the option on needs the permission; turning it off always succeeds
            // right away.
            if (!AppCnfSpHelper.getInstance().isBackLivePlayStatus) {
                if (PermissionChecker.hasPermission(mContext)) {
                    // Negating the stored value here turns false into true, because this branch is
                    // reached only while the value is false.
                    AppCnfSpHelper.getInstance().setBackLivePlayStatus(!AppCnfSpHelper.getInstance().isBackLivePlayStatus)
                    binding.appInPlayCb.setImageResource(R.drawable.checkbox_pressed)
                    ToastUtil3.showShort("应用内小窗已开启")

                } else {
                    // The callback runs later, after the user has accepted the explanation dialog
                    // and granted the permission, and it negates whatever value is stored at that
                    // time.
                    showApplyPermission { // 对于有权限了操作
                        AppCnfSpHelper.getInstance().setBackLivePlayStatus(!AppCnfSpHelper.getInstance().isBackLivePlayStatus)
                        binding.appInPlayCb.setImageResource(R.drawable.checkbox_pressed)
                        ToastUtil3.showShort("应用内小窗已开启")

                    }
                }
            } else {
                AppCnfSpHelper.getInstance().setBackLivePlayStatus(!AppCnfSpHelper.getInstance().isBackLivePlayStatus)
                binding.appInPlayCb.setImageResource(R.drawable.checkbox_normal)
                ToastUtil3.showShort("应用内小窗已关闭")
            }
        })
        binding.appOutPlayCb.setOnClickListener(View.OnClickListener {
            // This follows the same flow as the in-app option, but it is backed by the separate
            // isAppOutLivePlayStatus flag.
            if (!AppCnfSpHelper.getInstance().isAppOutLivePlayStatus) {
                if (PermissionChecker.hasPermission(mContext)) {
                    AppCnfSpHelper.getInstance().setAppOutLivePlayStatus(!AppCnfSpHelper.getInstance().isAppOutLivePlayStatus)
                    binding.appOutPlayCb.setImageResource(R.drawable.checkbox_pressed)
                    ToastUtil3.showShort("应用外小窗已开启")
                } else {
                    showApplyPermission { // 对于有权限了操作
                        AppCnfSpHelper.getInstance()
                            .setAppOutLivePlayStatus(!AppCnfSpHelper.getInstance().isAppOutLivePlayStatus)
                        binding.appOutPlayCb.setImageResource(R.drawable.checkbox_pressed)
                        ToastUtil3.showShort("应用外小窗已开启")
                    }
                }
            } else {
                AppCnfSpHelper.getInstance().setAppOutLivePlayStatus(!AppCnfSpHelper.getInstance().isAppOutLivePlayStatus)
                binding.appOutPlayCb.setImageResource(R.drawable.checkbox_normal)
                ToastUtil3.showShort("应用外小窗已关闭")
            }
        })

        binding.onlyChatlCb.setOnClickListener(View.OnClickListener {
            if (mMBLiveFragment != null) {
                // The fragment flag is flipped before it is read back, so the image and toast
                // below describe the new state.
                mMBLiveFragment.isShowAllChat = !mMBLiveFragment.isShowAllChat
            }
            if (mMBLiveFragment != null && mMBLiveFragment.isShowAllChat) {
                binding.onlyChatlCb.setImageResource(R.drawable.checkbox_normal)
                ToastUtil2.show("公聊将显示所有内容")
            } else {
                StatisticsUtil.onEventDefault("999048")
                binding.onlyChatlCb.setImageResource(R.drawable.checkbox_pressed)
                ToastUtil2.show("公聊将只显示用户聊天内容")
            }
        })

        binding.historyInteractionCb.setOnClickListener(View.OnClickListener {
            // The request sends the opposite of the current value: a stored "1" sends 0, and any
            // other value sends 1. For example, "0" sends 1, and the callback then clears the tick
            // and stores "1".
            var dataCardSwitch =
                if (AppGlobals.currentUser?.datacard_switch != "1") 1 else 0
            // The checkbox, toast, statistics event and stored field change only inside this
            // callback, so the UI stays as it was until HttpHelper invokes it.
            HttpHelper.getInstance().setDataCardSwitch(
                BaseLiveCommonFragment::class.java,
                dataCardSwitch
            ) {
                if (dataCardSwitch == 1) {
                    binding.historyInteractionCb.setImageResource(R.drawable.checkbox_normal)
                    ToastUtil3.showShort("已关闭")
                    StatisticsUtil.onEventDefault("999344")
                } else {
                    binding.historyInteractionCb.setImageResource(R.drawable.checkbox_pressed)
                    ToastUtil3.showShort("已允许")
                    StatisticsUtil.onEventDefault("999343")
                }
                // The value is stored back as a string so that initView's comparison with "1" and
                // the next tap read the new state.
                AppGlobals.currentUser?.datacard_switch = dataCardSwitch.toString()
            }
        })
        binding.scaleAspectFillTv.setOnClickListener(View.OnClickListener {
            binding.scaleAspectFillTv.delegate.setSolidColor(Color.parseColor("#ff567b"))
            binding.scaleAspectFillTv.setTextColor(Color.parseColor("#ff567b"))
            binding.scaleAspectFitTv.delegate.setSolidColor(Color.parseColor("#ff999999"))
            binding.scaleAspectFitTv.setTextColor(Color.parseColor("#ff999999"))
            // Only the shared LiveRoomState value is written here; this dialog does not touch the
            // player itself.
            LiveRoomState.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL
        })
        binding.scaleAspectFitTv.setOnClickListener(View.OnClickListener {
            binding.scaleAspectFillTv.delegate.setSolidColor(Color.parseColor("#ff999999"))
            binding.scaleAspectFillTv.setTextColor(Color.parseColor("#ff999999"))
            binding.scaleAspectFitTv.delegate.setSolidColor(Color.parseColor("#ff567b"))
            binding.scaleAspectFitTv.setTextColor(Color.parseColor("#ff567b"))
            LiveRoomState.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT
        })
    }

    override fun isBottom(): Boolean {
        return true
    }

    override fun widthIsMathParent(): Boolean {
        return true
    }

    /**
     * A Context that is not an Activity never shows the dialog, because every branch requires an
     * Activity that is neither finishing nor destroyed.
     */
    override fun show() {
        if (mContext is Activity) {
            if (!mContext.isFinishing) {
                if (!mContext.isDestroyed) {
                    super.show()
                }
            }
        }
    }

    /**
     * The same guard applies to closing, so the dialog stays open when the host Activity is
     * already finishing or destroyed.
     */
    override fun dismiss() {
        if (mContext is Activity) {
            if (!mContext.isFinishing) {
                if (!mContext.isDestroyed) {
                    super.dismiss()
                }
            }
        }
    }

    /**
     * This first shows an explanation dialog and asks for the system permission only if the user
     * accepts it and the context is a FragmentActivity that is not finishing.
     */
    private fun showApplyPermission(onSuccess: () -> Unit) {
        var playApplyDialog = WindowPlayApplyDialog(mContext)
        playApplyDialog.clickCallBack = {
            if (it && mContext is FragmentActivity && !(mContext as FragmentActivity).isFinishing) {
                PermissionChecker.requestPermission(
                    BaseLiveCommonFragment::class.java.simpleName,
                    (mContext as FragmentActivity).supportFragmentManager,
                    object : PermissionCallback {
                        override fun permissionResult(isOpen: Boolean) {
                            // onSuccess runs only when the permission was granted and the activity
                            // is still alive; a refusal leaves the setting and checkbox unchanged.
                            if (!(mContext as FragmentActivity).isFinishing && isOpen) {
                                onSuccess()
                            }
                        }
                    }
                )
            }
        }
        playApplyDialog.show()
    }
}
