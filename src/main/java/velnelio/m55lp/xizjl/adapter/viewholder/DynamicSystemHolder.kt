/*
 * Binds a system-message dynamic whose content field holds JSON rather than plain text. The bind
 * hides the shared content text view, parses content with Gson into DynamicSystemMsg, and picks
 * the tag image, avatar and text by the message type. A syntax error, or a null result from Gson,
 * hides the tag and avatar and clears the text.
 */
package velnelio.m55lp.xizjl.adapter.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException

import app.live.overlay.BadgeSpan
import app.util.ImageLoader
import app.util.AppUtils

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.Dynamic
import velnelio.m55lp.xizjl.bean.DynamicSystemMsg
import velnelio.m55lp.xizjl.view.TopicTextView

import kotlinx.android.synthetic.main.item_dynamic_system.view.*

class DynamicSystemHolder(view: View, fromType: Int, enterFrom: String, isMe: Boolean) : BaseDynamicContentHolder(view, fromType, enterFrom, isMe) {
    override fun initVariableViews() {
    }

    override fun layoutVariableViews(context: Context, dynamicInfo: Dynamic, position: Int) {
        // Hidden on every bind because the raw content here is JSON, and its readable text goes
        // into tv_dynamic_text instead.
        view.findViewById<TopicTextView>(R.id.item_dynamic_tv_content).visibility = View.GONE
        val gson = GsonBuilder().create()
        // Only JsonSyntaxException is caught; for that case dsm becomes null and the fallback
        // branch below runs.
        val dsm: DynamicSystemMsg? = try {
            gson.fromJson(dynamicInfo.content, DynamicSystemMsg::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
        dsm?.let {
            view.iv_system_tag.visibility = View.VISIBLE
            view.iv_dynamic_anchor_icon.visibility = View.VISIBLE
            // Type 1 shows the level-up tag and a level badge, and type 2 shows the guard tag.
            if (it.type == 1) {
                // Only reload when the avatar differs from the one already shown
                if (view.iv_dynamic_anchor_icon.tag == null || view.iv_dynamic_anchor_icon.tag != dynamicInfo.info?.headimage) {
                    // The URL is stored in the view tag after loading, so binding the same avatar
                    // again does not start another load.
                    ImageLoader.loadWithPlaceholderBitmap(context, dynamicInfo.info?.headimage, view.iv_dynamic_anchor_icon)
                    view.iv_dynamic_anchor_icon.tag = dynamicInfo.info?.headimage
                }
                    view.iv_system_tag.setImageResource(R.drawable.system_msg_leveup)
                    // The level number is prefixed with a space, and the span runs from that
                    // number to the end of the text. For example, level 5 and "reached 5" become
                    // "reached  5", pos points at "5", and the BadgeSpan built from
                    // AppUtils.getLevelIcon(5) covers it.
                    var replaceStr = "${it.level}"
                    val text = it.content.replace(replaceStr, " $replaceStr", false)
                    val pos = text.indexOf(replaceStr)
                    val reformed = SpannableStringBuilder(text)
                    reformed.setSpan(BadgeSpan(context, AppUtils.getLevelIcon(it.level), 0), pos, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    view.tv_dynamic_text.text = reformed
            } else if (it.type == 2) {
                // Uses the same tag check as type 1, so an unchanged avatar is not reloaded.
                if (view.iv_dynamic_anchor_icon.tag == null || view.iv_dynamic_anchor_icon.tag != dynamicInfo.info?.headimage) {
                    ImageLoader.loadWithPlaceholderBitmap(context, dynamicInfo.info?.headimage, view.iv_dynamic_anchor_icon)
                    view.iv_dynamic_anchor_icon.tag = dynamicInfo.info?.headimage
                }
                view.iv_system_tag.setImageResource(R.drawable.system_msg_guard)
                view.tv_dynamic_text.text = it.content
            } else {
                // Other types show the content text only, and no tag image is set in this branch.
                view.tv_dynamic_text.text = it.content
            }
        } ?: kotlin.run {
            // This runs when parsing failed or gave null, so a reused view shows no stale tag,
            // avatar or text.
            view.iv_system_tag.visibility = View.GONE
            view.iv_dynamic_anchor_icon.visibility = View.GONE
            view.tv_dynamic_text.text = ""
        }


    }

    override fun getVariableLayout(): Int = R.layout.item_dynamic_system
}
