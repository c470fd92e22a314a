/*
 * The room's guard purchase page (content type 10): the anchor and the viewer, the guard kinds on sale
 * (/shop/getGuardListV2) with their privileges and prices by months; buying (/shop/buyGuard) tells the room
 * ("act_guard_pay_success", "act_guard_success"), which shows the guard list again. Arguments as
 * BaseLiveCommonFragment.showGuardBuy and GuardListAdapter2 pass them: anchorHeadUrl, anchorUid, fromPage, rid.
 */
package velnelio.m55lp.xizjl.fragment.liveroom

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppGlobals
import app.event.EventBus
import app.util.ApiUrls
import app.util.ContentFloatManager
import app.util.ImageLoader
import app.util.ToastUtil2
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import org.json.JSONObject
import velnelio.m55lp.xizjl.adapter.store.GuardBuyPrivilegeAdapter
import velnelio.m55lp.xizjl.bean.GuardShopInfo
import velnelio.m55lp.xizjl.bean.IconList
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.databinding.LiveGuardBuyLayoutBinding
import velnelio.m55lp.xizjl.fragment.BaseFragment

class LiveGuardBuyFragment : BaseFragment() {

    /**
     * Set by whoever shows this page; back dismisses through it, and while it is null back does
     * nothing.
     */
    var manager: ContentFloatManager? = null
    private var binding: LiveGuardBuyLayoutBinding? = null
    /**
     * Empty until the guard list arrives. select, buy and PriceAdapter check its size, so taps
     * before then do nothing.
     */
    private var kinds: List<GuardShopInfo.GuardKind> = emptyList()
    /**
     * kind indexes kinds and price indexes kinds[kind].price_info. PriceAdapter reads both to size
     * its rows and to highlight one of them.
     */
    private var kind = 0
    private var price = 0
    /**
     * The same list instance is handed to GuardBuyPrivilegeAdapter, and select refills it in
     * place. Replacing it would leave that adapter showing a stale list.
     */
    private val privileges = ArrayList<IconList>()
    private val priceAdapter = PriceAdapter()

