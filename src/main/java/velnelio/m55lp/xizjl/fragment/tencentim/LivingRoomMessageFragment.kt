/*
 * Hosts the live-room message panel, a tab strip over a ViewPager whose pages come from
 * LiveRoomMessageAdapter. newInstance stores a type in the arguments. onViewCreated runs initData
 * and then initView, which builds the tab titles, reads the type back and binds the tabs to the
 * pager. Tapping outside posts events that restore the background and close button, then finishes
 * the host activity. finish posts restart events and detaches the pager's adapter.
 */
package velnelio.m55lp.xizjl.fragment.tencentim

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.AppGlobals
import app.event.EventBus
import kotlinx.android.synthetic.main.fragment_living_room_message.*
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.LiveRoomMessageAdapter
import velnelio.m55lp.xizjl.fragment.BaseFragment

class LivingRoomMessageFragment : BaseFragment() {

    /**
     * 通知对话框重新开始，并释放ViewPager的适配器
     */
    fun finish() {
        EventBus.getInstance().post("action_bestop_dialog_restart")
        EventBus.getInstance().post("action_im_chat_dialog_restart")
        messageViewPager?.adapter = null
    }

    override fun inflate(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.fragment_living_room_message, null)
    }

    fun initView() {

        // 点外部关闭
        outsideView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                //点击外部时，显示之前的背景
                EventBus.getInstance().postWithArgs("action_show_background_view", 1048581, null)
                EventBus.getInstance().postWithArgs("action_show_mblive_close_btn", 1048581, null)
                activity?.finish()
            }
        })
        val titleList = arrayListOf<String>()
        titleList.add("消息")
        // Only users whose is_anchor is 1 get a second tab. Everyone else sees one tab.
        if (AppGlobals.currentUser?.is_anchor == 1) {
            titleList.add("友聊")
        }
        // The offscreen limit equals the tab count, so every page stays loaded while switching
        // tabs.
        messageViewPager.offscreenPageLimit = titleList.size
        val titleArray = titleList.toTypedArray()
        // Gives 1 when the key is absent and 0 only when there are no arguments at all.
        val type = arguments?.getInt("type", 1) ?: 0
        val liveRoomMessageAdapter = LiveRoomMessageAdapter(childFragmentManager, titleArray, type)
        messageViewPager?.adapter = liveRoomMessageAdapter
        messageTabLayout.selectTab(0)
        messageTabLayout.setTabBottomMargin(0, 3, 0)
        messageTabLayout.setTextColorResources(R.color.hall_indcator_select, R.color.hall_indcator_unselect)
        messageTabLayout.setTextSize(resources.getDimensionPixelSize(R.dimen.ns_textsize_14))
        messageTabLayout.setTextSelectSize(
            resources.getDimensionPixelSize(R.dimen.ns_textsize_18)
        )
        messageTabLayout.setTypeface(Typeface.DEFAULT_BOLD, Typeface.NORMAL)
        // The tabs are linked to the pager last, after the adapter is attached and styling is
        // applied.
        messageTabLayout.setViewPager(messageViewPager)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Returns a nullable type, but always returns a new instance whose arguments hold the type
         * that initView reads.
         */
        fun newInstance(type: Int): LivingRoomMessageFragment? {
            val livingRoomMessageFragment = LivingRoomMessageFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            livingRoomMessageFragment.arguments = bundle
            return livingRoomMessageFragment
        }
    }
}
