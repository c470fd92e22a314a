/*
 * Binds anchor search results into list rows whose action button either manages a PK block list
 * (when isBlack is true) or sends PK invitations. convert sets the button's label, colors and
 * enabled state from the item, and its click handler routes to removeBlack, addBlack or invite,
 * all of which go through NewPkHttpManager and then notify listeners via refreshCallback and
 * EventBus. After a successful invite, invitingCountDownTime runs a countdown on the button and
 * tracks each subscription both in disposableList and per button in countDowns. A recycled row
 * cancels its old timer on rebind, and release disposes every timer still tracked.
 */
package velnelio.m55lp.xizjl.common.pk.newpk.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import app.event.EventBus
import app.util.AppUtils
import app.util.ClickGuard
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RecommendData
import velnelio.m55lp.xizjl.common.httphelp.NewPkHttpManager
import velnelio.m55lp.xizjl.common.pk.newpk.dialog.NewPkTipsDialog
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundTextView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PKSearchAnchorAdapter(val className: Class<*>, var isBlack: Boolean = false, var type: Int? =-1,
                            val refreshCallback: (() -> Unit)? = null) :
    BaseQuickAdapter<RecommendData, BaseViewHolder>(R.layout.item_pk_search) {

    /**
     * Holds every countdown subscription started by this adapter so that release can dispose them
     * all. Completed subscriptions are not removed from it.
     */
    val disposableList by lazy { ArrayList<Disposable>() }

    /**
     * Maps each button view to its running countdown. Row views are recycled, so this is how a
     * rebind finds and cancels the timer that belonged to the row's previous item.
     */
    private val countDowns = HashMap<RoundTextView, Disposable>()

    /**
     * Null holder or item returns before anything is bound.
     */
    override fun convert(helper: BaseViewHolder?, item: RecommendData?) {
        if (helper == null || item == null) {
            return
        }

        ImageLoader.loadWithPlaceholderBitmap(
            mContext,
            item.headimage,
            helper.getView<ImageView>(R.id.imgFace)
        )

        helper.setText(R.id.tvName, item.nickname)
            .setText(R.id.tvRid, mContext.getString(R.string.pk_item_room_id, item.rid))
        val imgFriend = helper.getView<View>(R.id.imgFriend)
        imgFriend.setVisibleOrGone(item.is_friend == 1)

        val tvInvite = helper.getView<RoundTextView>(R.id.tvInviteForPk)
        // Cancels and forgets any countdown left on this recycled button. Without this, an old
        // timer would keep rewriting the label for a different anchor.
        countDowns.remove(tvInvite)?.let { it.dispose(); disposableList.remove(it) }
        // In block-list mode the button is always enabled and only toggles between remove
        // (is_black == 1) and add.
        if (isBlack) {
            if (item.is_black == 1) {
                tvInvite?.text = "移除"
                tvInvite?.delegate?.setSolidColor(Color.parseColor("#ff567b"))
                tvInvite?.delegate?.setStrokeColor(Color.parseColor("#FFFFFF"))
                tvInvite?.setTextColor(Color.parseColor("#ff567b"))
                tvInvite?.isEnabled = true
            } else {
                tvInvite?.text = "添加"
                tvInvite?.delegate?.setSolidColor(Color.parseColor("#ff567b"))
                tvInvite?.delegate?.setStrokeColor(Color.parseColor("#ff567b"))
                tvInvite?.setTextColor(Color.parseColor("#FFFFFF"))
                tvInvite?.isEnabled = true
            }
        } else {
            // Statuses 1 to 5 disable the button in grey. Status 0, and status 6 with no time
            // left, enable inviting. Any other status leaves the label and colors from the row's
            // previous binding.
            when (item.status) {
                0 -> {
                    tvInvite?.text = "邀请PK"
                    tvInvite?.delegate?.setSolidColor(Color.parseColor("#ff567b"))
                    tvInvite?.delegate?.setStrokeColor(Color.parseColor("#ff567b"))
                    tvInvite?.setTextColor(Color.parseColor("#FFFFFF"))
                    tvInvite?.isEnabled = true
                }
                1 -> {
                    tvInvite?.text = "未开播"
                    tvInvite?.delegate?.setSolidColor(Color.parseColor("#CCCCCC"))
                    tvInvite?.delegate?.setStrokeColor(Color.parseColor("#FFFFFF"))
                    tvInvite?.setTextColor(Color.parseColor("#CCCCCC"))
                    tvInvite?.isEnabled = false
                }
                2 -> {
                    tvInvite?.text = "已加入"
                    tvInvite?.delegate?.setSolidColor(Color.parseColor("#CCCCCC"))
                    tvInvite?.delegate?.setStrokeColor(Color.parseColor("#FFFFFF"))
                    tvInvite?.setTextColor(Color.parseColor("#CCCCCC"))
                    tvInvite?.isEnabled = false
                }
                3 -> {
                    tvInvite?.text = "PK中"
                    tvInvite?.delegate?.setSolidColor(Color.parseColor("#CCCCCC"))
                    tvInvite?.delegate?.setStrokeColor(Color.parseColor("#FFFFFF"))
                    tvInvite?.setTextColor(Color.parseColor("#CCCCCC"))
                    tvInvite?.isEnabled = false
                }
                4 -> {
                    tvInvite?.text = "无法邀请"
                    tvInvite?.delegate?.setSolidColor(Color.parseColor("#CCCCCC"))
                    tvInvite?.delegate?.setStrokeColor(Color.parseColor("#FFFFFF"))
                    tvInvite?.setTextColor(Color.parseColor("#CCCCCC"))
                    tvInvite?.isEnabled = false
                }
                5 -> {
                    tvInvite?.text = "小游戏中"
                    tvInvite?.delegate?.setSolidColor(Color.parseColor("#CCCCCC"))
                    tvInvite?.delegate?.setStrokeColor(Color.parseColor("#FFFFFF"))
                    tvInvite?.setTextColor(Color.parseColor("#CCCCCC"))
                    tvInvite?.isEnabled = false
                }
                6 -> {
                    // A positive time resumes an invite countdown already in progress, starting
                    // from the remaining seconds.
                    if (item.time > 0) {
                        invitingCountDownTime(tvInvite, item.time)
                    } else {
                        tvInvite?.text = "邀请PK"
                        tvInvite?.delegate?.setSolidColor(Color.parseColor("#FF567B"))
                        tvInvite?.delegate?.setStrokeColor(Color.parseColor("#FFFFFF"))
                        tvInvite?.setTextColor(Color.parseColor("#FF567B"))
                        tvInvite?.isEnabled = true
                    }
                }
            }
        }

        tvInvite.setOnClickListener {
            // Repeated taps caught by ClickGuard are ignored, so they cannot fire duplicate
            // network requests.
            if (ClickGuard.isFastClick()){
                return@setOnClickListener
            }
            if (isBlack) {
                if (item.is_black == 1) {
                    removeBlack(item.uid)
                } else {
                    addBlack(item.uid)
                }
            } else {
                // On success, other screens are notified and the countdown starts. On failure,
                // refreshCallback is invoked so the owner can reload the list.
                invite(item.uid, { //invite success
                    EventBus.getInstance().post("action_notify_invite_friend", null)
                    // item.time is the value captured at bind time; if it is zero or negative, the
                    // countdown falls back to 30 seconds.
                    invitingCountDownTime(tvInvite, item.time)
                },refreshCallback)
            }
        }
    }


    /**
     * Removes the block without confirmation. On success it both refreshes this list and
     * broadcasts so other block-list views reload.
     */
    private fun removeBlack(uid: String, failed: (() -> Unit)? = null) {
        NewPkHttpManager.getInstance().removePkBlack(className, uid, {
            refreshCallback?.invoke()
            EventBus.getInstance().post("action_notify_refresh_black_list", null)
        },failed)
    }

    /**
     * Adding a block first asks for confirmation, and the request is sent only from the dialog's
     * confirm lambda.
     */
    private fun addBlack(uid: String, failed: (() -> Unit)? = null) {
        NewPkTipsDialog(
            mContext, mContext.getString(R.string.new_pk_dialog_title),
            mContext.getString(R.string.new_pk_black_dialog_tips),
            mContext.getString(R.string.new_pk_black_dialog_confirm), false, true
        ) {
            NewPkHttpManager.getInstance().addPkBlack(className,uid,{
                refreshCallback?.invoke()
                EventBus.getInstance().post("action_notify_refresh_black_list", null)
            },failed)
        }.apply {
            // Passes the same title, tips, confirm text and flags already given to the
            // constructor.
            setData(
                mContext.getString(R.string.new_pk_dialog_title),
                mContext.getString(R.string.new_pk_black_dialog_tips),
                mContext.getString(R.string.new_pk_black_dialog_confirm), false, true
            )
            show()
        }
    }


    /**
     * Public so the owner can invite outside a click. type is forwarded as given, including its
     * default of -1 or null.
     */
    fun invite(uid: String, success: (() -> Unit)? = null, failed: (() -> Unit)? = null) {
        NewPkHttpManager.getInstance().sendFriendInvite(className,mContext, type, uid, success,failed)
    }

    /**
     * Locks the button and counts down on it. For example, time = 12 shows "12s" at once, and time
     * = 0 counts from 30.
     */
    fun invitingCountDownTime(btn: RoundTextView, time: Int) {
        btn.delegate.setSolidColor(Color.parseColor("#FF567B"))
        btn.delegate.setStrokeColor(Color.parseColor("#FFFFFF"))
        btn.setTextColor(Color.parseColor("#FF567B"))

        val count = if (time <= 0) 30 else time
        btn.text = "${count}s"
        btn.isEnabled = false

        var subscription: Disposable? = null
        AppUtils.countDown(count, object : Observer<Long> {
            // Registering the subscription in countDowns keyed by this button lets a later convert
            // on the same view cancel it.
            override fun onSubscribe(d: Disposable) {
                if (!disposableList.contains(d)) {
                    disposableList.add(d)
                }
                subscription = d
                countDowns[btn] = d
            }

            override fun onNext(t: Long) {
                // Ticks are posted to the button's UI thread.
                btn.post {
                    // A tick queued before the subscription was disposed would otherwise overwrite
                    // the label of a button that has since been rebound.
                    if (subscription?.isDisposed == true) return@post
                    btn.text = mContext.getString(R.string.count_down, "$t")
                }
            }

            // An error leaves the button disabled, showing its last text.
            override fun onError(e: Throwable) {
                //Empty
            }

            // Restores the invite label and re-enables the button. The entries in countDowns and
            // disposableList stay until the next rebind or release.
            override fun onComplete() {
                btn.post {
                    btn.text = mContext.getString(R.string.invite_for_pk)
                    btn.delegate.setStrokeColor(Color.parseColor("#FF567B"))
                    btn.setTextColor(Color.parseColor("#FFFFFF"))
                    btn.isEnabled = true
                    subscription?.dispose()
                }
            }

        })
    }

    /**
     * Disposes every tracked countdown but does not clear the list. The owner calls this when the
     * adapter's screen goes away.
     */
    fun release() {
        disposableList.forEach { it.dispose() }
    }
}
