/*
 * Lists store props in a vertical RecyclerView and opens a purchase dialog when a prop is tapped.
 * propsList is shared with the adapter, so a fetch replaces its contents and then notifies the
 * adapter. A configuration change rebinds the rows and dismisses any open dialog.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.topic.StoreHelper
import app.util.ToastUtil2
import app.util.ClickGuard
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.store.StorePropsAdapter
import velnelio.m55lp.xizjl.bean.StoreProps
import velnelio.m55lp.xizjl.fragment.BaseFragment

class StorePropFragment : BaseFragment() {

    companion object {
        fun newInstance(): StorePropFragment {
            val fragment = StorePropFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Assigned only when a context exists in onViewCreated. The fetch callback and
     * onConfigurationChanged use it, and both would throw if it was never assigned.
     */
    private lateinit var propsAdapter: StorePropsAdapter
    /**
     * The adapter holds this same list instance.
     */
    private val propsList = mutableListOf<StoreProps>()
    private var storeBuyDialog: StoreBuyDialog? = null

    override fun inflate(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.fragment_store_prop, null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        propsAdapter.notifyDataSetChanged()
        storeBuyDialog?.apply {
            // An open dialog is dropped, not rebuilt. Its callbacks are cleared first so it no
            // longer reaches this fragment.
            if (isShowing) {
                dismiss()
                setOnClickCallback(null)
                setOnContentClickCallback(null)
                setOnContentTypeClickCallback(null)
                storeBuyDialog = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            requireView().findViewById<RecyclerView>(R.id.rv_store_props).layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            propsAdapter = StorePropsAdapter(it, propsList)
            requireView().findViewById<RecyclerView>(R.id.rv_store_props).adapter = propsAdapter

            propsAdapter.onPropClick = { item, cardId ->
                if (!ClickGuard.isFastClick()) {
                    // A new dialog replaces the field on every accepted tap; it is shown only when
                    // the factory returns one.
                    storeBuyDialog = StoreBuyDialog.createPropsDialog(it, item)
                    if (storeBuyDialog != null) {
                        storeBuyDialog?.show()
                    }
                }
            }
        }
        getPropDetails()
    }

    fun getPropDetails() {
        StoreHelper.getStealthCards({ itData ->
            propsList.clear()
            // Each response replaces the whole list instead of appending to it.
            propsList.addAll(itData)
            propsAdapter.notifyDataSetChanged()
        }, { code, msg ->
            ToastUtil2.show(msg)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
