/*
 * Three gift-wall pages for one anchor that swap inside GiftWallRootActivity through
 * changeFragment. The home page fills a horizontal lit-gift row and an unlit-gift row through
 * loadGifts, and opens the rank page or the list page. The rank page fetches the anchor's naming
 * rank and can refresh it, and the list page loads one kind of gift vertically. Each page reads
 * anchor_id from arguments written by its create factory; the sub pages answer back presses with
 * backToHome, while the home page returns false.
 */
package velnelio.m55lp.xizjl.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ApiUrls
import app.util.DomainConfigManager
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.GiftWallRootActivity
import velnelio.m55lp.xizjl.adapter.GiftWallLightAdapter
import velnelio.m55lp.xizjl.adapter.GiftWallRankAdapter
import velnelio.m55lp.xizjl.bean.GiftLightBaseBean
import velnelio.m55lp.xizjl.bean.GiftLightBean
import velnelio.m55lp.xizjl.bean.GiftWallRankBaseBean
import velnelio.m55lp.xizjl.bean.GiftWallRankBean
import velnelio.m55lp.xizjl.common.net.NSRequestParams

/*
 * The pages of the gift wall that floats over a live room (GiftWallRootActivity): the home page with the anchor's
 * lit and unlit gifts, the naming rank, and one list of lit or unlit gifts. Sub pages go back to the home page.
 */

/** Loads one page (100) of the anchor's lit (lit = true) or unlit gifts. */
private fun loadGifts(anchorId: Long, lit: Boolean, onList: (List<GiftLightBean>) -> Unit) {
    // lit picks between the two endpoints, and both get the same anchor_id and page parameters.
    val url = if (lit) ApiUrls.giftLightIndexUrl else ApiUrls.giftNotLightIndexUrl
    val params = NSRequestParams().apply {
        put("anchor_id", anchorId)
        // Only page 1 is requested.
        put("page", 1)
    }
    // The URL passes through DomainConfigManager.replaceDomain before the request, as the rank
    // page's URL does too.
    HttpClient.getInstance().request(DomainConfigManager.getInstance().replaceDomain(url), params,
        object : HttpCallback<GiftLightBaseBean?>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, data: GiftLightBaseBean?) {
                // onList runs only for code 200, with an empty list when the answer has none;
                // loadGifts does not check whether a fragment is still added, so each caller does
                // that inside onList.
                if (data?.code == 200) onList(data.data?.list ?: emptyList())
            }

            // A failure leaves the list as it was.
            override fun onFailure(statusCode: Int, errorMsg: String?) {
            }
        })
}

private fun BaseGiftWallFragment.backToHome(): Boolean {
    // Returns false when the host is not a GiftWallRootActivity or is finishing, so the back press
    // is not taken here, and true once the home page has been requested.
    val host = activity as? GiftWallRootActivity ?: return false
    if (host.isFinishing) return false
    host.changeFragment(GiftWallRootActivity.FRAGMENT_TYPE_HOME)
    return true
}

class GiftWallFloatFragment : BaseGiftWallFragment() {
    private var anchorId = 0L

    override fun setLayoutId() = R.layout.fragment_gift_wall_float

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 0 when no anchor_id argument was set.
        anchorId = arguments?.getLong("anchor_id") ?: 0L
        view.findViewById<View?>(R.id.gift_wall_float_back_ib)?.setOnClickListener { activity?.finish() }
        view.findViewById<View?>(R.id.view_top)?.setOnClickListener { activity?.finish() }
        // The banner opens the rank page and the lit icon opens the list page with the extra value
        // 1; both taps do nothing when the host is another activity.
        view.findViewById<View?>(R.id.gift_wall_float_ban_top_iv)?.setOnClickListener {
            (activity as? GiftWallRootActivity)?.changeFragment(GiftWallRootActivity.FRAGMENT_TYPE_RANK)
        }
        view.findViewById<View?>(R.id.gift_wall_room_light_iv)?.setOnClickListener {
            (activity as? GiftWallRootActivity)?.changeFragment(GiftWallRootActivity.FRAGMENT_TYPE_LIGHT, 1)
        }
        // Type 1 with lit true fills the lit row; type 0 with lit false fills the unlit row.
        show(view.findViewById(R.id.gift_wall_float_to_light_rv), 1, true)
        show(view.findViewById(R.id.gift_wall_float_no_light_rv), 0, false)
    }

    private fun show(list: RecyclerView?, type: Int, lit: Boolean) {
        // A layout without this list skips it, and no request is made for it.
        list ?: return
        val adapter = GiftWallLightAdapter(requireContext(), type, true, ArrayList(), false)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        // The answer can arrive after the fragment is detached, so the data is dropped unless the
        // fragment is still added.
        loadGifts(anchorId, lit) { if (isAdded) adapter.setNewData(it) }
    }

    /** The home page is the root: back closes the gift wall. */
    override fun onGiftWallOnBackPress() = false

    companion object {
        fun create(anchorId: Long, roomType: Int, rid: Int) = GiftWallFloatFragment().apply {
            arguments = Bundle().apply {
                putLong("anchor_id", anchorId)
                putInt("room_type", roomType)
                putInt("rid", rid)
            }
        }
    }
}

