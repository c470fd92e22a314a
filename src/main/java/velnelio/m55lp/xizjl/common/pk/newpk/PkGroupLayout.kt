/*
 * Shows the anchors of a group PK as two grids: members whose group is exactly "A" go to the left
 * grid and "B" to the right, and any other group value is dropped. The layout is inflated first in
 * init because initData reaches the recycler views through it. Both adapters get the same
 * child-click handling, which sends a remove or switch-team request through NewPkHttpManager for
 * the tapped anchor. setGroupUserList is the only way data comes in, and it replaces both lists on
 * each call.
 */
package velnelio.m55lp.xizjl.common.pk.newpk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import app.util.ClickGuard

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PKAnchorInfo
import velnelio.m55lp.xizjl.common.httphelp.NewPkHttpManager
import velnelio.m55lp.xizjl.common.pk.newpk.adapter.NewPkAnchorAdapter
import velnelio.m55lp.xizjl.view.UserReturnGridLayoutManager
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout

import kotlinx.android.synthetic.main.layout_pk_group.view.*

class PkGroupLayout(context: Context, attrs: AttributeSet? = null) :
        RoundConstraintLayout(context, attrs) {
    // Adapter of the left grid, which holds group "A"; the right grid's adapter for group "B"
    // follows.
    var mAdapter: NewPkAnchorAdapter? = null
    var mAdapter2: NewPkAnchorAdapter? = null
    // Sent with every team switch. It is assigned after the listeners are registered, but they
    // read it only at click time, so they always see the assigned value.
    var type: Int

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pk_group, this)
        initData()
        initListener()
        type = 123
    }

    private fun initData() {
        if (context != null) {
            // The left grid has three columns and the right grid two, with its span also set
            // through setMySpanCount; both get a child count of 5.
            val manager = UserReturnGridLayoutManager(context, 3)
            manager.setChildAllCount(5)
            rcGroupPkLeft.layoutManager = manager
            mAdapter = NewPkAnchorAdapter(true)
            rcGroupPkLeft.adapter = mAdapter
            val manager2 = UserReturnGridLayoutManager(context, 2)
            manager2.setChildAllCount(5)
            manager2.setMySpanCount(2)
            rcGroupPkRight.layoutManager = manager2
            mAdapter2 = NewPkAnchorAdapter(true)
            rcGroupPkRight.adapter = mAdapter2
        }
    }

    private fun initListener() {
        // Reacts only to taps on removeIv or ivSwitch inside an item. ClickGuard drops rapid
        // repeats, and a position with no item is ignored.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (ClickGuard.isFastClick()) return@setOnItemChildClickListener
            val item = mAdapter?.getItem(position)
            item?.let {
                when (view.id) {
                    R.id.removeIv -> {
                        deleteMember(item.uid.toString())
                    }
                    R.id.ivSwitch -> {
                        // Passes the anchor's current group along with its uid as a string.
                        updateTeam(type, item.uid.toString(), item.group)
                    }
                }
            }
        }
        mAdapter2?.setOnItemChildClickListener { adapter, view, position ->
            if (ClickGuard.isFastClick()) return@setOnItemChildClickListener
            val item = mAdapter2?.getItem(position)
            item?.let {
                when (view.id) {
                    R.id.removeIv -> {
                        deleteMember(item.uid.toString())
                    }
                    R.id.ivSwitch -> {
                        updateTeam(type, item.uid.toString(), item.group)
                    }
                }
            }
        }

    }

    private fun updateTeam(type: Int, uid: String, group: String) {
        NewPkHttpManager.getInstance().upTeam(PkGroupLayout::class.java, type, uid, group)
    }

    private fun deleteMember(uid: String) {
        NewPkHttpManager.getInstance().deleteTeamMemberRequest(PkGroupLayout::class.java, uid)
    }

    // Splits the list in one pass and keeps input order within each group. An empty list clears
    // both grids.
    fun setGroupUserList(userList: List<PKAnchorInfo>) {
        val groupA = arrayListOf<PKAnchorInfo>()
        val groupB = arrayListOf<PKAnchorInfo>()
        userList.forEach {
            if (it.group == "A") {
                groupA.add(it)
            } else if (it.group == "B") {
                groupB.add(it)
            }
        }
        mAdapter?.setNewData(groupA)
        mAdapter2?.setNewData(groupB)
    }
}
