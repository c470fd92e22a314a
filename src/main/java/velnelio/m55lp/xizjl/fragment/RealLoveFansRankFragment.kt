/*
 * Shows a room's fan ranking and reloads it whenever the user picks week, month or total in a
 * popup. newInstance stores the room id in the arguments. onViewCreated reads that id, starts the
 * first request and attaches an adapter that holds the same loveFansList object. Each response
 * clears and refills that list in place, then notifies the adapter. rankType holds the id of the
 * selected radio button: showPop writes it before reloading, and the request reads it to choose
 * the period. The host can push a fan count through setFansNumber and register a listener that is
 * told whether the list has stopped scrolling.
 */
package velnelio.m55lp.xizjl.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.overlay.RealLoveGuideHelper
import app.live.event.UserLoveVisibilityListener
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.RealLoveFansRankAdapter
import velnelio.m55lp.xizjl.bean.LoveFansListResult
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * RealLoveFansRankFragment
 *
 * 宝粉团周榜、月榜、总榜
 */
class RealLoveFansRankFragment : BaseFragment() {

    /**
     * Only stored here; the shown code never reads it back.
     */
    private var fansNumber = 0
    private var visibilityListener: UserLoveVisibilityListener? = null //真爱粉是否可见监听
    /**
     * Set in onViewCreated and read again when the popup selection changes, so showPop only works
     * after the view has been created.
     */
    private lateinit var rid: String //房间号

    /**
     * The adapter holds this exact list object, so results must be copied into it with
     * clear/addAll, not assigned as a new list.
     */
    private var loveFansList = ArrayList<LoveFansListResult.DataBean.RankListBean>() //宝粉团排行榜数据集合
    /**
     * Holds a radio button id, not a type string; getAnchorLoveFansRank turns it into the request
     * type and showPop uses it to pre-check the group.
     */
    private var rankType = R.id.rb_reallove_rank_week //默认显示周榜或、月榜单选类型id
    private lateinit var mbLoveFansListAdapter: RealLoveFansRankAdapter //宝粉团排行榜适配器

