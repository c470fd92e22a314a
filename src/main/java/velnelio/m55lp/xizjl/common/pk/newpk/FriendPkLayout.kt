/*
 * A two-tab panel for picking PK opponents: one tab shows team members in a horizontal list, the
 * other shows a PkGroupLayout. Construction inflates the layout, attaches the list adapter and
 * then registers click handlers. A tab click swaps the visible content, restyles both tab buttons,
 * moves the search bar under the active content, stores the new type and reports it through
 * typeChange. Tapping the search field opens SearchAnchorFragment for the current type. Callers
 * fill the tabs through setGroupUserData and setTeamUserData.
 */
package velnelio.m55lp.xizjl.common.pk.newpk

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import app.util.ClickGuard

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.MBPlayLiveRoomActivity
import velnelio.m55lp.xizjl.bean.PKAnchorInfo
import velnelio.m55lp.xizjl.common.httphelp.NewPkHttpManager
import velnelio.m55lp.xizjl.common.pk.newpk.adapter.NewPkAnchorAdapter
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView
import velnelio.m55lp.xizjl.view.WrapContentLinearLayoutManager
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout

class FriendPkLayout constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0), View.OnClickListener {

    /**
     * Created in initData and null before it runs; the item-child click listener is attached to
     * it.
     */
    var mFreeBattleAdapter: NewPkAnchorAdapter? = null

    /**
     * Invoked after every tab switch with the new currentType; if it is null, switches are not
     * reported.
     */
    var typeChange: ((type: Int) -> Unit)? = null

    // 123: free battle tab, 124: grouping tab
    var currentType = 123


    /**
     * initData must run before initListener, because initListener attaches the delete listener to
     * mFreeBattleAdapter, and the safe call would silently skip it while the adapter is null.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pk_friend, this)
        initData()
        initListener()
    }

    /**
     * The selected tab gets a pink background with white text, and the other tab gets the reverse.
     * searchLayout then receives brand-new params, so only the constraints set here apply. Its
     * height of 0 with ratio 335:40 is derived from its width. Placed under rcFreeBattle it gets
     * an 8dp top margin; under rcGroupBattle it gets none.
     */
    private fun checkChildTab(currentTextView: RoundTextView, lastTextView: RoundTextView, consId: Int) {
        val colorSelect = Color.parseColor("#FF567B")
        val colorNotSelect = Color.parseColor("#FFFFFF")
        currentTextView.delegate.setBackgroundColor(colorSelect)
        lastTextView.delegate.setBackgroundColor(colorNotSelect)
        currentTextView.setTextColor(colorNotSelect)
        lastTextView.setTextColor(colorSelect)
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
        params.apply {
            dimensionRatio = "335:40"
            topToBottom = consId
            topMargin = if (consId != R.id.rcGroupBattle) context.dpToPx(8) else 0
        }
        findViewById<RoundLinearLayout>(R.id.searchLayout).layoutParams = params
    }

    /**
     * Only sends the removal request; the adapter is not changed here, so the list updates when
     * new data arrives through setTeamUserData.
     */
    private fun deleteMember(uid: String) {
        NewPkHttpManager.getInstance().deleteTeamMemberRequest(FriendPkLayout::class.java, uid)
    }

    fun initData() {
        val wrapContentLinearLayoutManager = WrapContentLinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView?>(R.id.rcFreeBattle)?.layoutManager = wrapContentLinearLayoutManager
        mFreeBattleAdapter = NewPkAnchorAdapter(false)
        findViewById<RecyclerView?>(R.id.rcFreeBattle)?.adapter = mFreeBattleAdapter
        // Tags the group view with 124, the grouping type value used by currentType.
        findViewById<PkGroupLayout?>(R.id.rcGroupBattle)?.type = 124
    }

    fun initListener() {
        findViewById<TextView?>(R.id.searchEdit)?.setOnClickListener(this)
        findViewById<RoundTextView?>(R.id.tvFreeBattle)?.setOnClickListener(this)
        findViewById<RoundTextView?>(R.id.tvGrouping)?.setOnClickListener(this)
        mFreeBattleAdapter?.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Rapid repeat taps are dropped so one tap sends a single delete request.
                if (ClickGuard.isFastClick()) {
                    return
                }
                // If the adapter has no item at this position, nothing is deleted.
                val member = mFreeBattleAdapter?.getItem(position) ?: return
                deleteMember(member.uid.toString())
            }


        }

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvFreeBattle -> {
                if (ClickGuard.isFastClick()) {
                    return
                }
                // Free battle shows the member container, hides the group view and anchors search
                // under rcFreeBattle.
                setVisibleOrGone(findViewById<PkGroupLayout>(R.id.rcGroupBattle), false)
                setVisibleOrGone(findViewById<RoundFrameLayout>(R.id.freeBattleContainer), true)
                val currentTextView = findViewById<RoundTextView>(R.id.tvFreeBattle)
                val lastTextView = findViewById<RoundTextView>(R.id.tvGrouping)
                checkChildTab(currentTextView, lastTextView, R.id.rcFreeBattle)
                currentType = 123
                typeChange?.invoke(currentType)
            }
            R.id.tvGrouping -> {
                if (ClickGuard.isFastClick()) {
                    return
                }
                // Grouping does the reverse, anchoring search directly under the group view.
                setVisibleOrGone(findViewById<PkGroupLayout>(R.id.rcGroupBattle), true)
                setVisibleOrGone(findViewById<RoundFrameLayout>(R.id.freeBattleContainer), false)
                val currentTextView = findViewById<RoundTextView>(R.id.tvGrouping)
                val lastTextView = findViewById<RoundTextView>(R.id.tvFreeBattle)
                checkChildTab(currentTextView, lastTextView, R.id.rcGroupBattle)
                currentType = 124
                typeChange?.invoke(currentType)
            }
            R.id.searchEdit -> {
                if (ClickGuard.isFastClick()) {
                    return
                }
                // Copied to a local so the type check below can smart-cast it.
                val context = context
                // In any other host, tapping search does nothing.
                if (context is MBPlayLiveRoomActivity) {
                    // The fragment receives false and the active tab type, and is shown under a
                    // tag taken from its class name.
                    SearchAnchorFragment.newInstance(false, currentType)
                        .also { it.show(context.supportFragmentManager, SearchAnchorFragment::class.java.simpleName)}
                }
            }

        }
    }

    /**
     * Passes the list straight to the grouping tab's view; if that view is absent, the call does
     * nothing.
     */
    fun setGroupUserData(userList: List<PKAnchorInfo>) {
        findViewById<PkGroupLayout?>(R.id.rcGroupBattle)?.setGroupUserList(userList)
    }

    /**
     * Replaces the free battle list's contents with userList.
     */
    fun setTeamUserData(userList: List<PKAnchorInfo>) {
        mFreeBattleAdapter?.setNewData(userList)
    }


}
