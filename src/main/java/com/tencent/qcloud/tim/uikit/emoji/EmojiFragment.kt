/*
 * Shows one emoji category as a grid and passes the tapped emoji to the host through myClick. The
 * id argument picks three things: the adapter, the grid width, and which EmojiRepository fetch
 * fills the list through emojiLisEvent. While lock is 1, a tap opens a dialog instead of reaching
 * myClick. showVip runs when emojiCountLive changes and on most resumes, and can prompt for VIP.
 * initData registers that observer with the activity as owner, and onDestroyView removes it.
 */
package com.tencent.qcloud.tim.uikit.emoji

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.AppGlobals
import l.z.a.m.emoji.EmojiRepository
import app.util.LiveRoomStore
import velnelio.m55lp.xizjl.view.dpToPx
import app.util.logEmoji
import app.util.setViewVisible
import app.event.EventBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import kotlinx.android.synthetic.main.fragment_emoji.view.*
import velnelio.m55lp.xizjl.bean.EmojiListData
import velnelio.m55lp.xizjl.bean.Emojis
import velnelio.m55lp.xizjl.common.dialog.BuyVipDialog
import velnelio.m55lp.xizjl.common.dialog.CommonDialog

/**
 * myClick is held only on the instance; newInstance does not put it into the arguments bundle.
 */
