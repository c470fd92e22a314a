/*
 * Shows the accounts bound to the current user and lets the user switch to one, bind another, or
 * delete one in manage mode. Each onResume clears SwitchAccountsManager.isBindPending and calls
 * loadData, which refills mList and decides whether the add controls are visible. The adapter is
 * given that same list. managerState is the mode flag read by onClick, both item listeners and
 * loadData, and onClick copies it into the adapter on every toggle. A switch shows a toast dialog
 * first. On success it stores the new uid and token and opens MainTabActivity after a delay; on
 * failure it offers a re-login.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.SwitchAccountData
import velnelio.m55lp.xizjl.common.SwitchAccountsManager
import velnelio.m55lp.xizjl.login.LoginActivity
import velnelio.m55lp.xizjl.view.dialog.SwitchAccountDialog
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import kotlinx.android.synthetic.main.activity_switch_account.*
import app.AppGlobals
import app.event.EventBus
import app.util.AccountManager
import app.util.RoomNavigator
import app.tracking.StatisticsUtil

class SwitchAccountActivity : BaseActivity(), View.OnClickListener,
    BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Built lazily with managerState's value at first access, which happens in initViews while the
     * flag is still false. Later mode changes reach the adapter only through the explicit
     * mAdapter.managerState assignment in onClick.
     */
    val mAdapter: SwitchAccountDialog.SwitchAccountAdapter by lazy {
        SwitchAccountDialog.SwitchAccountAdapter(managerState)
    }
    val mList by lazy {
        arrayListOf<SwitchAccountData>()
    }
    var managerState = false

    override fun setContentView() {
        setContentView(R.layout.activity_switch_account)
    }

    override fun initViews() {
        super.initViews()

        recycler_account_check.layoutManager = LinearLayoutManager(this)
        recycler_account_check.adapter = mAdapter
        tv_account_manager.setOnClickListener(this)
        iv_switch_account_back.setOnClickListener(this)
        iv_switch_account_back.setVisibleOrGone(true)
        iv_append_account.setOnClickListener(this)
        tv_append_account.setOnClickListener(this)

        mAdapter.onItemChildClickListener = this
        mAdapter.onItemClickListener = this
        StatisticsUtil.onEventDefault("999357")
    }

    fun loadData() {
        SwitchAccountsManager.fetchBindList {
            mList.clear()
            mList.addAll(it)
            // maxAddCount and showText are read from the first entry. The add controls show only
            // while the list is shorter than that limit and manage mode is off. For example,
            // maxAddCount 3 with 2 accounts shows them, while 3 accounts hides them.
            if (mList[0].maxAddCount > mList.size && !managerState) {
                showAddView(true)
            } else {
                showAddView(false)
            }
            tv_placeholder.setText(mList[0].showText)
            mAdapter.setNewData(mList)

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_append_account,
            R.id.tv_append_account -> {
                SwitchAccountsManager.startLoginToBind(this)
            }
            R.id.tv_account_manager -> {
                if (managerState) {
                    tv_account_manager.setTextColor(Color.parseColor("#999999"))
                    tv_account_manager.text = "管理"
                    tv_check_account.setVisibleOrGone(true)
                    // Leaving manage mode uses the same maxAddCount limit as loadData.
                    if (mList.isNotEmpty() && mList.size >= mList[0].maxAddCount) {
                        showAddView(false)
                    } else {
                        showAddView(true)
                    }
                } else {
                    tv_account_manager.setTextColor(Color.parseColor("#ff567b"))
                    tv_account_manager.text = "完成"
                    tv_check_account.setVisibleOrGone(false)
                    showAddView(false)
                }
                // The flag flips only after the branches above, so those branches test the old
                // mode. setNewData then redraws the rows in the new mode.
                managerState = !managerState
                mAdapter.managerState = managerState
                mAdapter.setNewData(mList)
            }
            R.id.iv_switch_account_back -> {
                finish()
            }
        }
    }

    private fun showAddView(show: Boolean) {
        iv_append_account.setVisibleOrGone(show)
        tv_append_account.setVisibleOrGone(show)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Deleting works only in manage mode, and never on the row whose isChecked is 1. The list
        // is reloaded only after the user confirms the dialog and deleteBind succeeds.
        if (managerState && mList[position].isChecked != 1) {
            SwitchAccountsManager.showClearAccountDialog(this) {
                SwitchAccountsManager.deleteBind(mList[position].uid.toString()) {
                    loadData()
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val switchData = mList[position]
        // A tap switches only to a row not marked isChecked 1, while the activity is not finishing
        // and manage mode is off. In manage mode, row taps do nothing here.
        if (switchData.isChecked != 1 && !isFinishing && !managerState) {
            val toastDialog = ToastDialog(this)
            toastDialog.showShort(2000)
            toastDialog.setData(
                R.drawable.ic_switch_account_loading, "切换账号中"
            )
            SwitchAccountsManager.switchUser(
                switchData.uid.toString(),
                switchData.token, {
                    toastDialog.setData(
                        R.drawable.ic_switch_account_success, "切换成功"
                    )
                    AppGlobals.currentUser?.uid = switchData.uid
                    AccountManager.getInstance().saveToken(switchData.token)
                    EventBus.getInstance().post("action_user_refresh_view")
                    // The 2100 ms delay is just longer than the 2000 ms toast, so the success
                    // message is shown before MainTabActivity opens and the room navigator is told
                    // about the switch.
                    recycler_account_check.postDelayed({
                        val intent = Intent(
                            this@SwitchAccountActivity,
                            MainTabActivity::class.java
                        )
                        startActivity(intent)
                        RoomNavigator.onAccountSwitched(this@SwitchAccountActivity, true)
                    }, 2100)
                }, {
                    // On failure, the dialog is dismissed only if the activity is still alive. The
                    // re-login path opens LoginActivity with the switch_account extra and closes
                    // this screen.
                    if (!isFinishing) {
                        toastDialog.dismiss()
                    }
                    SwitchAccountsManager.showReLoginDialog(this) {
                        val toLogin = Intent(this, LoginActivity::class.java)
                        toLogin.putExtra("switch_account", true)
                        startActivity(toLogin)
                        finish()
                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()
        // The reload on every resume means the list is refreshed on returning from the login flow
        // started by startLoginToBind.
        SwitchAccountsManager.isBindPending = false
        loadData()
    }
}
