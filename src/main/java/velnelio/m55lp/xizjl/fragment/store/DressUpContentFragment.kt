/*
 * Shows the goods of one dress-up tab in a three-column grid with pull-to-refresh, loading them
 * only once the page is both visible and has its view. onViewCreated reads the tab from arguments,
 * builds the adapter over dressUpGoodsList, and wires item clicks and refresh. setUserVisibleHint
 * and onViewCreated each check the other's flag, so whichever of them runs last triggers the first
 * load. getDressUpGoodsList refills the list in place and sets haveDataInit on success, so later
 * visibility changes do not reload it. An item click opens a purchase dialog whose result reloads
 * the tab.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.AppCnfSpHelper
import app.net.topic.StoreHelper
import app.util.ClickGuard
import app.util.ToastUtil2

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.store.DressUpAdapter
import velnelio.m55lp.xizjl.bean.DressUpGoods
import velnelio.m55lp.xizjl.bean.DressUpTab
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.fragment.BaseFragment
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout

class DressUpContentFragment : BaseFragment(), View.OnClickListener {
    val TAG = "DressUpContentFragment"
    private var KEY_TAB_TYPE = "key_tab_type"
    /**
     * The adapter is built with this list, which is always cleared and refilled rather than
     * reassigned.
     */
    private var dressUpGoodsList: MutableList<DressUpGoods> = ArrayList()


    private var dressUpTab: DressUpTab? = null
    private lateinit var dressUpAdapter: DressUpAdapter
    private var isVisibleUser = false
    /**
     * This is set only on a successful load; a failed load leaves it false, so the next visibility
     * change retries.
     */
    private var haveDataInit = false
    private var haveViewInit = false

    /**
     * On success it clears the list, stops the refresh animation, adds the new goods, notifies the
     * adapter and marks the data as loaded. On error it only stops the refresh and shows the
     * message as a toast.
     */
    fun getDressUpGoodsList(tabId: Int) {
        StoreHelper.getGoodsList(tabId, {
            dressUpGoodsList.clear()
            view?.findViewById<SmartRefreshLayout>(R.id.srl_dressup)?.finishRefresh()
            dressUpGoodsList.addAll(it)
            dressUpAdapter.notifyDataSetChanged()
            haveDataInit = true
        }, { _, it ->
            //出错了
            view?.findViewById<SmartRefreshLayout>(R.id.srl_dressup)?.finishRefresh()
            ToastUtil2.showDefaultToast(it)
        })
    }

    override fun inflate(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.fragment_dressup_content, null)
    }

    /**
     * This is an instance method; the key it writes matches the one onViewCreated reads because
     * every instance holds the same key value.
     */
    fun newInstance(dressUpTab: DressUpTab): DressUpContentFragment {
        val args = Bundle()
        val fragment = DressUpContentFragment()
        args.putParcelable(KEY_TAB_TYPE, dressUpTab)
        fragment.arguments = args
        return fragment
    }


    override fun onClick(v: View?) {
        val id = v?.id ?: return
        when (id) {

        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards the change to the adapter.
        dressUpAdapter.onConfigurationChanged()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels pending HttpHelper requests registered under this class once the view is gone.
        HttpHelper.getInstance().cancelRequest(DressUpContentFragment::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set first so that a visibility hint arriving after this point can start the
        // load.
        haveViewInit = true
        // Without a tab in the arguments, nothing is wired and nothing is loaded.
        dressUpTab = arguments?.getParcelable(KEY_TAB_TYPE)
        dressUpTab?.let { dressUp ->
            activity?.let {
                dressUpAdapter = DressUpAdapter(it, dressUp.id, dressUpGoodsList)
                requireView().findViewById<RecyclerView>(R.id.dressup_recycle)!!.layoutManager =
                    GridLayoutManager(context, 3)
                requireView().findViewById<RecyclerView>(R.id.dressup_recycle)!!.adapter =
                    dressUpAdapter
                dressUpAdapter.onDressUpItemClick = { dressUpGoods, _ ->
                    if (!ClickGuard.isFastClick()) {
                        // Reset the state of this badge when the config flag is set
                        if (TextUtils.equals(
                                dressUpGoods.badge_id, "2022043001"
                            )
                            && dressUpGoods.state == 3
                        ) {
                            val accountLevelSet = AppCnfSpHelper.getInstance()
                            if (accountLevelSet.pushNotifyStatus == 1) {
                                dressUpGoods.state = 1
                            }
                        }

                        val dialog = DressUpBuyDialog.create(it, dressUp, dressUpGoods)
                        dialog.show()
                        // Any purchase result reloads the whole tab so that states and prices
                        // shown come from the server again.
                        dialog.buyResult = {
                            getDressUpGoodsList(dressUp.id)
                        }
                    }
                }
            }
            // This covers the case where the page became visible before its view existed.
            if (isVisibleUser && !haveDataInit) {
                getDressUpGoodsList(dressUp.id)
            }
            (requireView().findViewById<SmartRefreshLayout>(R.id.srl_dressup))!!.setOnRefreshListener {
                getDressUpGoodsList(dressUp.id)
            }

        }

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isVisibleUser = isVisibleToUser
        // This covers a hint that arrives after the view exists; because haveDataInit is checked,
        // swiping back to an already loaded page does not fetch again.
        if (haveViewInit && isVisibleUser) {
            if (!haveDataInit) {
                dressUpTab?.let {
                    getDressUpGoodsList(it.id)
                }
            }
        }
    }
}