    companion object {
        /**
         * Stores the room id under "rid", the same key onViewCreated reads.
         */
        fun newInstance(rid: String): RealLoveFansRankFragment {
            val bundle = Bundle()
            bundle.putString("rid", rid)

            val fragment = RealLoveFansRankFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflate(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.fragment_reallove_fans_rank, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing "rid" key falls back to an empty string.
        rid = arguments?.getString("rid", "")!!
        // The first load uses the default week selection.
        getAnchorLoveFansRank(rid)

        view.findViewById<RecyclerView>(R.id.rv_reallove_fans_rank)?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter gets loveFansList itself, so later clear/addAll calls show up after
        // notifyDataSetChanged.
        mbLoveFansListAdapter = RealLoveFansRankAdapter(requireContext(), loveFansList)
        view.findViewById<RecyclerView>(R.id.rv_reallove_fans_rank)?.adapter = mbLoveFansListAdapter

        view.findViewById<RoundTextView>(R.id.tv_reallove_rank_type)?.setOnClickListener { showPop() }

        // Reports true only when scrolling settles to idle; DRAGGING or SETTLING report false.
        view.findViewById<RecyclerView>(R.id.rv_reallove_fans_rank)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (visibilityListener != null) {
                    visibilityListener?.userLoveVisibilityChange(newState == RecyclerView.SCROLL_STATE_IDLE)
                }
            }
        })
    }

    /**
     * 获取直播间主播宝粉团排行榜数据
     */
    private fun getAnchorLoveFansRank(rid: String) {
        // Always asks for page 0 with up to 50 entries, and no further pages are requested.
        val params = NSRequestParams()
        params.put("page", 0)
        params.put("pagesize", 50)
        params.put("rid", rid)

        // Maps the selected radio id to the request value; for example, the month button gives
        // "month". An id outside the three buttons sends an empty type.
        val type = when (rankType) {
            R.id.rb_reallove_rank_week -> "week"
            R.id.rb_reallove_rank_month -> "month"
            R.id.rb_reallove_rank_total -> "total"
            else -> ""
        }
        params.put("type", type)

        // The callback captures type, so the adapter receives the period that this request was
        // made for.
        HttpClient.getInstance().request("https://api.liveshow.example/api/truelove/fansRankList", params, object : HttpCallback<LoveFansListResult>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: LoveFansListResult?) {

                // A null or empty result clears the list and shows the empty view.
                if (response?.data == null || response.data.rankList.isEmpty()) {
                    view?.findViewById<ConstraintLayout>(R.id.cl_reallove_fans_empty)?.visibility = View.VISIBLE
                    loveFansList.clear()
                    mbLoveFansListAdapter.notifyDataSetChanged()
                    return
                }
                // Hidden again once a later response brings entries.
                view?.findViewById<ConstraintLayout>(R.id.cl_reallove_fans_empty)?.visibility = View.GONE

                loveFansList.clear()
                loveFansList.addAll(response.data.rankList)
                // Only non-empty results update the adapter's rankType; after an empty response it
                // keeps the previous value.
                mbLoveFansListAdapter.rankType = type
                mbLoveFansListAdapter.notifyDataSetChanged()
                loveFansList.size
            }

            // A failure leaves the current list and the empty view as they are.
            override fun onFailure(statusCode: Int, errorMsg: String?) {
            }
        })

    }

    /**
     * Opens the period picker anchored to the type label, swaps the label's arrow to the down icon
     * while the picker is open, and restores the up icon when it is dismissed.
     */
    private fun showPop() {
        val popView = LayoutInflater.from(context).inflate(R.layout.popupwindow_reallove_fans_rank, null, false)
        val popupWindow = RealLoveGuideHelper(popView)
        popupWindow.show(requireView().findViewById<RoundTextView>(R.id.tv_reallove_rank_type))

        val iconUp =
                context?.let { ContextCompat.getDrawable(it, R.drawable.icon_arrow_white_down) }
        // setCompoundDrawables uses the drawable's own bounds, so they are set here from its
        // minimum size, or the icon would have no size.
        iconUp?.setBounds(0, 0, iconUp.minimumWidth, iconUp.minimumHeight)
        iconUp?.let { requireView().findViewById<RoundTextView>(R.id.tv_reallove_rank_type)?.setCompoundDrawables(null, null, it, null) }

        // The current selection is checked before the listener is attached, so restoring it does
        // not start a reload.
        popView.findViewById<RadioGroup>(R.id.rg_reallove_rank_type)?.check(rankType)
        popView.findViewById<RadioGroup>(R.id.rg_reallove_rank_type)?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // Stored first, because getAnchorLoveFansRank reads rankType to build the request.
                rankType = checkedId
                when (checkedId) {
                    R.id.rb_reallove_rank_week -> {
                        requireView().findViewById<RoundTextView>(R.id.tv_reallove_rank_type)?.text = "周榜"
                    }
                    R.id.rb_reallove_rank_month -> {
                        requireView().findViewById<RoundTextView>(R.id.tv_reallove_rank_type)?.text = "月榜"
                    }
                    R.id.rb_reallove_rank_total -> {
                        requireView().findViewById<RoundTextView>(R.id.tv_reallove_rank_type)?.text = "总榜"
                    }
                }
                // Dismissing afterwards fires the dismiss listener below, which puts the up arrow
                // back.
                getAnchorLoveFansRank(rid)
                popupWindow.dismiss()
            }

        })

        popupWindow.setOnDismissListener(PopupWindow.OnDismissListener {

            // The popup can be dismissed after the fragment is detached, and then requireView and
            // context would not be usable.
            if (isAdded) {
                val iconUp =
                        context?.let { ContextCompat.getDrawable(it, R.drawable.icon_arrow_white_up) }
                iconUp?.setBounds(0, 0, iconUp.minimumWidth, iconUp.minimumHeight)
                iconUp?.let { requireView().findViewById<RoundTextView>(R.id.tv_reallove_rank_type)?.setCompoundDrawables(null, null, it, null) }
            }
        })
    }

    /**
     * Requires the view to exist, because requireView is used; for example, 12 puts 12 into the
     * fixed label text.
     */
    fun setFansNumber(fansNumber: Int) {
        this.fansNumber = fansNumber
        requireView().findViewById<TextView>(R.id.tv_reallove_fans_number)?.text = "粉丝人数：" + fansNumber + "人"
    }

    /**
     * Passing null stops the scroll-state reports.
     */
    fun setUserLoveVisibilityChangeListener(visibilityListener: UserLoveVisibilityListener?) {
        this.visibilityListener = visibilityListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
