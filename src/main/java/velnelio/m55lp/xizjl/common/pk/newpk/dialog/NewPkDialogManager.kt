/*
 * Keeps one reusable instance of each PK dialog and of the launch fragment behind a process-wide
 * singleton. Each is created on its first show call, and later calls push new data into it. Most
 * show methods return early when the context is null or is an Activity that is finishing or
 * destroyed, build the dialog if it is absent, set the data and show it. dismissAll only hides
 * what exists, while reset also stops the shared timer and drops every reference. startCountdown
 * drives the time label in the launch dialog and ends a random match after five minutes.
 */
package velnelio.m55lp.xizjl.common.pk.newpk.dialog

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.util.ToastUtil2
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.BlackInfo
import velnelio.m55lp.xizjl.bean.ChatPkSocketMsgData
import velnelio.m55lp.xizjl.bean.PKData
import velnelio.m55lp.xizjl.common.pk.newpk.LaunchPkFragment
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import app.util.SimpleTimer

class NewPkDialogManager {

    /**
     * Each field stays non-null from its first show call until reset(), so a cached dialog keeps
     * the context it was first built with.
     */
    private var launchPkFragment: LaunchPkFragment? = null
    private var launchPkDialog: LaunchPkDialog? = null
    private var sendInvitationDialog: SendInvitationDialog? = null
    private var receiveInvitationDialog: ReceiveInvitationDialog? = null
    private var newPkBanDialog: NewPkBanDialog? = null
    private var newPkHangUpDialog: NewPkHangUpDialog? = null
    private var newPkTipsDialog: NewPkTipsDialog? = null

    /**
     * Shared by startCountdown and reset, and only created on first access.
     */
    val simpleTimer: SimpleTimer by lazy { SimpleTimer() }

    /**
     * Hides everything but keeps the references, so the next show call reuses the same objects and
     * their original context.
     */
    fun dismissAll() {
        launchPkFragment?.dismissAllowingStateLoss()
        launchPkDialog?.dismiss()
        sendInvitationDialog?.dismiss()
        receiveInvitationDialog?.dismiss()
        newPkBanDialog?.dismiss()
        newPkHangUpDialog?.dismiss()
        newPkTipsDialog?.dismiss()
    }

    fun dismissHangUpDialog() {
        if (newPkHangUpDialog != null && newPkHangUpDialog?.isShowing == true) {
            newPkHangUpDialog?.dismiss()
        }
    }

    fun dismissLaunchFragment() {
        // The isAdded check skips a fragment that was never shown or has already been removed.
        if (launchPkFragment != null && launchPkFragment?.isAdded == true) {
            launchPkFragment?.dismissAllowingStateLoss()
        }
    }

    fun dismissReceiveInvitationDialog() {
        receiveInvitationDialog?.dismiss()
    }

    fun dismissSendInvitationDialog() {
        sendInvitationDialog?.dismiss()
    }

    /**
     * Unlike dismissAll, clearing the fields makes the next show call build new objects with
     * whatever context it is given.
     */
    fun reset() {
        dismissAll()
        simpleTimer.stop()
        launchPkFragment = null
        launchPkDialog = null
        sendInvitationDialog = null
        receiveInvitationDialog = null
        newPkBanDialog = null
        newPkHangUpDialog = null
        newPkTipsDialog = null
    }

    fun refreshFriendTeam() {
        launchPkFragment?.getFriendTeamInfo()
    }

