/*
 * Shows a list of daily tasks for a room id, fetched once over HttpClient when the view is
 * created. The adapter shares dailyTaslList with the fragment, so the success callback refreshes
 * rows by replacing that list's contents and notifying the adapter. The host must call
 * setTaskOnClickListener before the view is created, because onViewCreated copies the listener
 * into the adapter only once. The visibility listener is read on every scroll-state change, so it
 * can be set at any time.
 */
package velnelio.m55lp.xizjl.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.listener.OnItemClickListener
import app.live.event.UserLoveVisibilityListener
import app.util.ContentFloatManager
import app.util.LiveEventListener
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.RealLoveDailyTaskAdapter
import velnelio.m55lp.xizjl.bean.RealLoveDailyTaskInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import java.util.ArrayList

class RealLoveDailyTaskFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated after the request is sent; the success callback notifies it.
     */
    private lateinit var dailyTaskAdapter: RealLoveDailyTaskAdapter
    /**
     * Backing list handed to the adapter; it is changed in place rather than reassigned so the
     * adapter keeps seeing the same instance.
     */
    private var dailyTaslList: ArrayList<RealLoveDailyTaskInfo.DataBean.ListBean> =
        arrayListOf()
    private var mLiveBaseInterface: LiveEventListener? = null
    private var visibilityListener: UserLoveVisibilityListener? = null
    private var onTaskOnclickListener: OnItemClickListener<RealLoveDailyTaskInfo.DataBean.ListBean>? =
        null
    private var manager: ContentFloatManager? = null

    /**
     * Posts rid with version 2. Only a response with code 200, non-null data and a non-null task
     * list replaces the rows, so any other response or a failure leaves the current rows shown.
     */
    private fun getDailyTaskList(rid: String) {
        val params = NSRequestParams()
        params.put("rid", rid)
        params.put("version", 2)
        HttpClient.getInstance()
            .request("https://api.live.example/api/truelove/taskList", params, object :
                HttpCallback<RealLoveDailyTaskInfo>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: RealLoveDailyTaskInfo?
                ) {
                    if (response?.code == 200 && response.data != null && response.data.list != null) {
                        dailyTaslList.clear()
                        dailyTaslList.addAll(response.data.list)
                        dailyTaskAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                }
            })
    }

    override fun inflate(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.fragment_reallove_daily_task, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rid must be present in the arguments; newInstance always supplies it.
        val rId = arguments?.getString("rid")
        getDailyTaskList(rId!!)

        // Defaults to false when absent and is passed to the adapter.
        val isAnchor = arguments?.getBoolean("isAnchor", false) ?: false
        requireView().findViewById<RecyclerView>(R.id.rv_reallove_daily_task).layoutManager = LinearLayoutManager(context)
        dailyTaskAdapter = RealLoveDailyTaskAdapter(requireContext(), isAnchor, dailyTaslList)
        with(requireView().findViewById<RecyclerView>(R.id.rv_reallove_daily_task)) {
            this.adapter = dailyTaskAdapter
            // Copies the listener held at this moment; calling setTaskOnClickListener later does
            // not reach the adapter.
            dailyTaskAdapter.setOnItemClickListener(onTaskOnclickListener)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_reallove_daily_task).addOnScrollListener(object: RecyclerView.OnScrollListener() {
            // Reports true only when scrolling has stopped, and false while the list is dragged or
            // settling.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (visibilityListener != null) {
                    visibilityListener!!.userLoveVisibilityChange(newState == RecyclerView.SCROLL_STATE_IDLE);
                }
            }
        })
    }

    fun setLiveBaseInterface(mLiveBaseInterface: LiveEventListener, manager: ContentFloatManager) {
        this.mLiveBaseInterface = mLiveBaseInterface
        this.manager = manager
    }

    fun setTaskOnClickListener(onTaskOnclickListener: OnItemClickListener<RealLoveDailyTaskInfo.DataBean.ListBean>) {
        this.onTaskOnclickListener = onTaskOnclickListener
    }

    fun setUserLoveVisibilityChangeListener(visibilityListener: UserLoveVisibilityListener?) {
        this.visibilityListener = visibilityListener
    }

    companion object {

        /**
         * Bundles the room id and anchor flag that onViewCreated reads.
         */
        fun newInstance(rid: String, isAnchor: Boolean): RealLoveDailyTaskFragment {
            var args: Bundle = Bundle()
            var fragment = RealLoveDailyTaskFragment()
            args.putString("rid", rid)
            args.putBoolean("isAnchor", isAnchor)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
