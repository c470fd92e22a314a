/*
 * Shows a three-column grid of Account items passed in through fragment arguments, or an
 * empty-state message when there are none. newInstance stores the list and a tag in a Bundle,
 * onViewCreated reads the list back, and setData builds the grid and adapter on the first
 * non-empty call and only notifies the adapter after that. refreshData clears and refills the same
 * list object rather than replacing it, then calls setData. Tapping an item opens a purchase
 * dialog, and both success and failure fire onBeautyNumberChange so the host can react.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ClickGuard

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.store.StoreBeautyNumberAdapter
import velnelio.m55lp.xizjl.bean.Account
import velnelio.m55lp.xizjl.fragment.BaseFragment
import velnelio.m55lp.xizjl.view.StateView

class BeautyNumberFragment : BaseFragment() {
    // view
    private lateinit var beautyNumberAdapter: StoreBeautyNumberAdapter

    // data
    private var beautyNumberList: ArrayList<Account>? = null

    // listener
    var onBeautyNumberChange: (() -> Unit)? = null

    // dialog
    private var buyDialog: StoreBuyDialog? = null

    override fun getFragmentTag(): String {
        val args: Bundle? = arguments
        // Returns an empty string both when arguments are missing and when they hold no tag.
        return args?.getString(KEY_TAG, "") ?: ""
    }

    override fun inflate(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.fragment_beauty_number, null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The adapter exists only after setData has seen a non-empty list, so the check avoids
        // touching an uninitialized lateinit property.
        if (::beautyNumberAdapter.isInitialized) {
            beautyNumberAdapter.notifyDataSetChanged()
        }
        // Only a dialog that is showing is dismissed; its three callbacks are cleared and the
        // reference is dropped before the new configuration is used.
        buyDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
                dialog.setOnClickCallback(null)
                dialog.setOnContentClickCallback(null)
                dialog.setOnContentTypeClickCallback(null)

                buyDialog = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // This is null when newInstance got a null list, because the key is then never written.
        beautyNumberList = args?.getParcelableArrayList(KEY_BEAUTY_NUMBER_LIST)
        setData()
    }

    fun refreshData(numberList: ArrayList<Account>?) {
        // If the list is null, a new list is created first so the refreshed numbers are kept.
        if (beautyNumberList == null) beautyNumberList = ArrayList()
        beautyNumberList?.clear()
        numberList?.let { beautyNumberList?.addAll(it) }
        setData()
    }

    fun setData() {
        val list = beautyNumberList
        // A null or empty list shows the empty message and leaves any existing adapter as it is.
        if (list.isNullOrEmpty()) {
            val stateView = requireView().findViewById<StateView>(R.id.sv_state_view)
            stateView?.showEmpty("暂无相关靓号")
        } else {
            // Later non-empty calls show the content and notify the adapter; the grid, adapter
            // and click handler are set up once.
            if (::beautyNumberAdapter.isInitialized) {
                requireView().findViewById<StateView>(R.id.sv_state_view)?.showContent()
                beautyNumberAdapter.notifyDataSetChanged()
            } else {
                // If the fragment has no context, it returns without building anything, and the
                // adapter stays uninitialized for the next call.
                val context = context ?: return
                val stateView = requireView().findViewById<StateView>(R.id.sv_state_view)
                stateView?.showContent()
                requireView().findViewById<RecyclerView>(R.id.rv_beauty_number)?.layoutManager =
                    GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
                beautyNumberAdapter = StoreBeautyNumberAdapter(context, false, list)
                requireView().findViewById<RecyclerView>(R.id.rv_beauty_number)?.adapter = beautyNumberAdapter
                beautyNumberAdapter.onNumberClick = { number, _ ->
                    if (!ClickGuard.isFastClick()) {
                        buyDialog = StoreBuyDialog.createBeautyNumberDialog(context, number)
                        buyDialog?.show()
                        // Success and failure both invoke the same listener, so the host refreshes
                        // either way.
                        buyDialog?.buySucceed = { onBeautyNumberChange?.invoke() }
                        buyDialog?.buyFailed = { onBeautyNumberChange?.invoke() }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val KEY_BEAUTY_NUMBER_LIST = "beauty_number_list"
        private const val KEY_TAG = "tag"

        fun newInstance(beautyNumberList: ArrayList<Account>?, tag: String): BeautyNumberFragment {
            val args = Bundle()
            // The list key is omitted for a null list, so onViewCreated reads null and setData
            // shows the empty state.
            beautyNumberList?.let {
                args.putParcelableArrayList(KEY_BEAUTY_NUMBER_LIST, it)
            }
            args.putString(KEY_TAG, tag)

            val fragment = BeautyNumberFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
