/*
 * Shows a room's privileges in a four-column grid, loaded once after the view is created. The
 * adapter shares privilegeList, so a successful response replaces that list's contents in place
 * and notifies the adapter. setUserLoveLevel hands a level to the same adapter and redraws every
 * item, which lets the host update the display without reloading.
 */
package velnelio.m55lp.xizjl.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ripple.DensityUtil2
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.RealLovePrivilegeAdapter
import velnelio.m55lp.xizjl.bean.RealLovePrivilegeInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams

/**
 * RealLovePrivilegeFragment
 *
 * 宝粉团专属特权
 */
class RealLovePrivilegeFragment : BaseFragment() {

    private var privilegeList = ArrayList<RealLovePrivilegeInfo.DataBean.ListBean>() //宝粉团专属特权数据集合
    private var privilegeAdapter: RealLovePrivilegeAdapter? = null //宝粉团专属特权适配器

    companion object {
        fun newInstance(rid: String): RealLovePrivilegeFragment {
            val bundle = Bundle()
            bundle.putString("rid", rid)

            val fragment = RealLovePrivilegeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflate(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.fragment_reallove_privilege, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Four cells per row.
        requireView().findViewById<RecyclerView>(R.id.rv_reallove_privilege).layoutManager = GridLayoutManager(context, 4)
        // The adapter is only created when a context is present; later uses go through ?. and are
        // skipped when it is null.
        context?.let { privilegeAdapter = RealLovePrivilegeAdapter(it, privilegeList) }
        requireView().findViewById<RecyclerView>(R.id.rv_reallove_privilege).adapter = privilegeAdapter

        // Each cell gets 15dp left and right and 7.5dp top and bottom, so neighbouring cells end
        // up 30dp apart across and 15dp apart down, since the offsets add up.
        requireView().findViewById<RecyclerView>(R.id.rv_reallove_privilege).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = DensityUtil2.dp2px(15f)
                outRect.right = DensityUtil2.dp2px(15f)
                outRect.bottom = DensityUtil2.dp2px(7.5f)
                outRect.top = DensityUtil2.dp2px(7.5f)
            }
        })

        arguments?.let {
            // A missing key is sent as an empty room id.
            val rid = it.getString("rid", "")
            getPrivilegeList(rid)
        }
    }

    /**
     * 获取宝粉团专属特权数据集合
     */
    private fun getPrivilegeList(rid: String) {
        val params = NSRequestParams()
        params.put("rid", rid)
        HttpClient.getInstance().request("https://api.liveshow.example/api/truelove/privileges", params, object : HttpCallback<RealLovePrivilegeInfo>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: RealLovePrivilegeInfo?) {
                // The list is replaced only for code 200 with a non-null data list; any other
                // response keeps the previous items.
                if (response != null && response.code == 200 && response.data != null && response.data.list != null) {
                    privilegeList.clear()
                    privilegeList.addAll(response.data.list)
                    privilegeAdapter?.notifyDataSetChanged()
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
            }
        })
    }

    /**
     * If this is called before onViewCreated, the adapter is still null and the level is dropped;
     * otherwise it applies on the next bind.
     */
    fun setUserLoveLevel(loveLevel: Int) {
        privilegeAdapter?.userLoveLevel = loveLevel
        privilegeAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
