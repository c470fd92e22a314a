/*
 * Holds the emoji helpers for chat input and message display. It loads tab icon selectors through
 * Glide on a worker thread and puts image spans over bracketed tokens in an EditText. It gates an
 * action on the user's wealth level, sends a custom face message as JSON through the input's
 * message handler, sizes emoji views, and shows a guide popup that closes itself. The methods keep
 * no state of their own; they read only their arguments and the current user in AppGlobals.
 */
package com.tencent.qcloud.tim.uikit.emoji

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.StateListDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.graphics.toColorInt
import app.AppGlobals
import app.popup.AnchorPopup
import app.util.ClickGuard
import app.util.LogUtil
import app.main.base.common.util.RoundedBorderTransform
import app.util.ToastUtil2
import app.util.logEmoji
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.tencent.bugly.crashreport.CrashReport
import velnelio.m55lp.xizjl.R
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import app.util.ClickGuard as DensityUtil
import com.tencent.qcloud.tim.uikit.utils.SharedPreferenceUtils
import java.util.concurrent.Executors
import java.util.regex.Pattern
import velnelio.m55lp.xizjl.bean.EmojiTabList
import velnelio.m55lp.xizjl.bean.Emojis
import org.json.JSONObject

object EmojiManager {
    /** 筛选表情 */
    private const val filter = "[临时用]"

    //使用默认的点击时间
    fun getClickTime() = (AppGlobals.currentUser?.run {
        // A signed-in user at wealth_level 3 or above gets 3000 ms and lower levels get 5000 ms.
        // With no current user the elvis gives 300 ms.
        if(wealth_level >= 3) {
            3000L
        }else{
            5000L
        }
    } ?: 300L)

    fun getFilter() = filter

