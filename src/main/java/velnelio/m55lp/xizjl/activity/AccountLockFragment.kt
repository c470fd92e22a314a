/*
 * Loads account-lock data and shows it as a three-column grid of items, a description, a "+N"
 * count and up to four images, or an empty layout when the server returns nothing usable.
 * onViewCreated sets up the grid, wires the complete-profile button and starts the fetch. The
 * fetch callback either fills the views through setInfoData or switches to the empty layout. The
 * button loads the user's personal info and opens EditUserInfoFragment inside SubPageActivity.
 * That request is registered under this class so onDestroyView can cancel it.
 */
package velnelio.m55lp.xizjl.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppGlobals
import app.util.ActivityStackManager
import api.callback.ApiCallbacks
import app.core.util.net.UserApi
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.tracking.StatisticsUtil
import java.lang.ref.SoftReference
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.AccountLockAdapter
import velnelio.m55lp.xizjl.bean.AccountLockData
import velnelio.m55lp.xizjl.bean.AccountLockItem
import velnelio.m55lp.xizjl.bean.AccountLockResult
import velnelio.m55lp.xizjl.bean.PersonalInfoResult
import velnelio.m55lp.xizjl.fragment.BaseManagerFragment
import velnelio.m55lp.xizjl.fragment.EditUserInfoFragment
import velnelio.m55lp.xizjl.view.MultiplyImageView
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class AccountLockFragment : BaseManagerFragment() {
    companion object {
        fun getInstance(bundle: Bundle? = null): AccountLockFragment {
            return AccountLockFragment().apply {
                bundle?.let { arguments = it }
            }
        }
    }
    
    /**
     * This list is changed in place and never reassigned, because it is the instance handed to
     * infoAdapter. setInfoData clears and refills it before notifying the adapter.
     */
    private var infoData = mutableListOf<AccountLockItem>()
    private val infoAdapter = AccountLockAdapter(infoData)
    
    // RecyclerView间隔
    private val divider: Int by lazy {
        context?.let { dpToPx(it, 7.5f) } ?: 0
    }
    
    val decoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every side of every cell gets the same inset. Neighbouring cells therefore sit two
            // dividers apart (15 dp), while the outer edges get one (7.5 dp).
            outRect.left = divider
            outRect.right = divider
            outRect.top = divider
            outRect.bottom = divider
        }
    }
    
    // 获取锁用户数据
    private fun getData() {
        val url = "https://api.app.example/userPerson/getPerfectLooked"
        HttpClient.getInstance().request(url, null, object : HttpCallback<AccountLockResult>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, lockResult: AccountLockResult?) {
                // The response can arrive after the view is destroyed, so return here, since
                // requireView below would throw.
                this@AccountLockFragment.view ?: return
                // A non-200 status, a null result or null data shows the empty layout. onFailure
                // changes neither layout, so whatever was visible stays.
                if (statusCode == 200 && lockResult != null && lockResult.data != null) {
                    setInfoData(lockResult.data!!)
                    requireView().findViewById<ConstraintLayout>(R.id.constrantInfo).setVisibleOrGone(true)
                    requireView().findViewById<ConstraintLayout>(R.id.constraintEmpty).setVisibleOrGone(false)
                    StatisticsUtil.onEventDefault("999147")
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.constrantInfo).setVisibleOrGone(false)
                    requireView().findViewById<ConstraintLayout>(R.id.constraintEmpty).setVisibleOrGone(true)
                }
            }
            
            override fun onFailure(statusCode: Int, errorMsg: String?) {
            }
        })
    }
    
    // 跳转到编辑个人信息页面
    private fun goToEditInfoFragment() {
        // A missing user and a missing uid both count as 0 and stop here, which is what makes the
        // force-unwrap on the next line hold.
        if ((AppGlobals.mUserBase?.uid?.toInt() ?: 0) == 0) {
            return
        }
        val call = UserApi.getInstance().requestPersonalInfo(0, AppGlobals.mUserBase!!.uid, SoftReference<ApiCallbacks.PersonalInfoCallback>(object : ApiCallbacks.PersonalInfoCallback {
            override fun getData(personalInfoResult: PersonalInfoResult?) {
                if (personalInfoResult?.data == null) {
                    return
                }
                val context = context ?: return
                val bundle = Bundle()
                bundle.putSerializable("personalInfo", personalInfoResult.data)
                bundle.putInt("FROM_TYPE", 1)
                val intent = Intent(context, SubPageActivity::class.java)
                intent.putExtra("CLASSFRAMENT", EditUserInfoFragment::class.java)
                // The same bundle goes in twice, as top-level extras and as a nested extra under
                // "bundle", so the target can read it either way.
                intent.putExtras(bundle)
                intent.putExtra("bundle", bundle)
                startActivity(intent)
            }
        }))
        // The call is keyed by this fragment's class so onDestroyView can cancel it if the view
        // goes away before the reply arrives.
        ActivityStackManager.getCallManager().addCall(this::class.java, call)
    }
    
    override fun setLayoutId(): Int {
        return R.layout.activity_account_see_lock
    }
    
    private fun initData() {
        getData()
    }
    
    // 设置数据
    @SuppressLint("SetTextI18n")
    private fun setInfoData(bean: AccountLockData) {
        // Return early if the layout lacks the image row, before the list is cleared.
        requireView().findViewById<MultiplyImageView>(R.id.multiplyView) ?: return
        infoData.clear()
        requireView().findViewById<MultiplyImageView>(R.id.multiplyView).clearImages()
        bean.info?.let { infoData.addAll(it) }
        infoAdapter.notifyDataSetChanged()
        requireView().findViewById<TextView>(R.id.tvCount).text = bean.desc
        requireView().findViewById<RoundTextView>(R.id.tvAnchorCount).text = "+${bean.lookedUserCount}"
        // The images are capped at four: six URLs keep the first four, and two URLs show two. A
        // null or empty list becomes four empty strings, so addImage is still called four times.
        val imgArr = if ((bean.imgArr?.size ?: 0) > 4) {
            bean.imgArr?.subList(0, 4)
        } else {
            bean.imgArr
        }
        val img = if (imgArr.isNullOrEmpty()) {
            mutableListOf<String>().apply {
                repeat(4) {
                    add("")
                }
            }
        } else {
            mutableListOf<String>().apply {
                imgArr.forEachIndexed { index, s ->
                    if (index < 4) {
                        add(s)
                    }
                }
            }
        }
        img.forEach { s ->
            requireView().findViewById<MultiplyImageView>(R.id.multiplyView)?.apply {
                addImage(s)
            }
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        ActivityStackManager.getCallManager().cancel(this::class.java)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager and adapter are attached before initData starts the request, so
        // results always land in a bound grid.
        requireView().findViewById<RecyclerView>(R.id.recy).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.recy).addItemDecoration(decoration)
        requireView().findViewById<RecyclerView>(R.id.recy).adapter = infoAdapter
        requireView().findViewById<TextView>(R.id.tvComplete).setOnClickListener {
            StatisticsUtil.onEventDefault("999148")
            goToEditInfoFragment()
        }
        StatisticsUtil.onEventDefault("999100")
        initData()
    }
    
    /**
     * This public re-fetch replaces the shown items rather than appending to them, because
     * setInfoData clears the list first.
     */
    fun refreshData() {
        getData()
    }
}
