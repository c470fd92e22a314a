/*
 * Shows a list of ranking-related activity entries. Once the view exists, it sets the title and a
 * vertical LinearLayoutManager, then requests data from CelebrationPartyManager.getUserZanList. A
 * non-empty result gets a new ActNoticeAdapter, whose rows open their linkUrl in AdvertiseActivity
 * when tapped. An empty result and the failure callback both show the StateView's empty state.
 */
package velnelio.m55lp.xizjl.fragment.tencentim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.qcloud.tim.uikit.utils.TimeUtils
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AdvertiseActivity
import velnelio.m55lp.xizjl.bean.PartyDynamicInfo
import velnelio.m55lp.xizjl.common.party.CelebrationPartyManager
import velnelio.m55lp.xizjl.fragment.BaseFragment
import velnelio.m55lp.xizjl.view.StateView

/**
 * 榜单相关动态
 */
class ActNoticeFragment : BaseFragment() {

    /**
     * Inflating with a null parent means the XML root's layout params are not applied.
     */
    override fun inflate(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.fragment_act_notice, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView?>(R.id.title)?.text = "榜单互动"
        requireView().findViewById<RecyclerView?>(R.id.rv_dynamic_notice)?.layoutManager = LinearLayoutManager(context)

        // Loading starts once the view exists. The callbacks look views up through view, so
        // they skip the update when the view is already gone.
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each call attaches a new adapter rather than updating an existing one.
     */
    fun loadData() {
        CelebrationPartyManager.getUserZanList("0", { b ->
            val infos = b?.infos
            if (!infos.isNullOrEmpty()) {
                val adapter = ActNoticeAdapter()
                view?.findViewById<RecyclerView>(R.id.rv_dynamic_notice)?.adapter = adapter
                adapter.setNewData(infos)
                // Position indexes the captured infos list, which is the same list handed to
                // setNewData.
                adapter.setOnItemClickListener { adapter, view, position ->
                    AdvertiseActivity.start(context, false, infos[position].linkUrl)
                }
            } else {
                view?.findViewById<StateView>(R.id.sv_state_view)?.showEmpty()
            }
        }, { view?.findViewById<StateView?>(R.id.sv_state_view)?.showEmpty() })
    }
    
    /**
     * Binds one activity entry: avatar with a default placeholder, icon, name, two content parts
     * and a send time.
     */
    class ActNoticeAdapter : BaseQuickAdapter<PartyDynamicInfo, BaseViewHolder>(R.layout.party_dynamic_notice_item){
        override fun convert(helper: BaseViewHolder?, item: PartyDynamicInfo?) {
            var avatar = helper?.getView<ImageView>(R.id.iv_party_user_avatar)
            var icon = helper?.getView<ImageView>(R.id.iv_dynamic_party_icon)

            ImageLoader.loadWithIntPlaceholderAndSize(mContext, item?.headimage, avatar, R.drawable.icon_head_default)
            ImageLoader.loadSimpleCache(mContext, item?.icon, icon)
            helper?.setText(R.id.tv_party_user_name, item?.nickname )
            helper?.setText(R.id.tv_party_dynamic_content, item?.onePart)
            helper?.setText(R.id.tv_party_dynamic_content2, item?.twoPart)
            // The time is multiplied by 1000 before formatting, so it is read as seconds; for
            // example, 90 becomes 90,000 ms. A null time becomes 0.
            helper?.setText(R.id.tv_dynamic_party_sendTime, TimeUtils.getChatTime(false, (item?.time ?: 0L) * 1000))
        }

    }
}