    override fun inflate(inflater: LayoutInflater?): View? {
        return LiveGuardBuyLayoutBinding.inflate(inflater!!).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        ImageLoader.loadWithPlaceholderBitmap(context, AppGlobals.currentUser?.headimage, b.guardBuyHeadIcLeft)
        ImageLoader.loadWithPlaceholderBitmap(context, arguments?.getString("anchorHeadUrl"), b.guardBuyHeadIcRight)
        // Privilege icons are laid out four to a row.
        b.privilegeRv.layoutManager = GridLayoutManager(context, 4)
        b.privilegeRv.adapter = GuardBuyPrivilegeAdapter(requireContext(), privileges)
        b.guardLongTimeRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        b.guardLongTimeRv.adapter = priceAdapter
        // Each kind button selects that kind and its first price. With a single kind on sale,
        // index 1 fails the size check in select and the diamond tap is ignored.
        b.silverGuard.setOnClickListener { select(0, 0) }
        b.diamondGuard.setOnClickListener { select(1, 0) }
        b.guardBack.setOnClickListener { manager?.dismiss() }
        b.guardBuy.setOnClickListener { buy() }
        // The balance comes from the cached current user, with 0 shown when there is none.
        showBalance()
        HttpClient.getInstance().request(ApiUrls.getGuardListV2Url, NSRequestParams(), object : HttpCallback<GuardShopInfo>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: GuardShopInfo?) {
                val list = response?.data
                // Only a 200 answer with at least one kind, arriving while the view still exists,
                // fills the page.
                if (statusCode != 200 || list.isNullOrEmpty() || binding == null) return
                kinds = list
                b.silverGuardTv.text = list[0].name
                // The second button is renamed only when a second kind exists; any kinds past two
                // get no button.
                if (list.size > 1) b.diamondGuardTv.text = list[1].name
                // Picks the first kind and its first price, which fills the privileges, the price
                // row and the cost text.
                select(0, 0)
            }

            // On failure kinds stays empty, so every button that selects or buys stays inert.
            override fun onFailure(statusCode: Int, errorMsg: String?) {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that callbacks arriving after the view is gone find null and return.
        binding = null
    }

    /** Selects a guard kind and one of its prices: its privileges, its months and what it costs. */
    private fun select(kindIndex: Int, priceIndex: Int) {
        val b = binding ?: return
        if (kindIndex >= kinds.size) return
        kind = kindIndex
        price = priceIndex
        b.silverGuardIv.visibility = if (kind == 0) View.VISIBLE else View.INVISIBLE
        b.diamondGuardIv.visibility = if (kind == 1) View.VISIBLE else View.INVISIBLE
        privileges.clear()
        kinds[kind].icon_list?.let { privileges.addAll(it) }
        // The privilege adapter holds the refilled list, so it only needs notifying.
        b.privilegeRv.adapter?.notifyDataSetChanged()
        // Rebuilds all rows, because the row count depends on which kind is selected.
        priceAdapter.notifyDataSetChanged()
        // If the kind has no prices or the index is past its end (index 3 of three prices, say),
        // the cost text keeps its previous value.
        val selected = kinds[kind].price_info?.getOrNull(price) ?: return
        // With money 300 and message M, the text reads "300金币/M".
        b.nineCoinTv.text = "${selected.money}金币/${selected.message}"
    }

    private fun showBalance() {
        binding?.ninePointTv?.text = "余额：${AppGlobals.currentUser?.money ?: 0}"
    }

    private fun buy() {
        // With no kind or price selected, a tap on buy is ignored.
        val selected = kinds.getOrNull(kind)?.price_info?.getOrNull(price) ?: return
        val gid = kinds[kind].gid
        val params = NSRequestParams()
        params.put("anchorid", arguments?.getString("anchorUid"))
        params.put("rid", arguments?.getString("rid"))
        // The server gets the anchor and room from the arguments, the gid of the selected kind and
        // the month count of the selected price.
        params.put("gid", gid)
        params.put("month", selected.month)
        HttpClient.getInstance().request(ApiUrls.buyGuardUrl, params, object : HttpCallback<String>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: String?) {
                // Any non-200 status shows the server's message and changes nothing.
                if (statusCode != 200) {
                    ToastUtil2.showToast(AppGlobals.appContext, message)
                    return
                }
                // The balance, gid and level are read from the raw body's data object. A missing
                // key makes org.json throw JSONException.
                val data = JSONObject(responseString!!).getJSONObject("data")
                // The cached balance is updated first, so showBalance and later pages see the new
                // value.
                AppGlobals.currentUser?.money = data.getLong("money")
                showBalance()
                ToastUtil2.showToast(AppGlobals.appContext, "开通成功")
                // "act_guard_success" is posted with the new guard's id and level, and
                // "act_guard_pay_success" is posted after it.
                EventBus.getInstance().post("act_guard_success", Bundle().apply {
                    putInt("guardId", data.getInt("gid"))
                    putInt("guardLevel", data.getInt("level"))
                })
                EventBus.getInstance().post("act_guard_pay_success")
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                ToastUtil2.showToast(AppGlobals.appContext, errorMsg)
            }
        })
    }

    /** The selected kind's prices by months; a tap selects one. */
    private inner class PriceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Zero until kinds load or when the selected kind has no prices.
         */
        override fun getItemCount(): Int = kinds.getOrNull(kind)?.price_info?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            text.gravity = Gravity.CENTER
            text.setTextColor(Color.BLACK)
            // setPadding takes pixels, so the padding does not scale with screen density.
            text.setPadding(32, 16, 32, 16)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // getItemCount is nonzero only when price_info exists, so binding is reached only with
            // a list in place.
            val item = kinds[kind].price_info!![position]
            val text = holder.itemView as TextView
            text.text = "${item.message}\n${item.money}金币"
            // The row at the selected price index is highlighted; the others get the grey
            // background.
            text.setBackgroundColor(if (position == price) Color.parseColor("#FFE082") else Color.parseColor("#EEEEEE"))
            // The position is read when the row is tapped, not when it is bound, so it follows the
            // row's current place.
            text.setOnClickListener { select(kind, holder.bindingAdapterPosition) }
        }
    }
}