    /**
     * 通过网络图片获取多个选择器
     * @param tabs List<EmojiTabList>
     * @param icons Function1<List<StateListDrawable>, Unit>
     * */
    fun getNetworkImageSelector(context: Context, tabs: List<EmojiTabList>, icons:(List<StateListDrawable>) -> Unit){
        // A new single-thread executor per call runs the tabs one after another, so only that
        // thread touches iconList, and selectors come out in the same order as tabs.
        val pool = Executors.newSingleThreadExecutor()//操作线程
        val glide = Glide.with(context)
        val iconList = mutableListOf<StateListDrawable>()
        // The callback fires on the worker thread, and only once every tab has produced a
        // selector. With an empty list it is never called; a tab whose load throws keeps the
        // states added before the failure.
        tabs.forEach { tab ->
            pool.execute {
                val selector = StateListDrawable()//选择器
                runCatching {
                    // Only tab id 8 gets a 1.5 dp stroke and 4 dp corners; every other tab gets 0
                    // for both.
                    val stroke = if(tab.id == 8) DensityUtil.dp2px(context, 1.5f) else 0//边框的厚度 dp
                    val round = if(tab.id == 8) DensityUtil.dp2px(context ,4f) else 0//圆角弧度 dp
                    val color = "#ff567b".toColorInt()
                    val roundNor = RoundedBorderTransform(0, "#ffffff".toColorInt(), round)//圆角边框
                    val roundCheck = RoundedBorderTransform(stroke, color, round)//圆角边框
                    // Both requests are submitted before either get() blocks, so the two loads run
                    // side by side. Each is sized to a 22 dp square and cached on disk.
                    val normal = glide.load(tab.n_pic)
                        .apply(RequestOptions().override(ClickGuard.dpToPx(context,22f)).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .transform(roundNor)
                        .submit()
                    val check = glide.load(tab.s_pic)
                        .apply(RequestOptions().override(ClickGuard.dpToPx(context,22f)).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .transform(roundCheck)
                        .submit()
                    //添加正常与选中
                    selector.addState(intArrayOf(android.R.attr.state_selected), check.get())
                    selector.addState(IntArray(0), normal.get())
                }
                // This sits outside runCatching, so a failed tab still counts toward the size
                // check and the callback still fires.
                iconList.add(selector)
                if(iconList.size == tabs.size){
                    icons.invoke(iconList)
                }
            }
        }
        // shutdown lets the queued tab tasks finish but takes no new ones; this method returns
        // before any icon is ready.
        pool.shutdown()
    }

    /**
     * 显示输入框内的文字与表情
     * @param bitmap Bitmap?
     * @param content String
     * @param comment EditText
     * @param context Context
     */
    fun handlerEmojiText(
        bitmap: Bitmap?,
        content: String,
        comment: EditText,
        context: Context
    ) {
        val spannableString = SpannableStringBuilder(content)
        var hasEmoji = false
        // Every bracketed run without whitespace gets a span of the same bitmap. For example,
        // "[smile]" in "hi [smile]" covers chars 3 to 10. With a null bitmap no span is set,
        // hasEmoji stays false and the field is left as it is.
        val pattern =
            Pattern.compile("\\[(\\S+?)\\]")
        val m = pattern.matcher(content)
        while (m.find()) {
            bitmap?.let {
                spannableString.setSpan(
                    ImageSpan(context, it),
                    m.start(),
                    m.end(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                hasEmoji = true
            }
        }
        if (hasEmoji) {
            // The cursor is read before setText, which resets the selection, so the user's
            // position can be put back afterwards.
            val cursorIndex = comment.selectionStart
            comment.setText(spannableString)
            comment.setSelection(cursorIndex)
        }
    }

    /**
     * 过滤表情等级，发送表情或输入时
     * @param needWealthLevel Int 需要达到的等级显示
     * @param event Function0<Unit>
     */
    fun sendEmojiLevelFilter(needWealthLevel:Int, event:() -> Unit){
        // A user below the level who is not an anchor (is_anchor == 1) gets a toast and event does
        // not run. A missing user counts as level 0 and not an anchor.
        if ((AppGlobals.currentUser?.wealthlevel
                ?: 0) < needWealthLevel && (AppGlobals.currentUser?.is_anchor == 1).not()
        ) {
            ToastUtil2.show("使用聊天表情需达到" + needWealthLevel + "富（Lv." + needWealthLevel+"）")
        }else{
            //否则进行能点击才响应
            event.invoke()
        }
    }

    /**
     * 输入框表情点击
     * @param emoji Emojis?
     * @param messageHandler MessageHandler?
     */
    fun sendFaceMessage(
        emoji: Emojis?,
        messageHandler: InputLayout.MessageHandler?
    ) {
        // Nothing is sent when either the emoji or the handler is null.
        emoji?.let {
            if (messageHandler != null) {
                try {
                    val userFaceUrl = SharedPreferenceUtils.getStringData("sp_user_header")
                    val obj = JSONObject()
                    obj.put("msgType", "jximCustomFace")
                    // The same src value fills both faceUrl and webp.
                    obj.put("faceUrl", emoji.src)
                    obj.put("webp", emoji.src)
                    obj.put("w", emoji.w)
                    obj.put("h", emoji.h)
                    obj.put("avatarUrl", userFaceUrl)
                    obj.put("collect", emoji.collect)//是否被收藏?
                    obj.put("identifier", emoji.identifier)
                    LogUtil.log("identifier", emoji.identifier)
                    messageHandler.sendMessage(MessageInfoUtil.buildCustomCollectionFaceMessage(obj.toString()))
                } catch (e: Exception) {
                    // A failure is reported to Bugly instead of being thrown, and no message is
                    // sent.
                    CrashReport.postCatchedException(Exception("InputLayoutUI         onEmojiFaceClick         __e=$e"))
                }
            }
        }
    }

    /**
     * 设置聊天中表情显示的大小
     * @param context Context
     * @param iv ImageView
     * @param w Int
     * @param h Int
     */
    fun setChatEmojiSize(context: Context,iv: ImageView, w: Int, h: Int,id:Int?) {
        // Id 5 gets a fixed 108 x 44 dp box. Any other id, or null, is scaled from w and h.
        if(id == null || id != 5){
            //正常矩形
            var width = DensityUtil.dp2px(context, w.toFloat()).toFloat()
            var height = DensityUtil.dp2px(context, h.toFloat()).toFloat()
            val maxWidth = DensityUtil.dp2px(context, 72f).toFloat()
            //计算如果超过限制的大小
            if(width >= height && width > maxWidth){
                val per = maxWidth / width
                height *= per
                width = maxWidth
            }else if(height > width && height > maxWidth){
                val per = maxWidth / height
                width *= per
                height = maxWidth
            }
            logEmoji("height:"+height+"" +
                    "         width:"+width+"" +
                    "      h:$h w:$w")
            iv.layoutParams.width = width.toInt()
            iv.layoutParams.height = height.toInt()
        }else{
            //固定大小
            iv.layoutParams.width = DensityUtil.dp2px(context, 108f)
            iv.layoutParams.height = DensityUtil.dp2px(context, 44f)
        }
    }

    /**
     * 显示聊天表情引导
     * @param activity Activity?
     * @param showView View
     */
    fun showChatGuide(activity: Activity?, showView: View):AnchorPopup? {
        // Returns null without showing anything when the activity is null, finishing or destroyed.
        if(activity != null){
            val customView = LayoutInflater.from(activity).inflate(R.layout.popup_im_emoji_guide, null)
            val popupWindow = AnchorPopup.Builder(activity)
                .setAnchorView(customView)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .build()
            if(!activity.isFinishing && !activity.isDestroyed){
                // The popup is shown above showView with a -70 offset. It is returned so the
                // caller can dismiss it before the timer does.
                popupWindow.showAboveWithOffset(showView, -70)
                // After 5 s the popup is dismissed, but only if the activity is still alive at
                // that moment.
                customView.postDelayed({
                    if(!activity.isFinishing && !activity.isDestroyed){
                        popupWindow.dismiss()
                    }
                }, 5000L)
                return popupWindow
            }
        }
        return null
    }
}