class GiftWallRankFloatFragment : BaseGiftWallFragment() {
    private var adapter: GiftWallRankAdapter? = null

    override fun setLayoutId() = R.layout.fragment_gift_wall_rank_float

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View?>(R.id.gift_wall_rank_float_back_ib)?.setOnClickListener { backToHome() }
        view.findViewById<View?>(R.id.gift_wall_rank_view_top)?.setOnClickListener { backToHome() }
        // Refresh runs load again, which replaces the rows with the new answer.
        view.findViewById<View?>(R.id.gift_wall_rank_float_refresh_iv)?.setOnClickListener { load() }
        val list = view.findViewById<RecyclerView>(R.id.gift_wall_rank_float_rv)
        adapter = GiftWallRankAdapter(requireContext(), 1, true, ArrayList())
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        load()
    }

    private fun load() {
        // anchor_id is read from the arguments on each load and is 0 when absent.
        val params = NSRequestParams().apply { put("anchor_id", arguments?.getLong("anchor_id") ?: 0L) }
        HttpClient.getInstance().request(DomainConfigManager.getInstance().replaceDomain(ApiUrls.giftWallAnchorRankUrl),
            params, object : HttpCallback<GiftWallRankBaseBean?>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, data: GiftWallRankBaseBean?) {
                    // A detached fragment or a non-200 answer changes nothing and leaves the old
                    // rows and prompt.
                    if (!isAdded || data?.code != 200) return
                    val rows: List<GiftWallRankBean> = data.data ?: emptyList()
                    adapter?.setNewData(rows)
                    // The prompt shows only when the rank is empty: 0 rows make it VISIBLE, 3 rows
                    // hide it.
                    view?.findViewById<TextView?>(R.id.gift_wall_rank_float_prompt_tv)?.visibility =
                        if (rows.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                }
            })
    }

    override fun onGiftWallOnBackPress() = backToHome()

    companion object {
        fun create(anchorId: Long) = GiftWallRankFloatFragment().apply {
            arguments = Bundle().apply { putLong("anchor_id", anchorId) }
        }
    }
}

class GiftWallLightFloatFragment : BaseGiftWallFragment() {

    override fun setLayoutId() = R.layout.fragment_gift_wall_light_float

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lightType 1 selects the lit list, both for the title and for the loadGifts request; any
        // other value, 0 included, gives the unlit list.
        val lightType = arguments?.getInt("light_type") ?: 0
        view.findViewById<View?>(R.id.gift_wall_light_float_back_ib)?.setOnClickListener { backToHome() }
        // Tapping the area above the list also goes back to the home page.
        view.findViewById<View?>(R.id.gift_wall_rank_view_top)?.setOnClickListener { backToHome() }
        view.findViewById<TextView?>(R.id.gift_wall_light_float_title_tv)?.text = if (lightType == 1) "已点亮" else "未点亮"
        val list = view.findViewById<RecyclerView>(R.id.gift_wall_float_light_rv)
        val adapter = GiftWallLightAdapter(requireContext(), lightType, true, ArrayList(), false)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        loadGifts(arguments?.getLong("anchor_id") ?: 0L, lightType == 1) { if (isAdded) adapter.setNewData(it) }
    }

    override fun onGiftWallOnBackPress() = backToHome()

    companion object {
        fun create(anchorId: Long, lightType: Int) = GiftWallLightFloatFragment().apply {
            arguments = Bundle().apply {
                putLong("anchor_id", anchorId)
                putInt("light_type", lightType)
            }
        }
    }
}
