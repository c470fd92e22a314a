/*
 * Shows at most one system notice, the last one held by UnreadMsgCountManager, in a RecyclerView,
 * and switches between that list and an empty placeholder. Once a notice is on screen it is marked
 * read by its tm_id. The list is built only when the view is created and nothing reloads it later,
 * so a notice that arrives while the page is open is not added.
 */
package velnelio.m55lp.xizjl.fragment.tencentim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tim.uikit.bean.SysAndAnchorBean
import com.tencent.qcloud.tim.uikit.utils.TimeUtils
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.tencentim.UnreadMsgCountManager

/**
 * The system notices page (conversation "700000"), hosted by SubPageActivity / FloatWindowActivity through the
 * "CLASSFRAMENT" extra. It lists the system notices the app has received and marks them read when shown.
 */
class TencentSystemFragment : Fragment() {

    /**
     * The view is inflated with attachToRoot false because the fragment manager attaches it to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.msg_system_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView?>(R.id.liveTitleTop)?.text = "系统通知"
        view.findViewById<View?>(R.id.iv_left)?.setOnClickListener { activity?.finish() }
        // listOfNotNull turns a missing last notice into an empty list, so the adapter always gets
        // either zero items or one item.
        val messages = listOfNotNull(UnreadMsgCountManager.getInstance().getLastSystemMsg())
        val list = view.findViewById<RecyclerView>(R.id.sys_recycle)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = SystemMessageAdapter(messages)
        // The placeholder and the list depend on the same flag, so exactly one of the two is
        // visible.
        val empty = messages.isEmpty()
        view.findViewById<View?>(R.id.no_data)?.visibility = if (empty) View.VISIBLE else View.GONE
        list.visibility = if (empty) View.GONE else View.VISIBLE
        // messages[0] can be read because the list is not empty here. The notice is marked read
        // again each time this view is created.
        if (!empty) UnreadMsgCountManager.getInstance().markSystemMessageRead(messages[0].tm_id.toString())
    }

    private class SystemMessageAdapter(val items: List<SysAndAnchorBean>) :
        RecyclerView.Adapter<SystemMessageAdapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.tv_system_msg_title)
            val content: TextView = view.findViewById(R.id.tv_system_msg_content)
            val time: TextView = view.findViewById(R.id.tv_system_msg_time)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.im_system_message_item, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // A null title or content is shown as empty text instead of the text "null".
            holder.title.text = item.title ?: ""
            holder.content.text = item.content ?: ""
            // lastMessageTime is in seconds.
            holder.time.text = TimeUtils.getTime(item.lastMessageTime * 1000)
        }
    }
}
