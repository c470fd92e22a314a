/*
 * Shows a bottom-sheet list of PK settings loaded from the server, where each row either toggles a
 * status or opens another screen. initViews registers a broadcast receiver, binds the list and
 * routes row clicks, and initDatas then loads the settings into the adapter. Toggles go through
 * setSetting, which flips the row's status in place and redraws it. A black-list refresh broadcast
 * reloads the whole list, and onDismiss cancels this class's pending requests and unregisters the
 * receiver.
 */
package velnelio.m55lp.xizjl.common.pk.newpk

import android.content.BroadcastReceiver
import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.broadcast.AppBroadcastHelper
import app.broadcast.BroadcastRegistry.BroadcastListener
import app.util.ClickGuard
import app.util.RoomNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.Setting
import velnelio.m55lp.xizjl.common.httphelp.NewPkHttpManager
import velnelio.m55lp.xizjl.view.WrapContentLinearLayoutManager
import velnelio.m55lp.xizjl.view.dialog.BaseBottomSheetFragmentDialog

class PkSettingFragment : BaseBottomSheetFragmentDialog(), View.OnClickListener,
    BroadcastListener {

    var mAdapter: SettingListAdapter? = null
    var tvTitle: TextView? = null
    var ivBack: ImageView? = null
    var settingList: RecyclerView? = null
    override fun initDatas() {
        super.initDatas()
        getPkSetting()
    }

    override fun initEvents() {
        super.initEvents()
        ivBack?.setOnClickListener(this)
    }

    override fun initViews(view: View?) {
        // The receiver is stored in the field declared further down so onDismiss can unregister
        // it; until then, each matching broadcast calls getPkSetting again.
        receiver = AppBroadcastHelper.getInstance().registry.register(this)
        val filter = IntentFilter()
        filter.addAction("action_notify_refresh_black_list")
        AppBroadcastHelper.getInstance().registry.registerReceiver(receiver, filter)
        ivBack = view?.findViewById(R.id.ivBack)
        tvTitle = view?.findViewById(R.id.tvTitle)
        settingList = view?.findViewById(R.id.settingList)
        settingList?.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mAdapter = SettingListAdapter()
        settingList?.adapter = mAdapter
        // ClickGuard drops rapid repeat taps; "black_num" opens the black list with -1, "pk_desc"
        // opens the item's url as a web page, and any other type is toggled.
        mAdapter?.setOnItemClickListener { _, _, position ->
            if (!ClickGuard.isFastClick()) {
                val item: Setting? = mAdapter?.getItem(position)
                if (item != null) {
                    if (TextUtils.equals(item.type, "black_num")) {
                        BlackListFragment.newInstance(-1).show(childFragmentManager,SearchAnchorFragment::class.java.simpleName)
                    } else if (TextUtils.equals(item.type, "pk_desc")) {
                        RoomNavigator.openWebPage(context, item.url, "PK互动玩法说明", 1)
                    } else {
                        setSetting(item, position)
                    }
                }
            }
        }
    }

    private fun getPkSetting() {
        // Requests are tagged with this class so onDismiss can cancel them; a null response or
        // null data leaves the current list as it is.
        NewPkHttpManager.getLazyInstance()
            .loadFriendInviteConfig(PkSettingFragment::class.java) { pkSettingConfig ->
                if (pkSettingConfig != null && pkSettingConfig.data != null) {
                    mAdapter?.setNewData(pkSettingConfig.data)
                }
            }
    }

    // Sends the toggled status to the server, then flips the local status and refreshes the row
    private fun setSetting(item: Setting, position: Int) {
        // A status of "1" sends 0, while "0", an empty string or null all send 1.
        val status = if (TextUtils.equals(item.status, "1")) 0 else 1
        NewPkHttpManager.getLazyInstance().sendFriendInvitePk(
            PkSettingFragment::class.java,
            item.type,
            status
        ) { baseResultInfo: BaseResultInfo? ->
            if (TextUtils.equals(item.status, "1")) {
                item.status = "0"
            } else {
                    item.status = "1"
                }
            // Only this row is rebound, so convert redraws its checkbox from the new status.
            mAdapter?.notifyItemChanged(position)
            }
        }

    class SettingListAdapter : BaseQuickAdapter<Setting, BaseViewHolder>(R.layout.item_pk_setting) {

        /**
         * Rows with an empty status show the arrow and hide the checkbox, which marks them as
         * navigation rows rather than toggles.
         */
        override fun convert(helper: BaseViewHolder?, item: Setting?) {
            if (helper != null && item != null) {
                helper.setText(R.id.settingTitle, item.title)
                    .setText(R.id.numTv, item.num.toString())
                    .setChecked(R.id.settingCb, TextUtils.equals(item.status, "0"))
                    .setVisible(R.id.numTv, item.num > 0)
                    .setVisible(R.id.rightIv, TextUtils.isEmpty(item.status))
                    .setVisible(R.id.settingCb, !TextUtils.isEmpty(item.status))
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                if (!ClickGuard.isFastClick()) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private var receiver: BroadcastReceiver? = null
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling by class tag stops late callbacks from touching the adapter after the dialog
        // has closed.
        NewPkHttpManager.getLazyInstance().cancelRequests(PkSettingFragment::class.java)
        AppBroadcastHelper.getInstance().registry.unregister(receiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): PkSettingFragment {
            return PkSettingFragment()
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_pk_setting
    }

    override fun setDialogHeight(): Float {
        return 0.725f
    }

    /**
     * Only the black-list refresh action is handled; it reloads every setting so that counts such
     * as black_num stay up to date.
     */
    override fun onReceive(action: String?, type: Int, bundle: Bundle?) {
        when (action) {
            "action_notify_refresh_black_list" -> {
                getPkSetting()
            }
        }
    }

    override fun setKeyBoard(): Boolean = false

    override fun isDraggable(): Boolean = false
}
