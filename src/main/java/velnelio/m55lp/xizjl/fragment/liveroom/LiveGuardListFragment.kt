/*
 * The room's guard list (content type 2): the anchor's guards (LVGuardListAdapter), how many are in the room, and the
 * viewer's own guard with its growth and a renew button, or an open button for a viewer who guards no one here; both
 * ask the room for the purchase page ("act_guard_pay_dialog"). Arguments as BaseLiveCommonFragment.showGuardList
 * passes them: guardList, guardInfo, anchorUid.
 */
package velnelio.m55lp.xizjl.fragment.liveroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventBus
import app.util.ImageLoader
import app.util.RoomNavigator
import velnelio.m55lp.xizjl.adapter.LVGuardListAdapter
import velnelio.m55lp.xizjl.bean.GuardEntity
import velnelio.m55lp.xizjl.databinding.LiveGuardListLayoutBinding
import velnelio.m55lp.xizjl.fragment.BaseFragment

class LiveGuardListFragment : BaseFragment() {

    private var binding: LiveGuardListLayoutBinding? = null

    override fun inflate(inflater: LayoutInflater?): View? {
        return LiveGuardListLayoutBinding.inflate(inflater!!).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        @Suppress("UNCHECKED_CAST")
        val guards = arguments?.getSerializable("guardList") as? List<GuardEntity> ?: emptyList()
        val mine = arguments?.getSerializable("guardInfo") as? GuardEntity
        b.guardListTitle.text = "守护(${guards.size})"
        b.tvOnlineNum.text = "在线：${guards.count { it.online == 1 }}"
        b.mbopGuardListLv.layoutManager = LinearLayoutManager(context)
        b.mbopGuardListLv.adapter = LVGuardListAdapter(context, guards)
        b.reNewLayout.visibility = if (mine != null) View.VISIBLE else View.GONE
        b.openLayout.visibility = if (mine != null) View.GONE else View.VISIBLE
        if (mine != null) {
            ImageLoader.loadWithPlaceholderBitmap(context, mine.headimage, b.ivGuardItem)
            b.ivGuardLevel.setImageResource(RoomNavigator.getGuardLevelRes(mine.gid, mine.level))
            b.myName.text = mine.nickname
            b.growUpData.text = "成长值：${mine.exp}"
        }
        b.renew.setOnClickListener { EventBus.getInstance().post("act_guard_pay_dialog") }
        b.btnGuard.setOnClickListener { EventBus.getInstance().post("act_guard_pay_dialog") }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