    fun showBanDialog(context: Context?, blackInfo: BlackInfo) {
        if (context == null) {
            return
        }
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }
        // The constructor's BlackInfo only matters on first creation, and setBlackInfo refreshes
        // it on every call.
        if (newPkBanDialog == null) {
            newPkBanDialog = NewPkBanDialog(context, blackInfo)
        }
        newPkBanDialog?.setBlackInfo(blackInfo)
        newPkBanDialog?.show()
    }

    fun showHangUpDialog(context: Context?, type: Int) {
        if (context == null) {
            return
        }
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }
        // The constructor type is used only when the dialog is first built, so reassigning pkType
        // keeps the confirm button's branch matched to the latest call.
        if (newPkHangUpDialog == null) {
            newPkHangUpDialog = NewPkHangUpDialog(context, type)
        }
        newPkHangUpDialog?.pkType = type
        newPkHangUpDialog?.show()
    }

    fun showLaunchFragment(fragmentManager: FragmentManager?, roomId: String) {
        if (fragmentManager == null) {
            return
        }
        // The fragment keeps the roomId from its first creation, so a later call with another
        // roomId shows the same instance until reset().
        if (launchPkFragment == null) {
            launchPkFragment = LaunchPkFragment.newInstance(roomId)
        }
        // Returns early when the fragment is already attached, so show is not called on it a
        // second time.
        if (launchPkFragment?.isAdded == true) {
            return
        }
        launchPkFragment?.show(fragmentManager, LaunchPkFragment::class.java.simpleName)
    }

    fun showLaunchDialog(context: Context?, matchData: PKData) {
        if (context == null) {
            return
        }
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }
        if (launchPkDialog == null) {
            launchPkDialog = LaunchPkDialog(context, matchData)
        }
        launchPkDialog?.setData(matchData)
        launchPkDialog?.show()
    }

    fun showReceiveInvitationDialog(context: Context?, msgId: Int, msgData: ChatPkSocketMsgData) {
        if (context == null) {
            return
        }
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }
        if (receiveInvitationDialog == null) {
            receiveInvitationDialog = ReceiveInvitationDialog(context, msgId, msgData)
        }
        receiveInvitationDialog?.setData(msgId, msgData)
        receiveInvitationDialog?.show()
    }

    fun showSendInvitationDialog(context: Context?, matchData: PKData) {
        if (context == null) {
            return
        }
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }
        if (sendInvitationDialog == null) {
            sendInvitationDialog = SendInvitationDialog(context, matchData)
        }
        sendInvitationDialog?.setData(matchData)
        sendInvitationDialog?.show()
    }

    /**
     * This method has no Activity state check. With a null context and no cached dialog, nothing
     * is shown. With a cached dialog and a null context, setData receives null title and button
     * text.
     */
    fun showTipsDialog(context: Context?, tips: String, showCancel: Boolean = false) {
        if (newPkTipsDialog == null) {
            newPkTipsDialog = if (context == null) {
                null
            } else {
                NewPkTipsDialog(context, context.getString(R.string.new_pk_dialog_title), tips, context.getString(R.string.dialog_i_know), true, showCancel)
            }
        }
        newPkTipsDialog?.setData(context?.getString(R.string.new_pk_dialog_title), tips, context?.getString(R.string.dialog_i_know), true, showCancel)
        newPkTipsDialog?.show()
    }

    /**
     * The timer is stopped before its listener is set and it is started again, so a running count
     * does not keep going underneath the new one.
     */
    fun startCountdown() {
        simpleTimer.stop()
        simpleTimer.setOnTickListener(object : SimpleTimer.OnTickListener {
            override fun onTick(minutes: Int, seconds: Int) {
                // Writes the elapsed time as mm:ss into the launch dialog's tvTime, for example
                // minutes 3 and seconds 7 give "03:07". Nothing is written when the dialog was
                // never built.
                launchPkDialog?.findViewById<TextView>(R.id.tvTime)?.text = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                // At the first tick reporting five minutes (05:00), the timer stops, the random
                // match is cancelled, a toast is shown and the dialog closes.
                if (minutes >= 5) {
                    simpleTimer.stop()
                    launchPkDialog?.cancelRandomMatch()
                    ToastUtil2.show("PK已取消！未找到实力相近的主播，请稍后再试吧～")
                    launchPkDialog?.dismiss()
                }
            }
        })
        simpleTimer.start()
    }

    companion object {
        const val TAG = "NewPkDialogManager"

        /**
         * SYNCHRONIZED ensures only one manager is created even if instance is first read from
         * several threads at once.
         */
        private val instanceLazy: Lazy<NewPkDialogManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NewPkDialogManager() }

        val instance: NewPkDialogManager
            get() = instanceLazy.value
    }
}
