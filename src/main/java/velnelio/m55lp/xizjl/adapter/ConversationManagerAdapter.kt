/*
 * Lists conversations with a checkbox per row for bulk selection. The tick lives on each
 * ConversationInfo rather than in the holders, so recycled rows redraw from the list. resetData
 * and setAllChecked rewrite that state for every item, and each change made from a row or by
 * setAllChecked hands the whole list to the listener, which picks out the ticked items itself.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationIconView
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import velnelio.m55lp.xizjl.R

/**
 * The conversation manager's list: each conversation with a checkbox. Every tick (by the row or setAllChecked)
 * reports the whole list to the listener set with setOnCheckedItemChange.
 */
class ConversationManagerAdapter(val context: Context, var conversationList: MutableList<ConversationInfo>) :
    RecyclerView.Adapter<ConversationManagerAdapter.ViewHolder>() {

    /**
     * Receives the full conversation list, ticked and unticked alike.
     */
    private var onCheckedItemChange: ((List<ConversationInfo>) -> Unit)? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val check: CheckBox = view.findViewById(R.id.cb_chat_check)
        val avatar: ConversationIconView = view.findViewById(R.id.iv_chat_avatar)
        val nickname: TextView = view.findViewById(R.id.tv_chat_nickname)
        val lastMessage: TextView = view.findViewById(R.id.tv_chat_lastmessage)
        val unread: TextView = view.findViewById(R.id.tv_chat_unread)
    }

    fun setOnCheckedItemChange(listener: (List<ConversationInfo>) -> Unit) {
        onCheckedItemChange = listener
    }

    /** Clears every tick and redraws the list (after the list was filled). */
    fun resetData() {
        // Unlike setAllChecked, no listener call follows, so a listener's count is not refreshed
        // by a reset.
        conversationList.forEach { it.isChecked = false }
        notifyDataSetChanged()
    }

    fun setAllChecked(checked: Boolean) {
        conversationList.forEach { it.isChecked = checked }
        notifyDataSetChanged()
        onCheckedItemChange?.invoke(conversationList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_conversation_manager, parent, false))

    override fun getItemCount() = conversationList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = conversationList[position]
        holder.avatar.setIconUrls(info.iconUrlList)
        holder.nickname.text = info.title ?: ""
        holder.lastMessage.text = info.lastMessage?.extra?.toString() ?: ""
        holder.unread.visibility = if (info.unRead > 0) View.VISIBLE else View.GONE
        // Counts above 99 read "99+"; a count of 0 hides the badge though its text is still set.
        holder.unread.text = if (info.unRead > 99) "99+" else info.unRead.toString()
        // The old listener is removed before setting isChecked; otherwise a recycled row's
        // listener would write this row's state into the conversation it showed before and fire a
        // stray callback.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = info.isChecked
        holder.check.setOnCheckedChangeListener { _, isChecked ->
            info.isChecked = isChecked
            onCheckedItemChange?.invoke(conversationList)
        }
        // A tap anywhere on the row toggles the box, which runs the checked listener above.
        holder.itemView.setOnClickListener { holder.check.toggle() }
    }
}
