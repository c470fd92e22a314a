/*
 * Shows anchor cards in a HomeHotAnchorItemView, with a card height computed from the context at
 * construction and again on configuration change. A tap logs an event chosen by isHot, publishes a
 * copy of the whole list and the tapped index to RoomConst, then opens the anchor's room. Opening
 * is skipped on a fast repeat click or when the context cannot serve as a prepared Activity.
 */
package velnelio.m55lp.xizjl.adapter

import android.app.Activity
import android.content.Context
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.AppGlobals
import app.constants.EnterFromSource
import app.tracking.StatisticsUtil
import app.util.ClickGuard
import app.util.RoomConst
import app.util.RoomNavigator
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.view.HomeHotAnchorItemView

class SearchAnchorRecyAdapter(
    context: Context?,
    list: List<AnchorInfo>,
    val isHot: Boolean,
) : BaseMultiItemQuickAdapter<AnchorInfo, BaseViewHolder>(list) {

    /**
     * Falls back to AppGlobals.appContext in init when no context is passed.
     */
    var context: Context? = context
    /**
     * Keeps the list given to the constructor; every tap copies it into anchorList, so later
     * changes to the adapter data are not reflected in it.
     */
    var list1: List<AnchorInfo>
    var itemHeight = 100
    val anchorList = ArrayList<AnchorInfo>()

    init {
        list1 = list
        // Items whose item type is 4 are laid out with this card.
        addItemType(4, R.layout.adapter_anchor_home_item)
        if (this.context == null)
            this.context = AppGlobals.appContext
        itemHeight = RoomNavigator.computeItemHeight(this.context)
    }


    /**
     * It returns quietly on a fast repeat click, on a null context, or when the context is not an
     * Activity or prepareActivityState rejects it; otherwise it sets the entry source fields on
     * the anchor before opening the room.
     */
    private fun openAnchorLiveRoom(context: Context?, anchorInfo: AnchorInfo) {
        if (ClickGuard.isFastClick()) {
            return
        }

        if (context == null || !RoomConst.prepareActivityState(context as? Activity)) {
            return
        }
        anchorInfo.enterFrom = EnterFromSource.DEFAULT
        anchorInfo.fromSoucre = "搜索-推荐"
        anchorInfo.subEnterSource = "150"
        RoomNavigator.openAnchorRoom(context, anchorInfo)
    }

    /**
     * The owner must call this after a configuration change; it recomputes itemHeight and rebinds
     * every row so cards take the new height.
     */
    fun onConfigurationChanged() {
        context?.run {
            itemHeight = RoomNavigator.computeItemHeightOnConfig(this)
            notifyDataSetChanged()
        }
    }

    override fun convert(helper: BaseViewHolder?, item: AnchorInfo?) {
        helper?.apply {
            if (item != null) {
                getView<HomeHotAnchorItemView>(R.id.itemLeft).bindItem(
                    item,
                    adapterPosition,
                    itemHeight,
                    false,
                    false,
                    false,
                ) {
                    // The hot list and the other list log different event ids.
                    if (isHot) {
                        StatisticsUtil.onEventDefault("999321")
                    } else {
                        StatisticsUtil.onEventDefault("999322")
                    }
                    // anchorList is rebuilt from list1 on each click. indexOf returns
                    // the first matching position.
                    anchorList.clear()
                    anchorList.addAll(list1)
                    RoomConst.setAnchorList(anchorList)
                    RoomConst.selectedAnchorIndex = anchorList.indexOf(item)
                    // Opens with the clicked view's context rather than the adapter's context
                    // field, passing the anchor handed back by the card.
                    openAnchorLiveRoom(itemView.context, it)
                }
            }
        }
    }
}
