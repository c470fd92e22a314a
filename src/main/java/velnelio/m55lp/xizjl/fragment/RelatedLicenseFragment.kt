/*
 * Fetches a list of licence items with an empty parameter set and shows them in a ListView under a
 * fixed heading. onViewCreated first captures the ListView, then sets the title and starts the
 * request. The callback builds a new adapter from the response data each time it succeeds.
 */
package velnelio.m55lp.xizjl.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import android.widget.TextView
import app.adapter.RelatedLicenseAdapter
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RelatedLicenseBean
import velnelio.m55lp.xizjl.common.net.NSRequestParams

class RelatedLicenseFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated; the callback uses ?. so it does nothing while this is null.
     */
    private var listView //许可证列表
            : ListView? = null

    // 初始化数据
    private fun getLoadData() {

        val packJsonCallback: HttpCallback<RelatedLicenseBean> =
            object : HttpCallback<RelatedLicenseBean>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: RelatedLicenseBean?,
                ) {
                    // An adapter is installed only for code 200 with at least one item; empty data
                    // leaves the ListView unchanged.
                    if (response != null && response.code == 200) {
                        if (response.data!!.size > 0) {
                            val adapt = RelatedLicenseAdapter(response.data, activity)
                            listView?.setAdapter(adapt)
                        }
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String) {
                }
            }
        //初始化参数
        val params = NSRequestParams()
        // No parameters are added, so the request carries an empty parameter set.
        HttpClient.getInstance()
            .request("https://api.liveshow.example/common/legal/itemlist", params, packJsonCallback)
    }

    override fun inflate(inflater: LayoutInflater): View? {
        return inflater.inflate(R.layout.fragment_related_license, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured before getLoadData so the callback has a target.
        listView = view.findViewById(R.id.list_view)
        view.findViewById<TextView>(velnelio.m55lp.xizjl.R.id.title).text = "相关许可证"
        getLoadData()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
