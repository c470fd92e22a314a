/*
 * Fetches, caches and plays recharge animation sequences for a room, then follows each one with a
 * first-recharge or welfare-bag dialog. Callers use the shared instance. showRechargeAnimation
 * uses a cached list when it is non-empty; otherwise requestRechargeAnimation fetches the list,
 * stores it by type and subtype, and then either preloads the files or calls showRechargeDialog.
 * The three cached lists and the two dialog fields are shared across calls, and release cancels
 * tracked calls and detaches both dialogs.
 */
package velnelio.m55lp.xizjl.manager

import android.content.Context
import android.content.DialogInterface.OnDismissListener
import app.AppGlobals
import app.input.Placeholder
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.ActivityStackManager
import app.util.CelebrationParty
import app.util.LogUtil
import java.lang.ref.SoftReference
import kotlin.LazyThreadSafetyMode
import velnelio.m55lp.xizjl.bean.RechargeActivitySvg
import velnelio.m55lp.xizjl.bean.RechargeActivitySvgConfig
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.common.downloadOrUseNetSVGA
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.dialog.FirstRechargeNewDialog
import velnelio.m55lp.xizjl.view.dialog.RechargeActivitySvgDialog
import velnelio.m55lp.xizjl.view.dialog.RechargeWelfareBagDialog
import org.greenrobot.eventbus.EventBus

/**
 * State lives on instances, so the lazy companion instance lets a list fetched once serve every
 * later call through it.
 */
class RechargeActivityManager {

    /**
     * At most one welfare bag dialog is tracked; before a new one is assigned, a showing old one
     * is dismissed.
     */
    private var welfareBagDialog: RechargeWelfareBagDialog? = null
    /**
     * Acts as a gate: showRechargeDialog returns early while this dialog is showing, so a second
     * request does not stack another animation.
     */
    private var svgDialog: RechargeActivitySvgDialog? = null

    /**
     * An empty list means not fetched yet, so a server reply with no items leads to a fresh
     * request on every show.
     */
    private var rechargeSvgs: List<RechargeActivitySvg> = ArrayList ()
    /**
     * Filled only by type 2 responses whose subtype is PACK_F6_TYPE.
     */
    private var pack6Svgs: List<RechargeActivitySvg> = ArrayList ()
    /**
     * Filled only by type 2 responses whose subtype is PACK_F100_TYPE.
     */
    private var pack100Svgs: List<RechargeActivitySvg> = ArrayList ()

    /**
     * Each item is downloaded or reused on its own; a Throwable from one item is swallowed so the
     * remaining items still load.
     */
    private fun preloadSvgs(svgPlayList: List<RechargeActivitySvg>) {
        for (rechargeSvg in svgPlayList) {
            try {
                downloadOrUseNetSVGA (rechargeSvg.url, rechargeSvg.svgName)
            } catch (th: Throwable) {
            }
        }
    }

    /**
     * The call is registered with the tracker under this class, so release can cancel it along
     * with status reports.
     */
    private fun requestRechargeAnimation(contextReference: SoftReference<Context>?, rid: String?, type: Int, rechargeType: String?, onDismiss: OnDismissListener?) {
        val requestParams = NSRequestParams ()
        requestParams.put ("os", "1")
        requestParams.put ("rid", rid)
        requestParams.put ("type", type)
        // The subtype is sent only for type 2, so prefetch's empty rechargeType for type 1 never
        // reaches the server.
        if (type == 2) {
            requestParams.put ("subtype", rechargeType)
        }

        val call =
            HttpClient.getInstance ().request ("https://api.liveroom.example/room/getRechargeAnimation", requestParams, object : HttpCallback<RechargeActivitySvgConfig>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, svgConfig: RechargeActivitySvgConfig?) {
                    // Only status 200 with a body proceeds. Other outcomes, including onFailure,
                    // leave the caches and the screen unchanged.
                    if (statusCode == 200 && svgConfig != null) {
                        val svgList = svgConfig.data
                        if (type == 1) {
                            rechargeSvgs = svgList
                        } else if (type == 2 && rechargeType != null) {
                            when (rechargeType) {
                                PACK_F100_TYPE -> {
                                    pack100Svgs = svgList;
                                }
                                PACK_F6_TYPE -> {
                                    pack6Svgs = svgList;
                                }
                            }
                        }

                        // A null reference or a collected context means there is nothing to show
                        // on, so the files are only warmed for later.
                        if (contextReference?.get() == null) {
                            preloadSvgs (svgList)
                        } else {
                            showRechargeDialog (contextReference, rid, type, svgList, rechargeType, onDismiss)
                        }
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {

                }
            })
        ActivityStackManager.getCallTracker ().addCall (RechargeActivityManager::class.java, call)
    }

