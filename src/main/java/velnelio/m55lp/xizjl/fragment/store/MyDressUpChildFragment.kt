/*
 * Shows one dress-up tab's owned goods in a three-column grid and tracks which of them are worn.
 * The tab comes from the fragment arguments, and onViewCreated uses it to build the adapter over
 * the shared goodsList. Data loads through StoreHelper only once the view exists and the fragment
 * is visible, whichever of onViewCreated and setUserVisibleHint happens second. Loaded or changed
 * worn items go into dressBadgeList and are reported through onDressChange, while clicking an item
 * opens MyDressUpDialog, whose result refreshes the grid and that list.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppGlobals
import app.net.topic.StoreHelper
import app.util.AppUtils
import app.util.ToastUtil2
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.store.MyDressUpAdapter
import velnelio.m55lp.xizjl.bean.DressUpGoods
import velnelio.m55lp.xizjl.bean.DressUpTab
import velnelio.m55lp.xizjl.fragment.BaseFragment
import velnelio.m55lp.xizjl.view.StateView

class MyDressUpChildFragment: BaseFragment() {

    companion object {
        const val KEY_DRESSUP_TAB = "dress_up_tab"

        /**
         * The tab is stored as a Parcelable under KEY_DRESSUP_TAB and read back in onViewCreated,
         * so a fragment built without it shows nothing and never loads.
         */
        fun newInstance(dressupTab: DressUpTab): MyDressUpChildFragment {
            val bundle = Bundle()
            bundle.putParcelable(KEY_DRESSUP_TAB, dressupTab)
            val fragment = MyDressUpChildFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var dressUpTab: DressUpTab? = null

    /**
     * The adapter receives this exact list, so it is only changed in place with clear and addAll,
     * never replaced.
     */
    private val goodsList: MutableList<DressUpGoods> = mutableListOf()

    private lateinit var dressupAdapter: MyDressUpAdapter

    /**
     * Receives the tab, the worn list (null when nothing was loaded) and whether the change put
     * something on; the list passed is dressBadgeList itself.
     */
    var onDressChange: ((DressUpTab, List<DressUpGoods>?, Boolean) -> Unit)? = null

    //当前穿戴的徽章
    val dressBadgeList = mutableListOf<DressUpGoods>()

    /**
     * For any tab other than id 3, at most one item is kept: the list is cleared and the changed
     * goods added back only when worn. For tab 3 several items coexist, and entries with the same
     * badge_id are removed first, so wearing badge "a" again replaces its old entry instead of
     * duplicating it.
     */
    private fun formatDressList(changeGoods: DressUpGoods, isDress: Boolean) {
        dressUpTab?.let {
            if (it.id != 3) {
                dressBadgeList.run {
                    clear()
                    if (isDress) add(changeGoods)
                }
            } else {
                val iterator = dressBadgeList.iterator()
                while (iterator.hasNext()) {
                    val goods = iterator.next()
                    if (TextUtils.equals(goods.badge_id, changeGoods.badge_id)) {
                        iterator.remove()
                    }
                }
                if (isDress) dressBadgeList.add(changeGoods)
            }
        }
    }

    /**
     * Clears isactive on every item except the one at position, for tabs other than id 3. With
     * items 0, 1 and 2 active and position 1, items 0 and 2 become 0 and item 1 keeps its value.
     */
    private fun setDressData(position: Int) {
        val tab = dressUpTab
        if (tab != null && tab.id != 3) {
            val iterator = goodsList.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val goods = iterator.next()
                if (index != position && goods.isactive == 1) goods.isactive = 0
                index++
            }
        }
    }

    private fun setUpEmptyRemind() {
        dressUpTab?.let { tab ->
            view?.findViewById<StateView>(R.id.sv_state_view)?.let { stateView ->
                stateView.setEmptyHint("您还没有${tab.name}哦，快到装扮-${tab.name}看看吧~")
            }
        }
    }

    /**
     * A null or empty result reports null with true; otherwise dressBadgeList is rebuilt from the
     * items whose isactive is 1.
     */
    private fun setupDressChange(goodsList: List<DressUpGoods>?) {
        dressUpTab?.let {
            if (goodsList.isNullOrEmpty()) onDressChange?.invoke(it, null, true)
            else {
                dressBadgeList.clear()
                for (goods in goodsList) {
                    if (goods.isactive == 1) dressBadgeList.add(goods)
                }
                onDressChange?.invoke(it, dressBadgeList, true)
            }
        }
    }

    /**
     * On success the worn state is reported before the grid is filled. The grid only updates if
     * the adapter exists, so a missing tab or context leaves it empty. On failure the code reports
     * nothing worn and shows the empty hint.
     */
    fun getMyDressUpData() {
        dressUpTab?.let {
            StoreHelper.getMyDressUpList(it.id, { list ->
                setupDressChange(list)
                if (list.isEmpty()) setUpEmptyRemind()
                else {
                    view?.findViewById<StateView>(R.id.sv_state_view)?.showContent()
                    if (::dressupAdapter.isInitialized) {
                        goodsList.clear()
                        goodsList.addAll(list)
                        dressupAdapter.notifyDataSetChanged()
                    }
                }
            }, { _, _ -> setupDressChange(null); setUpEmptyRemind()})
        }
    }

    /**
     * Together with isVisibleUser, this makes loading start only after both view creation and
     * visibility.
     */
    private var haveViewInit = false //视图是否完成
    private var isVisibleUser = false //fragment是否可见

    override fun inflate(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.fragment_my_dressup_child, null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dressupAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dressUpTab = arguments?.getParcelable(KEY_DRESSUP_TAB)
        dressUpTab?.let { tab ->
            context?.let { context ->
                val gridLayoutManager = GridLayoutManager(context, 3,
                        RecyclerView.VERTICAL, false)
                requireView().findViewById<RecyclerView>(R.id.rv_my_dressup).let { recProp ->
                    recProp.layoutManager = gridLayoutManager
                    dressupAdapter = MyDressUpAdapter(context, tab.id, goodsList)
                    requireView().findViewById<RecyclerView>(R.id.rv_my_dressup).adapter = dressupAdapter
                    //点击切换穿戴状态事件
                    dressupAdapter.onDressUpItemClick = setOnDressUpItemClick@{dressUpGoods, i ->
                        AppGlobals.currentUser?.let {
                            // For users whose is_anchor is 1 on tab id 3, any goods except one
                            // fixed badge_id only shows a toast and stops before the dialog.
                            if (it.is_anchor == 1 && dressUpTab?.id == 3
                                    && !TextUtils.equals("20200720003", dressUpGoods.badge_id) ) {
                                ToastUtil2.show("该徽章只能在网页直播间展示，无法在App直播间中展示")
                                return@setOnDressUpItemClick
                            }
                            MyDressUpDialog.create(context, tab, dressUpGoods, dressBadgeList) { dt, changeGoods, isDress ->
                                if(isDress) {
                                    AppUtils.showToast("穿戴成功")
                                } else {
                                    AppUtils.showToast("取消穿戴成功")
                                }
                                // Flags are reset and the grid redrawn before dressBadgeList
                                // changes, and the callback runs last, so it sees the updated
                                // list.
                                setDressData(i)
                                dressupAdapter.notifyDataSetChanged()
                                formatDressList(changeGoods, isDress)
                                onDressChange?.invoke(dt, dressBadgeList, isDress)
                            }.show()
                        }
                    }
                }
            }
        }

        haveViewInit = true

        // Covers visibility that arrived before the view existed.
        if (isVisibleUser) getMyDressUpData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isVisibleUser = isVisibleToUser
        // Runs on every later switch to visible, so the list reloads each time the tab is shown
        // again.
        if(haveViewInit && isVisibleToUser) getMyDressUpData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
