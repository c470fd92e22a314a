/*
 * Shows a bobbing egg-game promo dialog whose view binding is inflated lazily and installed as
 * content on first access. The open button sends logged-out users to login, main-screen callers to
 * a server-picked room and in-room callers to the game web page. The stored animator is started in
 * initView, restarted by show and cancelled by dismiss. show and dismiss only act while the host
 * Activity is neither finishing nor destroyed.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.AppGlobals
import app.constants.EnterFromSource
import app.core.AppCnfSpHelper
import app.util.AppUtils
import app.util.CelebrationParty
import java.net.MalformedURLException
import kotlin.LazyThreadSafetyMode
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.RoomInfo
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.databinding.DialogNewNiuEggBinding

class NewNiuEggDialog(val mContext: Context, val isMain: Boolean, val roomInfo: RoomInfo?) : BaseDialog(mContext) {
    // 通过反射调用 inflate 创建视图绑定，并设置为对话框内容
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val viewBinding = DialogNewNiuEggBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogNewNiuEggBinding
        setContentView(viewBinding.root)
        viewBinding
    }
    /**
     * Holds the translationY animator created in startRotationAnim; null until initView has run.
     */
    var rotationAnimator: ObjectAnimator? = null

    override fun getContentView(): Int = R.layout.dialog_new_niu_egg

    override fun onCreate(savedInstanceState: Bundle?) {
        // Gray mode is applied to the window before the base onCreate runs.
        setAppTheme()
        super.onCreate(savedInstanceState)
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        // This is the first read of binding, so it inflates the layout and sets it as the dialog
        // content.
        startRotationAnim()
    }

    private fun setAppTheme() {
        // Gray mode needs both the stored flag equal to 1 and isMain; a flag of 1 with isMain
        // false leaves colors unchanged.
        if (AppCnfSpHelper.getInstance().grayAppModel == 1) {
            if (isMain) {
                setGrayTheme()
            }
        }
    }

    private fun setGrayTheme() {
        // A hardware layer drawn with the gray paint filters the whole window content through that
        // paint.
        window?.decorView?.setLayerType(View.LAYER_TYPE_HARDWARE, AppUtils.getGrayPaint())
    }

    fun startRotationAnim() {
        // 创建垂直平移动画
        val translationAnimator = ObjectAnimator.ofFloat(
            binding.boxView,
            "translationY", // 垂直平移属性
            -20f, 0f, -20f  // 在 -20px 和 0px 之间往返移动
        )
        // The keyframes are symmetric, so reversing gives the same motion: the box moves from -20
        // to 0 and back every 1500 ms, forever.
        translationAnimator.repeatMode = ObjectAnimator.REVERSE
        translationAnimator.repeatCount = ObjectAnimator.INFINITE
        translationAnimator.duration = 1500
        translationAnimator.start()
        rotationAnimator = translationAnimator
    }

    override fun initEvents() {
        super.initEvents()
        binding.close.setOnClickListener {
            dismiss()
        }

        binding.open.setOnClickListener {
            // Logged-out users get the login screen only when the context is an Activity; the
            // dialog stays open either way.
            if (AppGlobals.currentUser == null) {
                if (mContext is Activity) {
                    AppUtils.openLoginActivity(mContext, 0, isMain && AppCnfSpHelper.getInstance().getGrayAppModel() == 1)
                }

                return@setOnClickListener
            }

            if (isMain) {
                jumpRandomRoom()
            } else {
                // With no roomInfo the tap does nothing and the dialog stays open.
                if (roomInfo != null) {
                    AppUtils.openWebPage(
                        mContext,
                        roomInfo,
                        "https://www.live-app.example/mobilegame/twistEgg/index",
                        "扭蛋",
                        1
                    )
                    dismiss()
                }
            }
        }
    }

    fun jumpRandomRoom() {
        // The request is tagged with this class so dismiss can cancel it; the dialog closes only
        // after a room id arrives.
        HttpHelper.getInstance().fetchWebNewUserRoom(NewNiuEggDialog::class.java) { rid ->
            val anchorInfo = AnchorInfo()
            anchorInfo.setRid(rid)
            anchorInfo.setAutoOpenUrl("https://www.live-app.example/mobilegame/twistEgg/index")
            anchorInfo.setEnterFrom(EnterFromSource.NIU_EGG_DIALOG)
            AppUtils.openRoom(mContext, anchorInfo)
            dismiss()
        }
    }

    override fun show() {
        if (mContext is Activity) {
            if (!mContext.isFinishing && !mContext.isDestroyed) {
                super.show()
                // After dismiss has cancelled the animator, isStarted is false again, so a later
                // show restarts the bobbing.
                rotationAnimator?.takeIf { !it.isStarted }?.start()
            }
        }
    }

    override fun dismiss() {
        // The animator is cancelled even when the Activity is finishing and the dialog is not
        // dismissed.
        rotationAnimator?.cancel()
        var canDismiss = false
        if (mContext is Activity) {
            if (!mContext.isFinishing && !mContext.isDestroyed) {
                canDismiss = true
            }
        }

        if (canDismiss) {
            super.dismiss()
            // Drops any room request still pending from jumpRandomRoom.
            HttpHelper.getInstance().cancel(NewNiuEggDialog::class.java)
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Clears the egg reminder flag on every dismissal before notifying the onMyDismiss
        // listener.
        CelebrationParty.setEggRemindShown(false)
        onMyDismiss?.invoke(dialog)
    }

    var onMyDismiss: ((DialogInterface?) -> Unit)? = null
}