    private fun showRechargeDialog(contextReference: SoftReference<Context>?, rid: String?, type: Int, svgPlayList: List<RechargeActivitySvg>, rechargeType: String?, onDismiss: OnDismissListener?) {
        // If the context has been collected, the method shows nothing and never calls onDismiss.
        val context = contextReference?.get () ?: return
        try {
            if (svgDialog?.isShowing == true) {
                return
            }
            if (type == 1) {
                // The animation plays only while the user's showchargesvg flag is 1; otherwise the
                // first-recharge dialog opens directly.
                if (AppGlobals.currentUser != null && AppGlobals.currentUser!!.showchargesvg == 1 && svgPlayList.isNotEmpty ()) {
                    svgDialog = RechargeActivitySvgDialog (context, rid, svgPlayList.toMutableList(), type, rechargeType)
                    // The local flag is reset to 0 after playback, so later calls in this session
                    // skip to the else branch even with a cached list.
                    svgDialog?.onComplete = {
                        LogUtil.log (TAG, "startPlaySvg-->onComplete")
                        svgDialog?.dismiss ()

                        reportAnimationStatus (rid, type)

                        AppGlobals.currentUser?.showchargesvg = 0
                        val firstRechargeNewDialog = FirstRechargeNewDialog (context, RoomInfo ().apply {
                            // A null rid becomes room 0.
                            this.rid = rid?.toInt () ?: 0
                        }, false) {}
                        onDismiss?.run {
                            firstRechargeNewDialog.setOnDismissListener (this)
                        }

                        if (!firstRechargeNewDialog.isShowing) {
                            firstRechargeNewDialog.show ()
                        }
                    }
                    // The caller's listener is forwarded only when the Boolean passed in is false,
                    // with the animation dialog as the DialogInterface.
                    svgDialog?.onMyDismiss = {
                        if (!it) {
                            onDismiss?.onDismiss (svgDialog)
                        }
                    }
                    svgDialog?.show ()
                } else {
                    val firstRechargeNewDialog = FirstRechargeNewDialog (context, RoomInfo ().apply {
                        this.rid = rid?.toInt () ?: 0
                    }, false) {}
                    onDismiss?.run {
                        firstRechargeNewDialog.setOnDismissListener (this)
                    }

                    if (!firstRechargeNewDialog.isShowing) {
                        firstRechargeNewDialog.show ()
                    }
                }
            } else if (type == 2) {

                // Type 2 follows the same pattern, gated by showfpacksvg instead.
                if (AppGlobals.currentUser != null && AppGlobals.currentUser!!.showfpacksvg == 1 && svgPlayList.isNotEmpty ()) {
                    svgDialog = RechargeActivitySvgDialog (context, rid, svgPlayList.toMutableList(), type, rechargeType)
                    // The welfare bag opens only when isfpackBag is 0; in the other case this
                    // handler leaves the animation dialog open.
                    svgDialog?.onComplete = {
                        LogUtil.log (TAG, "startPlaySvg-->onComplete")
                        reportAnimationStatus (rid, type)
                        AppGlobals.currentUser?.showfpacksvg = 0
                        if (AppGlobals.currentUser != null && AppGlobals.currentUser!!.isfpackBag == 0) { //未领取首冲6.100福袋
                            svgDialog?.dismiss ()
                            if (welfareBagDialog != null && welfareBagDialog!!.isShowing) {
                                welfareBagDialog?.dismiss ()
                            }
                            welfareBagDialog = RechargeWelfareBagDialog (context, rid, rechargeType, false, {
                                onDismiss?.onDismiss (it)
                            })
                            welfareBagDialog?.show ()
                        }
                    }
                    // Every dismissal of a type 2 animation is forwarded to the caller and also
                    // resets CelebrationParty.chargeDialogShowing.
                    svgDialog?.onMyDismiss = {
                        onDismiss?.onDismiss (svgDialog)
                        CelebrationParty.chargeDialogShowing = false
                    }
                    svgDialog?.show ()
                } else {
                    if (welfareBagDialog != null && welfareBagDialog!!.isShowing) {
                        welfareBagDialog?.dismiss ()
                    }
                    // The Boolean argument is true only when isfpackBag is 0. The trailing block,
                    // when the dialog invokes it, swaps in a fresh dialog with the same arguments
                    // and no trailing block, so the swap cannot repeat.
                    welfareBagDialog = RechargeWelfareBagDialog (context, rid, rechargeType, AppGlobals.currentUser?.isfpackBag == 0, {
                        onDismiss?.onDismiss (it)
                    }) {
                        welfareBagDialog?.run {
                            // Cleared before dismissing so closing the old instance does not run
                            // its onMyDismiss callback.
                            onMyDismiss = null
                            if (isShowing) {
                                dismiss ()
                            }
                        }
                        welfareBagDialog = RechargeWelfareBagDialog (context, rid, rechargeType, AppGlobals.currentUser?.isfpackBag == 0, {
                            onDismiss?.onDismiss (it)
                        })
                        welfareBagDialog?.show ()
                    }
                    welfareBagDialog?.show ()
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * @param type 1首冲活动，2福袋对应的礼包
     */
    private fun reportAnimationStatus(rid: String?, type: Int) {
        // The reply is ignored by StatusCallback; the call is still tracked so release cancels it.
        val requestParams = NSRequestParams ()
        requestParams.put ("rid", rid)
        requestParams.put ("type", type)
        val call =
            HttpClient.getInstance ().request ("https://api.liveroom.example/room/setRechargeAnimationStatus", requestParams, StatusCallback ())
        ActivityStackManager.getCallTracker ().addCall (RechargeActivityManager::class.java, call)
    }

    /**
     * @param rid     房间ID
     * @param type    1.首充履历 2.福袋领取成功
     */
    fun showRechargeAnimation(contextReference: SoftReference<Context>, rid: String?, type: Int, rechargeType: String?, onDismiss: OnDismissListener?) {

        // Any type other than 1 or 2 does nothing.
        if (type == 1) {
            if (rechargeSvgs.size == 0)
                requestRechargeAnimation (contextReference, rid, type, rechargeType, onDismiss)
            else
                showRechargeDialog (contextReference, rid, type, rechargeSvgs, rechargeType, onDismiss)
        } else if (type == 2) {
            // A type 2 request with any other rechargeType, including null, does nothing.
            when (rechargeType) {
                PACK_F6_TYPE -> {
                    if (pack6Svgs.size == 0)
                        requestRechargeAnimation (contextReference, rid, type, rechargeType, onDismiss)
                    else
                        showRechargeDialog (contextReference, rid, type, pack6Svgs, rechargeType, onDismiss)
                }
                PACK_F100_TYPE -> {
                    if (pack100Svgs.size == 0)
                        requestRechargeAnimation (contextReference, rid, type, rechargeType, onDismiss)
                    else
                        showRechargeDialog (contextReference, rid, type, pack100Svgs, rechargeType, onDismiss)
                }
            }
        }
    }

    /**
     * Passing a null context makes each response only preload its files; each kind is requested
     * only while its cache is empty.
     */
    fun prefetchRechargeAnimations(rid: String?) {
        if (rechargeSvgs.size == 0) {
            requestRechargeAnimation (null, rid, 1, "", null)
        }
        if (pack6Svgs.size == 0) {
            requestRechargeAnimation (null, rid, 2, PACK_F6_TYPE, null)
        }
        if (pack100Svgs.size == 0) {
            requestRechargeAnimation (null, rid, 2, PACK_F100_TYPE, null)
        }
    }

    /**
     * Both outcomes are ignored, so a failed status report is not retried.
     */
    class StatusCallback : HttpCallback<RechargeActivitySvgConfig>() {
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, rspInfo: RechargeActivitySvgConfig?) {}

        override fun onFailure(statusCode: Int, errorMsg: String?) {}
    }

    /** The blind-box (welfare bag) variant is the same recharge animation flow. */
    fun showBlindBoxDialog(contextReference: SoftReference<Context>, rid: String?, type: Int, rechargeType: String?, onDismiss: OnDismissListener?) =
        showRechargeAnimation(contextReference, rid, type, rechargeType, onDismiss)

    /** Closes the recharge animation or the welfare bag dialog when one is showing. */
    fun dismissDialog() {
        svgDialog?.takeIf { it.isShowing }?.dismiss()
        welfareBagDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun release() {
        // Cancels every call registered under this class, both fetches and status reports.
        ActivityStackManager.getCallTracker ().cancel (RechargeActivityManager::class.java)
        EventBus.getDefault ().post (Placeholder ())
        svgDialog?.run {
            // Both callbacks are cleared before dismissing, so closing here does not forward
            // onDismiss or reset the celebration flag, and a completion can no longer open
            // follow-up dialogs.
            onComplete = null
            onMyDismiss = null
            if (isShowing) {
                dismiss ()
            }
            // Nulling the field reopens the gate in showRechargeDialog, since a null dialog never
            // counts as showing.
            svgDialog = null
        }
        welfareBagDialog?.run {
            onMyDismiss = null
            if (isShowing) {
                dismiss ()
            }
            // The next type 2 show builds a new welfare bag dialog from scratch.
            welfareBagDialog = null
        }
    }

    companion object {
        /**
         * These values are sent as the subtype and also choose which pack cache a response fills.
         */
        const val PACK_F6_TYPE = "pack_f6_rechage"
        const val PACK_F98_TYPE = "pack_f98_rechage"
        const val PACK_F100_TYPE = "pack_f100_rechage"
        const val APP_RECHARGE_REWARD_6_IMAGE = "app_recharge_reward_6.png"
        const val APP_RECHARGE_REWARD_100_IMAGE = "app_recharge_reward_100.png"
        private val TAG = RechargeActivityManager::class.java.simpleName
        /**
         * Built once under a lock, so all callers share the same caches and dialog gate.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RechargeActivityManager ()
        }
        const val WELFARE_BAG_SVGA = "app_recharge_welfare_dialog_top.svga"
    }
}
