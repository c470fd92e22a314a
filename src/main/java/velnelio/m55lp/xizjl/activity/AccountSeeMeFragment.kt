/*
 * Fragment that lists the entries returned by getLookedMeList and switches between the list with
 * its info text and an empty-state layout. onViewCreated wires the RecyclerView and item clicks,
 * then loads through initData. The hosting activity reloads through refreshData. Both paths call
 * getData, whose callback refills one shared list in place and sets the three views' visibility.
 */
package velnelio.m55lp.xizjl.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.tracking.StatisticsUtil
import app.util.ClickGuard
import app.util.LogUtil
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.analytics.Analytics

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.AccountSeeMeAdapter
import velnelio.m55lp.xizjl.bean.AccountSeeMeResponse
import velnelio.m55lp.xizjl.bean.SeeMeData
import velnelio.m55lp.xizjl.fragment.BaseManagerFragment
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class AccountSeeMeFragment : BaseManagerFragment() {

    companion object {
        /**
         * Arguments are set only when a bundle is given, so getInstance() leaves them unset.
         */
        fun getInstance(bundle: Bundle? = null): AccountSeeMeFragment {
            return AccountSeeMeFragment().apply {
                if (bundle != null) {
                    arguments = bundle
                }
            }
        }
    }

    /**
     * This same list instance is handed to the adapter at construction, so it must be changed in
     * place, never reassigned, or the adapter would keep showing the old list.
     */
    private val data: MutableList<SeeMeData> = mutableListOf()
    private val adapter = AccountSeeMeAdapter(data)

    override fun setLayoutId() = R.layout.activity_account_see_me

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatisticsUtil.onEventDefault("999100")
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.recySee).run {
            layoutManager = linearLayoutManager
            adapter = this@AccountSeeMeFragment.adapter
        }
        // This runs each time the view is created, not only on the first load.
        Analytics.getInstance().markRead("interaction_access_message")
        // Clicks that ClickGuard reports as too fast are dropped. If the fragment has no context,
        // nothing opens; otherwise the entry's uid is passed with true.
        adapter.itemClick = { uid ->
            // 埋点
            if (!ClickGuard.isFastClick()) {
                StatisticsUtil.onEventDefault("999101")
                context?.let {
                    PersonalInforActivity.start(it, true, uid)
                }
            }
        }
        initData()
    }

    fun refreshData() {
        getData()
    }

    private fun getData() {
        val url = "https://api.app.example/userPerson/getLookedMeList"
        HttpClient.getInstance().request(url, null, object : HttpCallback<AccountSeeMeResponse>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                response: AccountSeeMeResponse?
            ) {
                LogUtil.d("AccountSeeMe ", "msg : $message")
                if (this@AccountSeeMeFragment.view == null) return
                // A non-200 status, a null response, null data or an empty list all lead to the
                // empty state. For example, a 200 response with an empty list shows
                // constraintEmpty.
                if (statusCode == 200 && response != null && response.data != null && response.data.isNotEmpty()) {
                    val data = response.data
                    // Clearing and then adding replaces the contents without changing the list
                    // object the adapter holds.
                    this@AccountSeeMeFragment.data.clear()
                    this@AccountSeeMeFragment.data.addAll(data)
                    adapter.notifyDataSetChanged()

                    // The view check above keeps requireView from throwing when the response
                    // arrives after the view is destroyed.
                    requireView().findViewById<RecyclerView>(R.id.recySee)?.apply {
                        setVisibleOrGone(true)
                    }

                    requireView().findViewById<TextView>(R.id.tvInfo)?.apply {
                        setVisibleOrGone(true)
                    }

                    requireView().findViewById<ConstraintLayout>(R.id.constraintEmpty)?.apply {
                        setVisibleOrGone(false)
                    }
                } else {
                    // This branch changes only visibility, so entries from an earlier load stay in
                    // the list behind the hidden RecyclerView.
                    requireView().findViewById<RecyclerView>(R.id.recySee)?.apply {
                        setVisibleOrGone(false)
                    }

                    requireView().findViewById<TextView>(R.id.tvInfo)?.apply {
                        setVisibleOrGone(false)
                    }
                    requireView().findViewById<ConstraintLayout>(R.id.constraintEmpty)?.apply {
                        setVisibleOrGone(true)
                    }
                }
            }

            // On failure the visibility from the last successful response, or from the layout,
            // stays as it is.
            override fun onFailure(statusCode: Int, errorMsg: String?) {
            }

        })
    }

    private fun initData() {
        getData()
    }

    /**
     * Nothing is released here beyond what the base class does; the list and adapter live as long
     * as the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
