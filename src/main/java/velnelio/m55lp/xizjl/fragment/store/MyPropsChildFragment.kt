/*
 * Shows the user's props in a three-column grid, first filled from a PropsList parcelable in the
 * arguments and later replaced through setNewData. A tap is routed by stocktype to MyPropsDialog,
 * MyPropsTopCardDialog or an expire-info fetch that opens MyGiftPropsDialog. The one open dialog
 * is kept in baseDialog. It is dismissed before a new one replaces it, on configuration change and
 * in onDestroyView. Dialogs that change props post "action_my_props_change". setNewData and
 * onConfigurationChanged use the lateinit propsAdapter, so they depend on onViewCreated having run
 * with a context.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.event.EventBus
import app.tracking.StatisticsUtil
import app.util.ClickGuard
import app.util.ToastUtil3

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.store.MyPropsAdapter
import velnelio.m55lp.xizjl.bean.BaseGiftExpireInfo
import velnelio.m55lp.xizjl.bean.Props
import velnelio.m55lp.xizjl.bean.PropsList
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.activity.RecommendScreenOpenActivity
import velnelio.m55lp.xizjl.fragment.BaseFragment
import velnelio.m55lp.xizjl.view.StateView
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

class MyPropsChildFragment : BaseFragment() {
    companion object {

        const val KEY_PROP_LIST = "prop_list"

        //VIP
        const val PROP_TYPE_VIP = 2
        //靓号
        const val PROP_TYPE_BEAUTY_NUMBER = 4

        const val PROP_TYPE_GIFT = 3

        //全部
        const val PROP_TYPE_ALL = 1
        //道具
        const val PROP_TYPE_PROP = 5

        /**
         * The list is put into the arguments only when it is non-empty. An empty or null list
         * leaves no argument, so the fragment opens showing the empty state.
         */
        fun create(propsList: PropsList):MyPropsChildFragment{
            val args = Bundle().apply {
                if (propsList.list != null && !propsList.list.isNullOrEmpty())
                putParcelable(KEY_PROP_LIST,propsList)
            }
            return MyPropsChildFragment().apply {
                arguments = args
            }
        }
    }

    private lateinit var propsAdapter: MyPropsAdapter
    /**
     * Holds at most one dialog at a time. Each new dialog first dismisses the one here if it is
     * showing.
     */
    private var baseDialog: BaseDialog?= null


    /**
     * The adapter is given this same list, so it is changed in place and then followed by
     * notifyDataSetChanged rather than being reassigned.
     */
    private val propsList: MutableList<Props> = mutableListOf()

    override fun inflate(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.fragment_my_props_child,null)
    }

    private fun showPropsDialog(props: Props) {
        activity?.let {
            StatisticsUtil.onEventDefault("999275")
            // This one gid opens RecommendScreenOpenActivity instead of any gift dialog.
            if (TextUtils.equals("2002122",props.gid)){
                RecommendScreenOpenActivity.startActivity(it)
            }else{
                    val gid = props.gid
                    // A null gid is sent as an empty string. The MyGiftPropsDialog class tag lets
                    // that dialog's onDismiss cancel this request.
                    HttpHelper.getInstance().fetchGiftExpireInfo(gid ?: "",
                        MyGiftPropsDialog::class.java,
                        { info: BaseGiftExpireInfo?, s: String? ->
                            // 初始化dialog
                            activity?.let {
                                // The callback can arrive after the fragment has left its
                                // activity, so the activity is read again and a finishing one is
                                // skipped.
                                if (!it.isFinishing) {
                                    // Anything other than code 200 with non-null data gets the
                                    // same toast as a network failure.
                                    if (info != null && info.code == 200 && info.data != null) {
                                        if (baseDialog != null && baseDialog!!.isShowing) {
                                            baseDialog!!.dismiss()
                                        }
                                        baseDialog = MyGiftPropsDialog.create(it, props,props.stocktype)
                                        (baseDialog as MyGiftPropsDialog).show(info.data, props.gid ?: "")
                                    } else {
                                        ToastUtil3.showShort("该礼物已全部过期")
                                    }
                                }
                            }
                        },
                        { code: Int?, s: String? ->
                            activity?.let {
                                if (!it.isFinishing) {
                                    ToastUtil3.showShort("该礼物已全部过期")
                                }
                            }
                        })
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        propsAdapter.onConfigurationChanged()
        // Only a dialog that is showing is dismissed, has its callbacks cleared and is dropped. A
        // dialog held here that is not showing stays referenced.
        if (baseDialog != null && baseDialog!!.isShowing) {
            baseDialog?.dismiss()
            baseDialog?.setOnClickCallback(null)
            baseDialog?.setOnContentClickCallback( null)
            baseDialog?.onContentTypeClickCallback =null
            baseDialog = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val parcelable: Parcelable? = it.getParcelable(KEY_PROP_LIST)
            // The isEmpty check stops the argument list from being added again when the view is
            // recreated while this fragment instance, and so its list, is kept.
            if (parcelable != null && propsList.isEmpty()){
                val list: PropsList = parcelable as PropsList
                if (list.list != null && !list.list.isNullOrEmpty()){
                    propsList.addAll(list.list)
                }
            }
        }

        context?.let {
            val layoutManager = GridLayoutManager(it, 3, GridLayoutManager.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.rv_my_prop)?.layoutManager =  layoutManager
            propsAdapter = MyPropsAdapter(it, propsList)
            requireView().findViewById<RecyclerView>(R.id.rv_my_prop)?.adapter = propsAdapter
            // For stocktype 13, action 1 opens the top-card dialog and any other action fetches
            // expire info.
            propsAdapter.onPropsClick = { props: Props, position: Int, action: Int ->
                if (!ClickGuard.isFastClick()) {
                    val context: Context? = this@MyPropsChildFragment.context
                    context?.let {
                        // Stocktypes 4, 11 and 12 open MyPropsDialog. A change reported by that
                        // dialog is broadcast so the other prop lists can refresh.
                        if (props.stocktype == 4 || props.stocktype == 11 || props.stocktype == 12) {
                            if (baseDialog != null && baseDialog!!.isShowing) baseDialog!!.dismiss()
                            baseDialog =
                                MyPropsDialog.create(it, props)
                            baseDialog?.show()
                            (baseDialog as MyPropsDialog).onPropsStateChange = {
                                EventBus.getInstance()
                                    .post("action_my_props_change")
                            }
                        } else if (props.stocktype == 13) {
                            if (action == 1) {
                                if (baseDialog != null && baseDialog!!.isShowing) baseDialog!!.dismiss()
                                baseDialog =
                                    MyPropsTopCardDialog.create(it, props)
                                baseDialog?.show()
                                (baseDialog as MyPropsTopCardDialog). setUserTopCardSucceed {
                                    EventBus.getInstance()
                                        .post("action_my_props_change")
                                }
                            } else {
                                showPropsDialog(props)
                            }
                        } else if (props.is_has_info == 1 || props.stocktype == 24) {
                            showPropsDialog(props)
                        }
                    }
                }
            }
        }

        // The empty message is shown only here. setNewData hides it when data arrives.
        if (propsList.isEmpty()){
            requireView().findViewById<StateView>(R.id.sv_state_view)?.showEmpty("暂无数据！")
        }
    }


    /**
     * A null or empty list is ignored, so the current items stay and this call cannot clear the
     * grid. It throws if called before onViewCreated has set propsAdapter.
     */
    fun setNewData( newData: MutableList<Props>?) {
        if (newData != null && newData.isEmpty().not()){
            propsList.clear()
            propsList.addAll(newData)
            propsAdapter.notifyDataSetChanged()
            view?.findViewById<StateView>(R.id.sv_state_view)?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // Dismisses a showing dialog before the view goes away. The reference is dropped in every
        // case.
        if (baseDialog != null && baseDialog!!.isShowing) {
            baseDialog?.dismiss()
        }
        baseDialog = null
        super.onDestroyView()
    }
}
