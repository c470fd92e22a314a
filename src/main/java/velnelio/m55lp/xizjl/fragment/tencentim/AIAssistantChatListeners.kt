package velnelio.m55lp.xizjl.fragment.tencentim

import android.app.AlertDialog
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.RoomNavigator
import velnelio.m55lp.xizjl.bean.AIAssistantMsgData
import velnelio.m55lp.xizjl.activity.AdvertiseActivity

/** Clicks and touches of the AI assistant chat rows (see AIAssistantChatAdapter.addContent). */

/** A clickable text message (type "2"): its text is sent as the next question. */
class MessageClickListener(private val adapter: AIAssistantChatAdapter, private val msgData: AIAssistantMsgData) : View.OnClickListener {
    override fun onClick(v: View?) = adapter.fragment.sendQuestion(msgData.text)
}

/** Links inside an HTML answer open in the in-app web page instead of the small bubble. */
class AddContentWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        AdvertiseActivity.start(view.context, false, request.url.toString(), "")
        return true
    }
}

/** Swallows long presses on the HTML bubble (no text selection menu). */
class LongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = true
}

/** A tap (not a scroll) on the HTML bubble opens the full content, like the "点击查询全部" button. */
class TouchListener(private val adapter: AIAssistantChatAdapter, private val msgData: AIAssistantMsgData) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> { downX = event.x; downY = event.y }
            MotionEvent.ACTION_UP -> {
                val slop = android.view.ViewConfiguration.get(v.context).scaledTouchSlop
                if (Math.abs(event.x - downX) < slop && Math.abs(event.y - downY) < slop) {
                    showFullContent(v, msgData)
                    return true
                }
            }
        }
        return false
    }
}

/** "点击查询全部": shows the whole HTML answer in a dialog. */
class ContentClickListener(private val adapter: AIAssistantChatAdapter, private val msgData: AIAssistantMsgData) : View.OnClickListener {
    override fun onClick(v: View) = showFullContent(v, msgData)
}

internal fun showFullContent(v: View, msgData: AIAssistantMsgData) {
    val webView = WebView(v.context)
    webView.webViewClient = AddContentWebViewClient()
    webView.loadDataWithBaseURL(null, msgData.text ?: "", "text/html", "utf-8", null)
    AlertDialog.Builder(v.context).setTitle(msgData.title).setView(webView).setPositiveButton(android.R.string.ok, null).show()
}

/** A recommended anchor of a card (type "3"): enters that anchor's live room. */
open class RecommendItemListener(
        private val anchor: AIAssistantMsgData.Item, private val adapter: AIAssistantChatAdapter,
        vararg val slotViews: View?
) : View.OnClickListener {
    override fun onClick(v: View) {
        val rid = if (anchor.rid.isNullOrEmpty()) anchor.uid else anchor.rid
        RoomNavigator.enterRoom(v.context, rid)
    }
}

class RecommendItemListener1(anchor: AIAssistantMsgData.Item, adapter: AIAssistantChatAdapter,
        h1: ImageView?, n1: TextView?, a1: TextView?, l1: View?, h2: ImageView?, n2: TextView?, a2: TextView?, l2: View?,
        h3: ImageView?, n3: TextView?, a3: TextView?, l3: View?) : RecommendItemListener(anchor, adapter, h1, n1, a1, l1, h2, n2, a2, l2, h3, n3, a3, l3)

class RecommendItemListener2(anchor: AIAssistantMsgData.Item, adapter: AIAssistantChatAdapter,
        h1: ImageView?, n1: TextView?, a1: TextView?, l1: View?, h2: ImageView?, n2: TextView?, a2: TextView?, l2: View?,
        h3: ImageView?, n3: TextView?, a3: TextView?, l3: View?) : RecommendItemListener(anchor, adapter, h1, n1, a1, l1, h2, n2, a2, l2, h3, n3, a3, l3)

class RecommendItemListener3(anchor: AIAssistantMsgData.Item, adapter: AIAssistantChatAdapter,
        h1: ImageView?, n1: TextView?, a1: TextView?, l1: View?, h2: ImageView?, n2: TextView?, a2: TextView?, l2: View?,
        h3: ImageView?, n3: TextView?, a3: TextView?, l3: View?) : RecommendItemListener(anchor, adapter, h1, n1, a1, l1, h2, n2, a2, l2, h3, n3, a3, l3)

/** A line of a list message (type "4"): its text is sent as the next question. */
class ListItemClickListener(private val item: AIAssistantMsgData.Item, private val adapter: AIAssistantChatAdapter,
        private val container: LinearLayout?, private val msgData: AIAssistantMsgData) : View.OnClickListener {
    override fun onClick(v: View?) = adapter.fragment.sendQuestion(item.text)
}
