/*
 * Renders a custom chat message that shares a dynamic post. bindMessage parses the message JSON
 * and inflates a card layout, then fills the avatar, the nickname and emoji-parsed text. It then
 * shows one of the picture grid, the video cover or the audio player, chosen by dynamicType, and
 * adds the card to the message view group. Clicking the card or any grid picture goes through
 * startDetail, which opens SubPageActivity hosting DynamicDetailNewFragment for the post id. One
 * shared instance is exposed through the companion, so the emoji manager and the picAdapter field
 * serve every message it binds.
 */
package velnelio.m55lp.xizjl.common.IM.custom

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.EmojiManager2
import app.util.ImageLoader
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ToastUtil2
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import app.core.util.Utils
import kotlin.LazyThreadSafetyMode
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.SubPageActivity
import velnelio.m55lp.xizjl.audio.AudioItemView
import velnelio.m55lp.xizjl.fragment.DynamicDetailNewFragment
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import org.json.JSONObject

class CustomDynamicChatMsgDraw {

    private val emojiManager: EmojiManager2 = EmojiManager2.getInstance()
    /**
     * Holds only the adapter built by the latest initPicRecycler call; each new grid overwrites
     * it.
     */
    private var picAdapter: MsgDynamicPicAdapter? = null

    /**
     * A dyId of -1 stops navigation and only shows a toast; any other id, including 0, is passed
     * as "id" together with type 0.
     */
    private fun startDetail(context: Context, dyId: Long) {
        if (dyId == -1L) {
            ToastUtil2.showDefaultToast("动态审核中，无法操作！")
            return
        }

        val intent = Intent(context, SubPageActivity::class.java)
        intent.putExtra("CLASSFRAMENT", DynamicDetailNewFragment::class.java)
        val bundle = Bundle()
        bundle.putLong("id", dyId)
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * 初始化图片的recyclerview
     */
    private fun initPicRecycler(context: Context, picRecy: RecyclerView, dyId: Long, picUrls: String) {

        // A RecyclerView that already has both an adapter and a layout manager is left untouched,
        // so it keeps its earlier grid and picture list.
        if (picRecy.adapter != null && picRecy.layoutManager != null) {
            return
        }
        // An empty picUrls string splits into a list holding one empty entry, so it still builds a
        // one-cell grid rather than returning here.
        val picList = picUrls.split(",")
        if (picList.isEmpty()) {
            return
        }
        // Example: 3 or more URLs give 66dp cells in 3 columns, while 1 or 2 URLs give 101dp cells
        // in 2 columns.
        val dp = when {
            picList.size > 2 -> {
                context.dpToPx(66)
            }
            else -> {
                context.dpToPx(101)
            }
        }
        val spanCount = when {
            picList.size <= 2 -> {
                2
            }
            else -> {
                3
            }
        }
        picRecy.layoutManager = GridLayoutManager(context, spanCount)
        // The decoration receives the picture count and a 2dp spacing.
        picRecy.addItemDecoration(DynamicRecyDecoration(picList.size, context.dpToPx(2)))
        picAdapter = MsgDynamicPicAdapter(picList, dp)
        picRecy.adapter = picAdapter
        // Every picture click opens the same post detail, whichever picture was tapped.
        picAdapter?.onItemClick = {
            startDetail(context, dyId)
        }
    }

    @SuppressLint("InflateParams")
    fun bindMessage(context: Context, parent: ICustomMessageViewGroup, json: String, info: MessageInfo) {
        if (TextUtils.isEmpty(json)) {
            return
        }
        // Inflated with a null root, so the card has no parent until addMessageContentView
        // attaches it at the end.
        val customView = LayoutInflater.from(context).inflate(R.layout.message_adapter_dynamic, null, false)

        val ivAnchor = customView.findViewById<ImageView>(R.id.ivAnchor) //头像
        val tvNickName = customView.findViewById<TextView>(R.id.tvNickName) //昵称
        val tvContent = customView.findViewById<TextView>(R.id.tvContent) //内容
        val audioItemView = customView.findViewById<AudioItemView>(R.id.audioItemView) //音频
        val rlVideo = customView.findViewById<RelativeLayout>(R.id.rlVideo) //视频
        val ivCover = customView.findViewById<ImageView>(R.id.ivCover)
        val tvDuration = customView.findViewById<TextView>(R.id.tvDuration) //视频时长
        val picRecy = customView.findViewById<RecyclerView>(R.id.picRecy) //图片
        val dynamicContainer = customView.findViewById<ConstraintLayout>(R.id.dynamicContainer) //动态容器
        // Any JSON exception stops filling part way, but the card is still added below with
        // whatever was already set.
        try {
            val obj = JSONObject(json)
            val dyHeadImageUrl = obj.optString("dyHeadImageUrl")
            // When avoid_user is not 1, the JSON avatar URL is loaded only if it is non-blank.
            // Otherwise the avatar is chosen from the sender's user id.
            if (TUIKit.avoid_user != 1) {
                if (!dyHeadImageUrl.isNullOrBlank()) ImageLoader.loadWithPlaceholderBitmap(context, dyHeadImageUrl, ivAnchor)
            } else {
                try {
                    val imUserId = info.timMessage.userID
                    if (TextUtils.isEmpty(imUserId)) {
                        ImageLoader.loadWithPlaceholderBitmap(context, dyHeadImageUrl, ivAnchor)
                    } else {
                        // Example: userID "10086" passes "86" to Utils.getImHeadByNumber. Ids of
                        // two characters or fewer, empty ids, or any exception fall back to
                        // dyHeadImageUrl.
                        if (imUserId.length > 2) {
                            // 取最后两位
                            var stx = imUserId.substring((imUserId.length - 2))
                            ImageLoader.loadWithPlaceholderBitmap(context, Utils.getImHeadByNumber(stx), ivAnchor)
                        } else {
                            //头像不改变
                            ImageLoader.loadWithPlaceholderBitmap(context, dyHeadImageUrl, ivAnchor)
                        }
                    }
                } catch (e: Exception) {
                    ImageLoader.loadWithPlaceholderBitmap(context, dyHeadImageUrl, ivAnchor)
                }
            }
            val dyNickName = obj.optString("nickName")
            // optString gives an empty string for a missing key, so the text is never left unset
            // here.
            tvNickName.text = dyNickName ?: ""
            val dyContent = obj.optString("contentText") ?: ""
            val contentSpannable = SpannableStringBuilder(dyContent)
            tvContent.text = emojiManager.parseEmojiText(contentSpannable, tvContent)
            // This is the only strict read: a missing or non-numeric dynamicId throws, which skips
            // the media section and the click listener.
            val dyId = obj.getLong("dynamicId")
            //1是图片 5是声音 10是视频
            val dyType = obj.optInt("dynamicType")
            // Each branch sets all three media views explicitly. Types outside the constants hide
            // everything, the same as TYPE_TEXT.
            when (dyType) {
                TYPE_PIC -> {
                    audioItemView.setVisibleOrGone(false)
                    rlVideo.setVisibleOrGone(false)
                    picRecy.setVisibleOrGone(true)
                    if (picRecy != null) {
                        val picUrls = obj.optString("picUrls")
                        initPicRecycler(context, picRecy, dyId, picUrls)
                    }
                }
                TYPE_VIDEO -> {
                    //视频
                    audioItemView.setVisibleOrGone(false)
                    rlVideo.setVisibleOrGone(true)
                    picRecy.setVisibleOrGone(false)
                    GlideEngine.loadCornerImage(ivCover, obj.optString("videoCover"), null)
                    // The videoTime string is parsed to a number and truncated to Int before
                    // RoomNavigator.formatDuration formats it.
                    tvDuration.text = RoomNavigator.formatDuration(RoomNavigator.parseNumber(obj.optString("videoTime")).toInt())
                }
                TYPE_VOICE -> {
                    //音频
                    audioItemView.setVisibleOrGone(true)
                    rlVideo.setVisibleOrGone(false)
                    picRecy.setVisibleOrGone(false)
                    val voiceUrl = obj.optString("voiceUrl")
                    // A blank voiceUrl hides the audio view again, right after the line above made
                    // it visible.
                    if (voiceUrl.isNullOrBlank()) {
                        audioItemView.setVisibleOrGone(false)
                    } else {
                        //有音频文件
                        audioItemView.setVisibleOrGone(true)
                        audioItemView.setAudioItemSource(voiceUrl, obj.optInt("voiceDuration"))
                    }
                }
                TYPE_TEXT -> {
                    audioItemView.setVisibleOrGone(false)
                    rlVideo.setVisibleOrGone(false)
                    picRecy.setVisibleOrGone(false)
                }
                else -> {
                    audioItemView.setVisibleOrGone(false)
                    rlVideo.setVisibleOrGone(false)
                    picRecy.setVisibleOrGone(false)
                }
            }
            // Clicking anywhere in the container opens the detail for the same dyId the picture
            // grid uses.
            dynamicContainer.setOnClickListener { startDetail(context, dyId) }
        } catch (anyEx: Exception) {
            anyEx.printStackTrace()
        }
        // These logs run even when parsing failed, so they record the raw JSON of broken messages
        // too.
        LogUtil.logVerboseTagged("CustomDynamicChatMsgDraw : ", "json : $json")
        LogUtil.logVerboseTagged("CustomDynamicChatMsgDraw : ", "info : $info")

        /**自定义消息内容*/
        parent.addMessageContentView(customView)
    }

    companion object {
        /**
         * The synchronized lazy builds the single shared instance on first access.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { CustomDynamicChatMsgDraw() }

        /**1是图片 5是声音 10是视频*/
        const val TYPE_TEXT = 4
        /**
         * These values must match dynamicType in the JSON; 4 means text, which hides all media
         * views.
         */
        const val TYPE_PIC = 1
        const val TYPE_VOICE = 5
        const val TYPE_VIDEO = 10
    }
}
