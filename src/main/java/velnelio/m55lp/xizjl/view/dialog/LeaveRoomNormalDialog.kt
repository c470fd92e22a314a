/*
 * Offers live-room recommendations when the user leaves a room, as a dialog that slides in from
 * the bottom. On init it requests a shuffled recommendation list. With a null result or fewer than
 * four entries it closes the room at once. Otherwise it fills a two-column grid, where a tap
 * closes the current room and opens the chosen one. Visibility of the grid items is recorded when
 * the dialog shows and reported when it is dismissed, so records exist only if the request
 * answered before the dialog was shown.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import app.AppGlobals
import app.constants.EnterFromSource
import app.event.EventDispatcher
import app.tracking.StatisticsUtil
import app.util.ClickGuard
import app.util.LiveRoomActions
import app.util.RoomNavigator
import app.util.VisibilityStatistics
import api.callback.LeaveRoomManager
import app.room.StatsReporter
import kotlin.LazyThreadSafetyMode
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.AnchorDialogAdapter
import velnelio.m55lp.xizjl.bean.AdviseAnchorInfo
import velnelio.m55lp.xizjl.bean.AdviseAnchorListResult
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.databinding.DialogLeaveRoomNormalBinding

class LeaveRoomNormalDialog(
    context: Context,
    val roomType: Int,
    val rid: String,
    val isToast: Boolean
) : BaseDialog(context), View.OnClickListener, StatsReporter, DialogInterface.OnShowListener {

    /**
     * The first access inflates the layout and also sets it as the content view, so the initView
     * listener setup attaches the layout.
     */
    private val binding: DialogLeaveRoomNormalBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogLeaveRoomNormalBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Stays null until the recommendation callback builds it, so the click handler and
     * doStatistics read it through safe calls.
     */
    private var adapter: AnchorDialogAdapter? =null
    private val LEAVE_ROOM_DIALOG_RECOMMEND_STATISTICS_ID ="152" //离开房间抽屉推荐位统计id

    override fun getContentView() = R.layout.dialog_leave_room_normal

    override fun getWindows(window: Window?) {
        super.getWindows(window)
        window?.setWindowAnimations(R.style.bottomAnimation)
    }

    override fun initDatas() {
        super.initDatas()
        // For example, a result with three anchors goes to closeLiveRoom(isToast) and no grid is
        // built.
        LeaveRoomManager.requestShuffleRecommend(roomType, rid) { result: AdviseAnchorListResult? ->
            if(result==null){
                LiveRoomActions.closeLiveRoom(isToast)
            }else{
                val list = result.data
                if (list.size<4){
                    LiveRoomActions.closeLiveRoom(isToast)
                    return@requestShuffleRecommend
                }
                adapter = AnchorDialogAdapter(list)
                // Two columns with vertical scrolling disabled, so four entries lay out as two
                // fixed rows.
                binding.recyclerAnchorInfo.layoutManager=object :GridLayoutManager(context,2){
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                binding.recyclerAnchorInfo.adapter=adapter
                adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // Taps that ClickGuard reports as too quick are dropped before any
                        // navigation starts.
                        if(ClickGuard.isFastClick())return
                        // This uses the dialog's own adapter, not the lambda parameter that
                        // shadows it; the cast throws if the item is not an AdviseAnchorInfo.
                        val roomInfo = this@LeaveRoomNormalDialog.adapter?.data?.get(position) as AdviseAnchorInfo
                        val anchorInfo = AnchorInfo()
                        anchorInfo.roomType=Integer.valueOf(roomInfo.room_type)
                        anchorInfo.status=Integer.valueOf(roomInfo.status)
                        anchorInfo.rid=roomInfo.rid
                        anchorInfo.phonehallposter=roomInfo.phonehallposter
                        anchorInfo.headimage=roomInfo.headimage
                        anchorInfo.headimage120=roomInfo.headimage120
                        // Both entry fields and the sub source carry recommendation markers, so
                        // the opened room is attributed to this dialog.
                        anchorInfo.fromSoucre=EnterFromSource.LEAVE_ROOM_RECOMMEND
                        anchorInfo.enterFrom=EnterFromSource.LEAVE_ROOM_RECOMMEND
                        anchorInfo.subEnterSource=LEAVE_ROOM_DIALOG_RECOMMEND_STATISTICS_ID

                        // The current room closes without a toast before the new room is opened.
                        LiveRoomActions.closeLiveRoom(false)

                        StatisticsUtil.onEventDefault("999141")
                        RoomNavigator.openAnchorRoom(context,anchorInfo)
                    }

                })
            }
        }
    }

    override fun initView() {
        super.initView()
        // The dialog listens to itself, so onShow records visibility and onDismiss reports it.
        setOnShowListener(this)
        setOnDismissListener(this)
        binding.txtLeaveRoomClose.setOnClickListener(this)
        binding.txtBackRoom.setOnClickListener(this)

        val window = window
        val context = context
        if (window != null && context != null) {
            val layoutParams = window.attributes
            // On a tablet the width is half the screen's short side: a short side of 1600 gives
            // 800, and the height wraps content. On other devices the window attributes are left
            // unchanged.
            if (ClickGuard.isTablet(context)) {
                layoutParams.width = AppGlobals.screenShortSide / 2 //设置宽度
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT //设置高度
                window.attributes = layoutParams
            } else if (context is Activity) {
                if (ClickGuard.isTabletActivity(context)) {
                    layoutParams.width = AppGlobals.screenShortSide / 2 //设置宽度
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT //设置高度
                    window.attributes = layoutParams
                }
            }
        }
        // Cancelling logs the same event id as the back-room button.
        setOnCancelListener(object : DialogInterface.OnCancelListener{
            override fun onCancel(dialog: DialogInterface?) {
                //在房间随机推荐保持主播或者离开房间统计
                StatisticsUtil.onEventDefault("999142")
            }

        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.txt_leave_room_close -> {
                //点击离开直播间按钮
                StatisticsUtil.onEventDefault("999143")
                // The close button does not call closeLiveRoom itself; it posts status 1 under
                // this group and type and leaves the closing to whoever handles that event.
                val bundle = Bundle()
                bundle.putInt("status", 1)
                val startType = 1048581
                val group = "action_new_toclose_liveroom"
                EventDispatcher.getInstance().post(group, startType, bundle)
                dismiss()
            }

            R.id.txt_back_room -> {
                //保持这个主播
                StatisticsUtil.onEventDefault("999142")
                dismiss()
            }
        }
    }

    override fun doStatistics() {
        // A null item or null flowcardId becomes the string "null" through Kotlin's nullable
        // toString, and the record is still made.
        adapter?.data?.let {list->
            list.forEach {
                VisibilityStatistics.getInstance().recordVisibility(it?.flowcardId.toString(),LEAVE_ROOM_DIALOG_RECOMMEND_STATISTICS_ID,it?.uid,it?.rid,0)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Records gathered in onShow are flushed here after the base dismiss handling.
        super.onDismiss(dialog)
        VisibilityStatistics.getInstance().reportVisibility()
    }

    override fun onShow(dialog: DialogInterface?) {
        doStatistics()
    }

    override fun isBottom():Boolean{
        return true
    }


}
