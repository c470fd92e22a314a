/*
 * Runs a question-and-answer chat with an assistant. Questions come from the input box, from the
 * config's quick words, or from row listeners calling sendQuestion through the adapter's fragment.
 * Each question adds the user's row and a loading row, then posts the text to helpChat/sendMsg.
 * When the answer comes back, replaceLoading swaps the loading row for either the answer or an
 * error row. chatAdapter holds every row. binding becomes null after onDestroyView, and late
 * answers check it before touching the list.
 */
package velnelio.m55lp.xizjl.fragment.tencentim

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AIAssistantChatConfig
import velnelio.m55lp.xizjl.bean.AIAssistantChatList
import velnelio.m55lp.xizjl.bean.AIAssistantMsgData
import velnelio.m55lp.xizjl.bean.MessageList
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.databinding.FragmentAiAssistantChatLayoutBinding
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * AI助理聊天页: shows the chat, sends the typed question (or a clicked text) to the assistant
 * and appends its answer. Opened with the bundle key "AIAssistantConfig".
 */
class AIAssistantChatFragment : Fragment() {

    /** Answer of helpChat/sendMsg: the assistant's message row. */
    class AnswerData : Serializable {
        /**
         * When this is null, or the status is not 200, the loading row becomes an error row
         * instead.
         */
        var data: AIAssistantChatList? = null
    }

    private var binding: FragmentAiAssistantChatLayoutBinding? = null
    /**
     * Null when the argument is missing or has another type; the name, avatar and quick words are
     * then left empty.
     */
    private var config: AIAssistantChatConfig? = null
    /**
     * Created in onCreateView, which must run before sendQuestion or any row listener uses it.
     */
    private lateinit var chatAdapter: AIAssistantChatAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentAiAssistantChatLayoutBinding.inflate(inflater, container, false)
        binding = b
        config = arguments?.getSerializable("AIAssistantConfig") as? AIAssistantChatConfig
        b.aiAssistantName.text = config?.receiver_nickname
        b.leftBtn.setOnClickListener { activity?.finish() }
        // The adapter is given this fragment so that row listeners can reach sendQuestion.
        chatAdapter = AIAssistantChatAdapter(this, R.layout.item_ai_assistant_chat_list_layout)
        b.chatListRv.layoutManager = LinearLayoutManager(context)
        b.chatListRv.adapter = chatAdapter
        val quickWords = config?.messageList ?: emptyList<MessageList>()
        b.quickWordRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Each quick word uses the platform's one-line list item and fills its text1 view.
        b.quickWordRv.adapter = object : BaseQuickAdapter<MessageList, BaseViewHolder>(android.R.layout.simple_list_item_1, quickWords) {
            override fun convert(helper: BaseViewHolder, item: MessageList?) {
                helper.setText(android.R.id.text1, item?.content)
                // A null or empty quick word is dropped by the empty check in sendQuestion.
                helper.itemView.setOnClickListener { sendQuestion(item?.content) }
            }
        }
        b.sendBtn.setOnClickListener {
            // The text is trimmed, so whitespace-only input is not sent and stays in the box.
            val text = b.chatMessageInput.text.toString().trim()
            if (text.isNotEmpty()) {
                b.chatMessageInput.setText("")
                sendQuestion(text)
            }
        }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Appends the question as the user's row with a loading row under it, then asks the server. */
    fun sendQuestion(text: String?) {
        if (TextUtils.isEmpty(text) || binding == null) return
        // One local timestamp is shared by the question row and the loading row.
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val question = AIAssistantChatList()
        // isSelf 1 marks the user's own row; type "0" is plain text.
        question.isSelf = 1
        question.addtime = now
        question.message_content = AIAssistantMsgData().also { it.type = "0"; it.text = text }
        val loading = AIAssistantChatList()
        // The loading row carries the assistant's avatar from config, and the answer or error row
        // that replaces it keeps that avatar.
        loading.showLoading = 1
        loading.addtime = now
        loading.sender_headimage = config?.receiver_headimage
        chatAdapter.addData(question)
        chatAdapter.addData(loading)
        scrollToBottom()
        val params = NSRequestParams()
        params.put("text", text)
        HttpClient.getInstance().request("https://api.example/tcmsg/helpChat/sendMsg", params, object : HttpCallback<AnswerData>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: AnswerData?) {
                val answer = response?.data
                // A non-200 status or an empty data field turns the loading row into an error row
                // showing the server message.
                if (statusCode == 200 && answer != null) replaceLoading(loading, answer)
                else replaceLoading(loading, errorRow(loading, message))
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                replaceLoading(loading, errorRow(loading, errorMsg))
            }
        })
    }

    /**
     * The error row copies the loading row's time and avatar, so only its content changes; a null
     * message becomes empty text.
     */
    private fun errorRow(loading: AIAssistantChatList, msg: String?): AIAssistantChatList {
        val row = AIAssistantChatList()
        row.addtime = loading.addtime
        row.sender_headimage = loading.sender_headimage
        row.message_content = AIAssistantMsgData().also { it.type = "0"; it.text = msg ?: "" }
        return row
    }

    private fun replaceLoading(loading: AIAssistantChatList, answer: AIAssistantChatList) {
        // An answer arriving after the view is destroyed or the fragment is detached is dropped.
        if (!isAdded || binding == null) return
        // An answer without its own avatar gets the assistant's avatar from config.
        if (TextUtils.isEmpty(answer.sender_headimage)) answer.sender_headimage = config?.receiver_headimage
        // The loading row is located with indexOf. If it is no longer in the list, the answer is
        // appended at the end instead.
        val index = chatAdapter.data.indexOf(loading)
        if (index >= 0) chatAdapter.setData(index, answer) else chatAdapter.addData(answer)
        scrollToBottom()
    }

    private fun scrollToBottom() {
        // The check stops an empty list from scrolling to position -1.
        if (chatAdapter.itemCount > 0) binding?.chatListRv?.scrollToPosition(chatAdapter.itemCount - 1)
    }
}