class EmojiFragment(var myClick: ((Emojis?) -> Unit)? = null) : LazyFragment(),
    BaseQuickAdapter.OnItemClickListener {
    /**
     * With level left at 0, the wealth-level check in initData never stops the fetch.
     */
    var uid = 0
    var level = 0
    /**
     * Null when there are no arguments; then every id comparison fails and initData takes the
     * fetchEmojiList branch with id 0.
     */
    val id by lazy {
        arguments?.getInt("id", 0)
    }
    val lockDesc by lazy {
        arguments?.getString("lock_desc", "")
    }
    val showType by lazy {
        arguments?.getInt("showType", -1)
    }
    val identifier by lazy {
        arguments?.getString("identifier")
    }
    /**
     * Falls back to 0, which is the unlocked state.
     */
    private val lock by lazy {
        arguments?.getInt("lock", 0) ?: 0
    }
    var mDialog: BuyVipDialog? = null
    var commonDialog: CommonDialog? = null
    var collect = 0
    /**
     * Kept as a single instance so removeObserver in onDestroyView matches the one registered in
     * initData.
     */
    private val emojiCountObserver = Observer<Any?> { showVip() }

    companion object {
        fun newInstance(
            showType: Int,
            id: Int,
            lock: Int,
            identifier: String,
            lockDesc: String?,
            myClick: ((Emojis?) -> Unit)?
        ): EmojiFragment {
            val args = Bundle()
            val fragment = EmojiFragment(myClick)
            args.putInt("showType", showType)
            args.putInt("id", id)
            args.putInt("lock", lock)
            args.putString("identifier", identifier)
            args.putString("lock_desc", lockDesc)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        super.initData()
        activity?.let {
            EmojiRepository.emojiCountLive.observe(it, emojiCountObserver)
        }


        // id 6 loads all emojis, id 4 loads hot emojis, and any other id loads page 1 of its list
        // for uid.
        if (id == 6) {
            EmojiRepository.fetchAllEmojis(
                id ?: 0,
                emojiLisEvent
            )
        } else if (id != 4) {
            EmojiRepository.fetchEmojiList(
                id ?: 0,
                1,
                uid,
                emojiLisEvent,
            )
        } else {
            val me = AppGlobals.currentUser
            val level = me?.wealthlevel ?: 0
            // Only a non-anchor below the level returns early. For a null user, level is 0 but
            // is_anchor is null rather than 0, so the fetch still runs.
            if (level < this.level) {
                if (me?.is_anchor == 0) return
            }
            // With no identifier, nothing is fetched for id 4.
            identifier?.let {
                EmojiRepository.fetchHotEmojis(
                    showType,
                    emojiLisEvent,
                    it
                )
            }

        }
    }

    override fun getContentViewId() = R.layout.fragment_emoji
    /**
     * Created once on first use. It must agree with initView's grid: id 5 uses 3 columns, id 6
     * uses 7 columns, and any other id uses 4.
     */
    private val expressTempAdapter: BaseQuickAdapter<Emojis, BaseViewHolder> by lazy {
        if (id == 5)
            ExpressGengAdapter()
        else if (id == 6) TempAdapter() else ExpressTempAdapter()

    }
    /**
     * Null data is ignored, so the current list stays.
     */
    private val emojiLisEvent: (EmojiListData?) -> Unit = { data: EmojiListData? ->
        data?.let {
            expressTempAdapter.setNewData(data.list)
        }

    }

    override fun initView() {
        if (id == 5) {
            requireView().recycler_emoji.layoutManager = GridLayoutManager(context, 3)
        } else if (id == 6) {
            val layoutParam =
                requireView().recycler_emoji.layoutParams as ConstraintLayout.LayoutParams
            layoutParam.topMargin = dpToPx(context, 12f)
            requireView().recycler_emoji.layoutManager = GridLayoutManager(context, 7)
            setViewVisible(requireView().iv_emoji_delete, true)
        } else {
            requireView().recycler_emoji.layoutManager = GridLayoutManager(context, 4)
        }
        // Sends a fixed Emojis value that is not taken from the list. The button is made visible
        // above only for id 6.
        requireView().iv_emoji_delete.setOnClickListener {
            myClick?.invoke(Emojis(0, "", "", 0, "", "", -1, "", 0))
        }
        requireView().recycler_emoji.adapter = expressTempAdapter
        expressTempAdapter.onItemClickListener = this
        // The adapter gets id and lock here; TempAdapter gets only lock.
        if (expressTempAdapter is ExpressTempAdapter) {
            (expressTempAdapter as ExpressTempAdapter).id = id ?: 0
            (expressTempAdapter as ExpressTempAdapter).isLock = lock
        }
        if (expressTempAdapter is TempAdapter) {
            (expressTempAdapter as TempAdapter).isLock = lock
        }
    }

    /**
     * 显示 VIp 信息
     */
    private fun showVip() {
        // For id 6, a logged-in user whose vipId is 0 gets a new BuyVipDialog on each call, not
        // the cached mDialog. TempAdapter is then refreshed. For id 8, the dialog opens only when
        // lock is 1; other ids do nothing.
        if (id == 6) {
            if (AppGlobals.currentUser != null) {
                if (AppGlobals.currentUser!!.vipId == 0) {
                    activity?.let {
                        if (!it.isFinishing) {
                            BuyVipDialog(it).show()
                        }
                    }

                }
            }

            if (expressTempAdapter is TempAdapter) {
                (expressTempAdapter as TempAdapter).isLock = lock
                (expressTempAdapter as TempAdapter).notifyDataSetChanged()

            }

        } else if (id == 8) {
            if (lock == 1) {//真爱
                activity?.let { showCommonDialog(it) }
            }
        }
    }

    private fun showCommonDialog(it: Activity) {
        // Built once and reused. Its right button sets fansCountLiveData to 1 and posts
        // "show_true_love". lockDesc is set after every show.
        if (commonDialog == null) {
            commonDialog = CommonDialog(
                it,
            ).apply {
                rightButtonClick = {
                    LiveRoomStore.fansCountLiveData.value = 1
                    EventBus.getInstance().post("show_true_love")
                }
            }
        }
        commonDialog?.show()
        commonDialog?.setContent(lockDesc)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.let {
            // The observer's owner is the activity, so it must be removed here or it would keep
            // calling showVip after this view is gone. This removes only this fragment's observer
            // on emojiCountLive.
            EmojiRepository.emojiCountLive.removeObserver(emojiCountObserver)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        logEmoji("click")
        if (adapter == null) return
        // Locked taps never reach myClick. If the activity is finishing, mDialog stays null and
        // nothing shows.
        if (lock == 1) {
            activity?.let {
                if (id != 6) {
                    showCommonDialog(it)
                } else {
                    if (mDialog == null) {
                        if (!it.isFinishing)
                            mDialog = BuyVipDialog(it)
                    }
                    mDialog?.show()
                }
            }
            return
        }
        // The adapter's own item is changed in place before it is handed on. collect stays 0
        // unless set from outside.
        var mEmoji = adapter.data[position] as Emojis?
        mEmoji?.identifier = identifier
        mEmoji?.id = id
        mEmoji?.collect = collect
        myClick?.invoke(mEmoji)
    }

    override fun onResume() {
        super.onResume()
        // A position of 6 or 8 is consumed once and reset to 0, which skips showVip for this
        // resume only.
        if (EmojiRepository.position == 6 || EmojiRepository.position == 8) {
            EmojiRepository.position = 0
        } else {
            showVip()
        }
    }
}
