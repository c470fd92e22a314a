/*
 * Binds recently viewed anchors, one grid cell each, showing the avatar, a shortened nickname and
 * a live badge. A tap goes either to the anchor's profile or into a live room. To enter a room, it
 * first rebuilds the room-switch list from the whole infos list and stores that list and the
 * tapped entry's position in RoomConst. Only then does it call RoomNavigator.
 */
package velnelio.m55lp.xizjl.view

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.constants.EnterFromSource
import app.util.ClickGuard
import app.util.ImageLoader
import app.util.RoomConst
import app.util.RoomNavigator
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.PersonalInforActivity
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.ReadAnchorInfo

class PersonRecentItemAdapter(list:List<ReadAnchorInfo>):BaseMultiItemQuickAdapter<ReadAnchorInfo, BaseViewHolder>(list) {
    /**
     * Holds the same list object passed to the constructor. A caller that changes that list in
     * place therefore also changes the list a later tap builds the room list from.
     */
    var infos: List<ReadAnchorInfo>
    init {
        // Registers the single row layout under item type 0.
        addItemType(0,R.layout.item_person_recent)
        this.infos = list
    }

    /**
     * Builds the room-switch list only from entries with a non-empty opentime, so its indexes can
     * differ from adapter positions. An entry that throws during conversion is skipped and the
     * remaining entries are still converted.
     */
    private fun getAnthorData(readList: List<ReadAnchorInfo>): java.util.ArrayList<AnchorInfo> {
        val list = java.util.ArrayList<AnchorInfo>()
        for (index in readList.indices) {
            try {
                if (!TextUtils.isEmpty(readList[index].opentime)) {
                    val anchorInfo = AnchorInfo()
                    anchorInfo.setRid("" + readList[index].rid.toString())
                    anchorInfo.setHeadimage(readList[index].headimage)
                    anchorInfo.setNickname(readList[index].nickname)
                    anchorInfo.setOpentime(readList[index].opentime)
                    anchorInfo.setPublicnotice(readList[index].publicnotice)
                    val roomTypeTrimmed = readList[index].roomType?.trim()
                    // A missing or blank roomType becomes 0. For example, " 3 " trims to "3" and
                    // gives 3.
                    anchorInfo.setRoomType(if (roomTypeTrimmed.isNullOrEmpty()) 0 else roomTypeTrimmed.toInt())
                    anchorInfo.setSeeDate(readList[index].seeDate)
                    anchorInfo.setSeeTime(readList[index].seeTime)
                    anchorInfo.setUsercount(readList[index].usercount)
                    anchorInfo.setAnchor_level_show(
                        readList[index].anchor_level_show
                    )
                    anchorInfo.setArtistuid(readList[index].artistuid)
                    anchorInfo.setCreditLevel(readList[index].creditlevel)
                    list.add(anchorInfo)
                }
            } catch (e: Exception) {
            }
        }
        return list
    }
    override fun convert(holder: BaseViewHolder?, item: ReadAnchorInfo?) {
        if (holder == null || item == null) {
            return
        }
        ImageLoader.loadWithIntPlaceholderAndSize(holder.itemView.context,
            item.headimage,
            holder.getView<ImageView>(velnelio.m55lp.xizjl.R.id.ivAnchor),
            R.drawable.icon_head_default
        )
        val tvName = holder.getView<TextView>(R.id.tvName)
        tvName.setText(ellipsizeWithDots(item.nickname, 5))
        val llWave = holder.getView<RelativeLayout>(R.id.llWave)
        val ivWave = holder.getView<ImageView>(R.id.ivWave)
        // Only an opentime exactly equal to "" hides the live badge. Any other text, even spaces,
        // shows it.
        if (TextUtils.equals(item.opentime, "")) {
            llWave.setVisibleOrGone(false)
        } else{
            llWave.setVisibleOrGone(true)
            ImageLoader.loadResourceBitmap(holder.itemView.context, R.drawable.ic_personal_living, 0, ivWave)
        }
        holder.itemView.setOnClickListener(View.OnClickListener {
            // A tap for which ClickGuard.isFastClick() returns true is dropped before any
            // navigation.
            if (ClickGuard.isFastClick()) return@OnClickListener
            val roomTypeString = item.roomType
            val trimmed = roomTypeString?.trim()
            val roomType = if (trimmed.isNullOrEmpty()) {
                0
            } else {
                trimmed.toInt()
            }
            // Goes to the profile only when the item is not live and the room type is not 4. A
            // type-4 room is entered even when its opentime is empty.
            if (TextUtils.equals(item.opentime, "") && roomType != 4) {
                PersonalInforActivity.start(holder.itemView.context, true, item.artistuid)
            } else {
                val anchorList: java.util.ArrayList<AnchorInfo> =
                    getAnthorData(this.infos)
                RoomConst.setAnchorList(anchorList)
                // Compares rids as strings against the filtered list, so the stored index refers
                // to that list, not to adapter positions. If several entries share a rid, the last
                // match wins.
                for (index in anchorList.indices) {
                    if (TextUtils.equals(item.rid.toString(), anchorList[index].rid)) {
                        RoomConst.selectedAnchorIndex = index
                    }
                }
                val anchorInfo = AnchorInfo()
                anchorInfo.setRid(item.rid.toString())
                anchorInfo.setRoomType(roomType)
                val opentime = item.opentime
                val openTimeTrimmed = opentime?.trim()
                // Status is 1 only when opentime has non-blank text. For example, an opentime of "
                // " reaches this branch but still gets status 0, and so does a type-4 room with an
                // empty opentime.
                anchorInfo.setStatus(if (openTimeTrimmed.isNullOrEmpty()) 0 else 1)
                anchorInfo.setEnterFrom(EnterFromSource.PERSON_CENTER_RECENT)
                anchorInfo.setNickname(item.nickname)
                anchorInfo.setFromType(2)
                RoomNavigator.enterLiveRoom(holder.itemView.context, anchorInfo)
            }
        })
    }
}
