/*
 * Shows membership tiers in a looping ViewPager2 carousel, with a grid of the selected tier's
 * privilege icons below it. initView builds both adapters on the shared lists vipInfoList and
 * privileges, and initData then fills those lists from StoreHelper.getVipList, so the adapters and
 * the grid layout manager must exist before data arrives. Selecting a page recomputes
 * currentPosition, which drives the "拥有特权" counter, the privilege grid and the tier passed to
 * StoreBuyDialog by the buy button. Configuration changes re-run setLayoutType and close any open
 * buy dialog.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.core.AppConfig
import app.net.topic.StoreHelper
import app.util.ClickGuard
import app.util.ToastUtil2
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.store.StoreVipAdapter
import velnelio.m55lp.xizjl.adapter.store.VipPrivilegeAdapter
import velnelio.m55lp.xizjl.bean.VipPrivilege
import velnelio.m55lp.xizjl.bean.VipPrivilegeIcon
import velnelio.m55lp.xizjl.common.ScaleInTransformer
import velnelio.m55lp.xizjl.fragment.BaseFragment
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.smoothScrollPage
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class StoreVipFragment : BaseFragment() {
    companion object {
        fun create(): StoreVipFragment {
            val args = Bundle()
            val fragment = StoreVipFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var vipAdapter: StoreVipAdapter? = null
    private var privilegeAdapter: VipPrivilegeAdapter? = null
    /**
     * The adapter keeps this exact list instance, so it is only ever changed in place with clear
     * and addAll, never reassigned.
     */
    var vipInfoList = mutableListOf<VipPrivilege>()//会员列表
    /**
     * Holds the icons of the currently selected tier and is shared with VipPrivilegeAdapter in the
     * same in-place way.
     */
    private val privileges = mutableListOf<VipPrivilegeIcon>()//特权列表
    private var buyDialog: StoreBuyDialog? = null
    /**
     * An index into vipInfoList, not a ViewPager2 page index; page positions are reduced modulo
     * the list size before being stored here.
     */
    private var currentPosition = 0
    var gridLayoutManager: GridLayoutManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Span count and top margin depend on screen width, so they are recomputed here; an open buy
     * dialog is dismissed, its callbacks are cleared and it is dropped, and the next buy click
     * creates a new one.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setLayoutType()
        if (buyDialog?.isShowing == true) {
            buyDialog?.dismiss()
            buyDialog?.setOnClickCallback(null)
            buyDialog?.setOnContentClickCallback(null)
            buyDialog?.setOnContentTypeClickCallback(null)
            buyDialog = null
        }
    }

    override fun inflate(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.fragment_store_vip, null)
    }

    private fun initView() {
        context?.let {
            vipAdapter = StoreVipAdapter(it, vipInfoList)
            setRecyclerviewPadding()
            val pageTransformer = CompositePageTransformer()
            pageTransformer.addTransformer(ScaleInTransformer(0.743f))
            viewFinder<ViewPager2>(R.id.banner_store_vip)?.setPageTransformer(pageTransformer)
            viewFinder<ViewPager2>(R.id.banner_store_vip)?.adapter = vipAdapter
            viewFinder<ViewPager2>(R.id.banner_store_vip)?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    if(viewFinder<TextView>(R.id.have_privilege) == null){
                        return
                    }
                    privileges.clear()
                    // Pages are virtual indices far past the list size, e.g. with 3 tiers page
                    // 3001 maps to tier 1; this assumes vipInfoList is non-empty.
                    val newPosition = position % vipInfoList.size
                    currentPosition = newPosition
                    // Shows show_num over the tier's icon count, e.g. 3 of 8 icons gives
                    // "拥有特权3/8".
                    viewFinder<TextView>(R.id.have_privilege).text = "拥有特权" + vipInfoList[currentPosition].show_num + '/' + vipInfoList[currentPosition].icon_list?.size
                    vipInfoList[currentPosition].icon_list?.let { privileges.addAll(it) }
                    privilegeAdapter?.showNum = vipInfoList[currentPosition].show_num ?: 0
                    privilegeAdapter?.notifyDataSetChanged()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            // Starts with 4 columns; setLayoutType may switch to 6 before the layout manager is
            // attached.
            gridLayoutManager = GridLayoutManager(it, 4)
            setLayoutType()
            viewFinder<RecyclerView>(R.id.vip_privilege_rv).layoutManager = gridLayoutManager
            privilegeAdapter = VipPrivilegeAdapter(it, privileges)
            viewFinder<RecyclerView>(R.id.vip_privilege_rv).adapter = privilegeAdapter
        }
    }

    //设置recyclerView的初始padding
    private fun setRecyclerviewPadding() {
        // Child 0 of a ViewPager2 is its internal RecyclerView; 15dp side padding with
        // clipToPadding off lets neighbouring cards show at the edges.
        val vp = viewFinder<ViewPager2>(R.id.banner_store_vip)?.getChildAt(0)
        if (vp is RecyclerView){
            vp.setPadding(context!!.dpToPx(15), 0, context!!.dpToPx(15), 0)
            vp.clipToPadding = false
        }
    }

    /**
     * 设置动画
     */
    private fun doGuideAnim() {
        // The guide plays only while the stored flag is unset, and the flag is set right after
        // scheduling, so it runs at most once.
        if (!AppConfig.getInstance().isVipScrollGuide()) {
            context?.let {
                viewFinder<ViewPager2>(R.id.banner_store_vip)?.let { viewPager ->
                    viewPager.postDelayed({
                        // After 200ms the pager scrolls one page forward from the start page set
                        // in initData, by the width minus 44dp over 800ms; the second scroll at
                        // 1500ms returns to the start page after the first has finished at about
                        // 1000ms.
                        viewPager.smoothScrollPage(
                            vipInfoList.size * 1000 + 1,
                            800L,
                            AccelerateDecelerateInterpolator(),
                            viewPager.width - it.dpToPx(44)
                        )
                    }, 200)
                    viewPager.postDelayed({
                        viewPager.smoothScrollPage(
                            vipInfoList.size * 1000,
                            800L,
                            AccelerateDecelerateInterpolator(),
                            viewPager.width - it.dpToPx(44)
                        )
                    }, 1500)
                }
            }
            AppConfig.getInstance().setVipScrollGuide(true)
        }
    }


    private fun initEvent() {
        viewFinder<RoundTextView>(R.id.vip_buy_tv).setOnClickListener {
            context?.let { context ->
                if(vipInfoList.size >= currentPosition + 1){
                    buyDialog = StoreBuyDialog.createVipDialog(context, vipInfoList[currentPosition])
                    buyDialog?.show()
                }
            }
        }
    }

    private fun initData() {
        StoreHelper.getVipList({
            // The selection is reset to tier 0 because the start page chosen below maps to index
            // 0.
            currentPosition = 0
            vipInfoList.clear()
            vipInfoList.addAll(it)
            vipAdapter?.notifyDataSetChanged()
            if (it.isEmpty()) return@getVipList
            // Starting at size*1000 leaves many pages to swipe in both directions, and size*1000
            // modulo size is 0, so tier 0 stays selected; the jump is not animated.
            viewFinder<ViewPager2>(R.id.banner_store_vip)?.setCurrentItem(vipInfoList.size * 1000, false)
            doGuideAnim()
            viewFinder<TextView>(R.id.have_privilege)?.text = "拥有特权" + it[currentPosition].show_num + '/' + it[currentPosition].icon_list?.size
            // Privileges are replaced only when the first tier has an icon list; otherwise the
            // grid keeps its previous contents.
            it[currentPosition].icon_list?.let {list->
                privileges.clear()
                privileges.addAll(list)
                privilegeAdapter?.showNum = it[currentPosition].show_num ?: 0
                privilegeAdapter?.notifyDataSetChanged()
            }
        },{ _, str->
            ToastUtil2.show(str)
        })
    }

    fun setLayoutType() {
        // Below API 23 the XML defaults and 4 columns are kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return
        }
        val store_vip_content_layout =
            viewFinder<RoundConstraintLayout>(R.id.store_vip_content_layout)
        val contentLayoutParams = store_vip_content_layout?.layoutParams
        // Wide screens get 6 columns and a top margin proportional to screen width, e.g. 1000px
        // gives 424px; others get 4 columns and 128dp.
        if (ClickGuard.isWideScreen(activity)) {
            gridLayoutManager?.spanCount = 6
            if (contentLayoutParams != null) {
                if (contentLayoutParams is ConstraintLayout.LayoutParams) {
                    contentLayoutParams.topMargin =
                        (ClickGuard.getScreenWidth(activity) * 0.42424244f).toInt()
                }
            }
        } else {
            gridLayoutManager?.spanCount = 4
            if (contentLayoutParams != null) {
                if (contentLayoutParams is ConstraintLayout.LayoutParams) {
                    contentLayoutParams.topMargin = activity.dpToPx(128)
                }
            }
        }
    }
}
