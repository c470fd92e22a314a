/*
 * Shows a bottom dialog that lists bound accounts and lets the user switch to one, delete one in
 * manage mode, or add one by logging in. The dialog owns mList and hands the same list to
 * SwitchAccountAdapter. loadData reads the add limit and placeholder text from the first entry,
 * then pushes the list to the adapter. refreshData refills mList from
 * SwitchAccountsManager.fetchBindList and runs loadData again. managerState lives both here and in
 * the adapter, and onClick flips both before rebinding so each row redraws its check icon.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.AppGlobals
import app.event.EventDispatcher
import app.shared.base.util.common.ImageLoadUtil
import app.util.LogUtil
import app.util.AccountManager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.ToastDialog
import velnelio.m55lp.xizjl.bean.SwitchAccountData
import velnelio.m55lp.xizjl.common.SwitchAccountsManager
import velnelio.m55lp.xizjl.login.LoginActivity
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import java.net.MalformedURLException

class SwitchAccountDialog(val mContext: Context, val mList: MutableList<SwitchAccountData>) : BaseDialog(mContext),
    BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener,
    View.OnClickListener {

    /**
     * Binds one account row, where managerState decides how the icon in iv_switch_account_checked
     * looks. A new managerState only shows after the next setNewData rebinds the rows.
     */
    class SwitchAccountAdapter(var managerState: Boolean) :
        BaseQuickAdapter<SwitchAccountData, BaseViewHolder>(R.layout.item_switch_account) {

        override fun convert(helper: BaseViewHolder?, item: SwitchAccountData?) {
            if (helper == null || item == null) return
            helper.setText(R.id.tv_switch_account_name, item.name)
                ?.setText(R.id.tv_switch_account_id, "ID：${item.uid}")

            val checkView = helper.getView<ImageView>(R.id.iv_switch_account_checked)
            // In manage mode the icon is visible on every row: the current account (isChecked() ==
            // 1) gets the grey check, and every other row gets the delete icon that
            // onItemChildClick acts on.
            if (managerState) {
                checkView.setVisibleOrGone(true)
                if (item.isChecked() == 1) {
                    checkView.setImageResource(R.drawable.ic_switch_account_checked_grey)
                } else {
                    checkView.setImageResource(R.drawable.ic_switch_account_checked_delete)
                }
            } else {
                // Outside manage mode only the current account shows a check, and the icons of all
                // other rows are gone.
                if (item.isChecked() == 1) {
                    checkView.setImageResource(R.drawable.ic_switch_account_checked)
                }
                checkView.setVisibleOrGone(item.isChecked() == 1)
            }
            // Routes taps on the icon to onItemChildClick rather than onItemClick.
            helper.addOnClickListener(R.id.iv_switch_account_checked)

            val headView = helper.getView<ImageView>(R.id.iv_switch_account_head)
            ImageLoadUtil.loadWithIntPlaceholderAndSize(
                mContext,
                item.headUrl,
                headView,
                R.drawable.icon_default_find_user_head
            )
        }
    }

    /**
     * 管理模式
     */
    var managerState = false

    /**
     * Built on first use with the managerState value at that moment; later changes reach the
     * adapter through mAdapter.managerState in onClick.
     */
    val mAdapter: SwitchAccountAdapter by lazy { SwitchAccountAdapter(managerState) }

    override fun getContentView(): Int {
        return R.layout.layout_switch_accounts
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        findViewById<RecyclerView>(R.id.recycler_account_check).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }
        findViewById<TextView>(R.id.tv_account_manager).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_append_account).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_append_account).setOnClickListener(this)
        loadData()
        mAdapter.setOnItemChildClickListener(this)
        mAdapter.setOnItemClickListener(this)
    }

    /**
     * 加载数据
     */
    fun loadData() {
        // The add limit and the placeholder text both come from the first entry, so the list must
        // hold at least one item. For example, with maxAddCount 3 and two accounts outside manage
        // mode, the add entry shows; with three accounts it is hidden.
        val maxAddCount = mList[0].getMaxAddCount()
        if (mList.size < maxAddCount && !managerState) {
            showAddView(true)
        } else {
            showAddView(false)
        }
        val showText = mList[0].getShowText()
        findViewById<TextView>(R.id.tv_placeholder).run {
            text = showText
        }
        mAdapter.setNewData(mList)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_append_account, R.id.iv_append_account -> {
                SwitchAccountsManager.startLoginToBind(mContext)
                dismiss()
            }
            R.id.tv_account_manager -> {
                // Leaving manage mode turns the label back to grey "管理".
                if (managerState) {
                    findViewById<TextView>(R.id.tv_account_manager).run {
                        setTextColor(Color.parseColor("#999999"))
                        text = "管理"
                    }
                    when {
                        // Leaving manage mode shows the add entry again only while below the
                        // maxAddCount limit, as loadData does.
                        mList.isNotEmpty() && mList.size >= mList[0].getMaxAddCount() -> showAddView(false)
                        else -> showAddView(true)
                    }
                } else {
                    // Entering manage mode turns the label pink with "完成", and hides
                    // tv_check_account and the add entry.
                    findViewById<TextView>(R.id.tv_account_manager).run {
                        setTextColor(Color.parseColor("#ff567b"))
                        text = "完成"
                    }
                    findViewById<TextView>(R.id.tv_check_account).setVisibleOrGone(false)
                    showAddView(false)
                }
                // The flip comes after the branch above, because that branch reads the old state.
                managerState = !managerState
                mAdapter.managerState = managerState
                mAdapter.setNewData(mList)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Deletion needs manage mode and a row other than the current account. After the user
        // confirms and deleteBind succeeds, refreshData reloads the list.
        if (managerState && mList[position].isChecked() != 1) {
            SwitchAccountsManager.showClearAccountDialog(mContext) {
                SwitchAccountsManager.deleteBind(mList[position].uid.toString()) {
                    refreshData()
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val data = mList[position]
        // Tapping the current account, or any row while managing, does nothing.
        if (data.isChecked() == 1 || managerState) return
        val dialog = ToastDialog(mContext)
        // The loading toast runs for 2000 ms and is shown only while the host Activity is not
        // finishing.
        if (mContext is Activity && !(mContext as Activity).isFinishing) {
            dialog.showShort(2000)
            dialog.setData(
                R.drawable.ic_switch_account_loading,
                "切换账号中"
            )
        }
        SwitchAccountsManager.switchUser(
            data.uid.toString(), data.token,
            {
                if (mContext is Activity&& !(mContext as Activity).isFinishing) {
                    dialog.setData(R.drawable.ic_switch_account_success, "切换成功")
                }
                LogUtil.log("SwitchAccounts", "updateAccountToken")
                // After 300 ms this sets the current user's uid and token, posts the refresh event
                // and reloads the list. The dismiss at 2100 ms comes just after the 2000 ms toast
                // ends.
                findViewById<RecyclerView>(R.id.recycler_account_check).postDelayed({
                    AppGlobals.currentUser?.apply {
                        uid = data.uid
                    }
                    AccountManager.getInstance().updateToken(data.token)
                    EventDispatcher.getInstance().post("action_user_refresh_view")
                    refreshData()
                }, 300)
                findViewById<RecyclerView>(R.id.recycler_account_check).postDelayed({
                    if (mContext is Activity && !(mContext as Activity).isFinishing) {
                        dismiss()
                    }
                }, 2100)
            }, {
                // On failure the loading toast is closed and a re-login prompt is offered.
                // Accepting it opens LoginActivity with the switch_account extra and closes this
                // dialog.
                if (mContext is Activity && !(mContext as Activity).isFinishing) {
                    dialog.dismiss()
                }
                SwitchAccountsManager.showReLoginDialog(mContext) {
                    val i = Intent(mContext, LoginActivity::class.java)
                    i.putExtra("switch_account", true)
                    mContext.startActivity(i)
                    dismiss()
                }
            })
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // The list is refilled in place, so the adapter, which holds the same list object, sees
        // the new entries.
        SwitchAccountsManager.fetchBindList {
            mList.clear()
            mList.addAll(it)
            loadData()
        }
    }

    private fun showAddView(show: Boolean) {
        findViewById<ImageView>(R.id.iv_append_account).setVisibleOrGone(show)
        findViewById<TextView>(R.id.tv_append_account).setVisibleOrGone(show)
    }

    override fun isBottom(): Boolean {
        return true
    }

    /**
     * show and dismiss act only when the context is an Activity that is neither finishing nor
     * destroyed; in any other case the call is silently ignored.
     */
    override fun show() {
        if (mContext != null && mContext is Activity&& !(mContext as Activity).isFinishing && !(mContext as Activity).isDestroyed)
            super.show()
    }

    override fun dismiss() {
        if (mContext != null && mContext is Activity && !(mContext as Activity).isFinishing && !(mContext as Activity).isDestroyed)
            super.dismiss()
    }
}
