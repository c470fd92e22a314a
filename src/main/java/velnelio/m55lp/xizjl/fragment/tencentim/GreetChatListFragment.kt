/*
 * Shows the greetings the user has already sent as a pull-to-refresh list, and each row opens a
 * chat. onViewCreated calls initView, which builds the adapter, hooks the state view and refresh
 * layout to this fragment, shows the loading state and makes the first request. The first load,
 * pull-to-refresh and the state view's retry tap all go through getChatList. Its callbacks always
 * stop the refresh indicators first, then switch the state view to error, empty or content.
 */
package velnelio.m55lp.xizjl.fragment.tencentim

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.utils.StringUtils
import app.chat.ChatExtraKeys
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.ImageLoader
import app.util.NetworkUtil
import app.util.ToastUtil2
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.RefreshListener
import kotlinx.android.synthetic.main.fragment_greet_list_layout.*
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.ConversationActivity
import velnelio.m55lp.xizjl.bean.GreetListData
import velnelio.m55lp.xizjl.bean.MessageList
import velnelio.m55lp.xizjl.fragment.BaseManagerFragment
import velnelio.m55lp.xizjl.view.StateView

/**
 * 打招呼对话的fragment
 *
 */
class GreetChatListFragment : BaseManagerFragment(), RefreshListener, StateView.OnRefreshListener {

    /**
     * Created in initView before the first request is sent, so every response finds it already
     * set.
     */
    private var greetListAdapter: BaseQuickAdapter<MessageList, BaseViewHolder>? = null

    /**
     *  结束刷新
     */
    private fun endRefreshOrLoadMore() {
        // Both indicators are finished because this runs after every response, whichever gesture
        // started the request.
        smartRefreshLayout?.finishLoadMore()
        smartRefreshLayout?.finishRefresh()
    }

    private fun getChatList() {
        HttpClient.getInstance().get("https://api.app.example/userRegistChat/getAnchorChatList", null, object : HttpCallback<GreetListData>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: GreetListData?) {
                endRefreshOrLoadMore()
                // A request that completes still counts as a failure when the status is not 200 or
                // the body or its data is missing.
                if (statusCode != 200 || response == null || response.data == null) {
                    sv_state_view?.showError("数据获取失败，点击重试")
                } else {
                    // Rows without a nickname are dropped. For example, three messages with one
                    // blank nickname give two rows, and if every nickname is blank the empty state
                    // is shown.
                    val list = response.data?.messageList?.filter { !TextUtils.isEmpty(it?.nickname) }
                    if (list.isNullOrEmpty()) {
                        sv_state_view?.showEmpty("暂无打招呼消息")
                    } else {
                        sv_state_view?.showContent()
                        // setNewData replaces the whole list, so a refresh never adds duplicate
                        // rows.
                        greetListAdapter?.setNewData(list)
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                endRefreshOrLoadMore()
                // Separates server failures from being offline. Offline adds a toast and a
                // no-network message, and either way the error view stays tappable for retry.
                if (NetworkUtil.isNetworkAvailable()) {
                    sv_state_view?.showError("数据获取失败，点击重试")
                } else {
                    context?.let { ToastUtil2.showDefaultToast(it.getString(R.string.request_no_network)) }
                    sv_state_view?.showError(context?.resources?.getString(R.string.empty_no_network))
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initView() {
        view?.findViewById<android.widget.TextView>(R.id.title)?.text = "已打的招呼"
        greetListRv?.layoutManager = LinearLayoutManager(context)
        greetListAdapter = object : BaseQuickAdapter<MessageList, BaseViewHolder>(R.layout.item_greet_list_layout) {
            override fun convert(helper: BaseViewHolder?, item: MessageList?) {
                // A message whose isSound is "1" shows a voice placeholder instead of its text.
                // addTime is multiplied by 1000 (for example 1600000000 becomes 1600000000000)
                // before it is formatted.
                helper?.setText(R.id.userNameTv, item?.nickname)
                    ?.setText(R.id.content, if (TextUtils.equals(item?.isSound, "1")) "[语音]" else item?.content)
                    ?.setText(R.id.timeTv, StringUtils.getFormatTime(item?.addTime!! * 1000))
                ImageLoader.loadWithPlaceholderBitmap(mContext, item?.headImg, helper?.getView<ImageView>(R.id.headImgIv))
            }
        }
        greetListRv?.adapter = greetListAdapter
        // The chat target is built from the tapped row: nickname as the chat name and deviceId as
        // the id. Extras mark the conversation as a greeting and carry the whole item along.
        greetListAdapter?.setOnItemClickListener { adapter, view, position ->
            val messageList = greetListAdapter?.getItem(position)
            if (messageList != null) {
                try {
                    val chatInfo = ChatInfo()
                    chatInfo.type = 1
                    chatInfo.chatName = messageList.nickname
                    chatInfo.id = messageList.deviceId
                    val intent = Intent(activity, ConversationActivity::class.java)
                    intent.putExtra(ChatExtraKeys.chatInfoKey(), chatInfo)
                    intent.putExtra(ChatExtraKeys.typeKey(), 0)
                    intent.putExtra(ChatExtraKeys.greetFlagKey(), true)
                    intent.putExtra(ChatExtraKeys.greetItemKey(), messageList)
                    // Goes through the host activity, so nothing starts if the fragment is
                    // detached.
                    activity?.startActivity(intent)
                } catch (e: Throwable) {
                }
            }
        }
        // This fragment is the listener for both the retry tap and the refresh gesture, and both
        // end in getChatList.
        sv_state_view?.setOnRefreshListener(this)
        smartRefreshLayout?.setOnRefreshLoadMoreListener(this)
        sv_state_view?.showLoading()
        getChatList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_greet_list_layout
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getChatList()
    }

    override fun onRefreshView() {
        getChatList()
    }
}
