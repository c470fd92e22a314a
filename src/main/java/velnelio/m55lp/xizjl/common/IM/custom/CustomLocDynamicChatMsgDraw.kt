/*
 * Builds the chat bubble for a shared dynamic post. It parses the message JSON into
 * ChatDynamicData, inflates one layout and, based on the data's type, shows or hides the image,
 * video frame, audio player and text. It then fills in the location and time and attaches the view
 * to the parent message group. Tapping the card or starting voice playback first asks
 * DynamicApi.loadDynamicDetail for the post with the current user's token. Success continues the
 * action, and failure passes the MessageInfo to IOnPersonalDynamicClick.onDynamicDelete. The class
 * keeps no fields, so every draw call stands alone.
 */
package velnelio.m55lp.xizjl.common.IM.custom

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.AppGlobals
import app.dynamic.DynamicApi
import app.json.parseJson
import app.tracking.StatisticsUtil
import app.util.EmojiManager2
import app.util.ImageLoader
import app.util.TimeFormatter
import app.util.hide
import lib.shared.core.module.util.show
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnPersonalDynamicClick
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.blankj.utilcode.util.SizeUtils
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.PersonalInforActivity
import velnelio.m55lp.xizjl.audio.AudioItemView
import velnelio.m55lp.xizjl.bean.ChatDynamicData
import velnelio.m55lp.xizjl.block.MonitorTextView

class CustomLocDynamicChatMsgDraw {

    companion object{
        /**
         * SYNCHRONIZED lazy guarantees that only one instance is built even if several threads
         * read instance first at the same moment.
         */
        private val instanceLazy by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            CustomLocDynamicChatMsgDraw()
        }
        val instance: CustomLocDynamicChatMsgDraw
            get() =instanceLazy
    }

    /**
     *
     * @param context 上下文
     * @param parent 父类容器
     * @param json 动态消息体
     * @param info 动态消息体 原数据
     * @param dynamicClick  动态已删除时的回调
     */
    fun draw(
        context: Context,
        parent: ICustomMessageViewGroup,
        json: String,
        info: MessageInfo,
        dynamicClick: IOnPersonalDynamicClick
    ){
        // With null or empty JSON no view is added, so the message gets no bubble at all.
        if (TextUtils.isEmpty(json)){
            return
        }
        // data can be null. In that case no type branch runs, location is hidden, the time keeps
        // its layout text, and the click handler does nothing because the id is null.
        val data = json.parseJson(ChatDynamicData::class.java)

        val view = LayoutInflater.from(context).inflate(R.layout.message_adapter_loc_dynamic,null,false)
        // Type 3 is text only: every media view is hidden. Types other than 3 to 6 leave all views
        // as the layout defines them.
        if (data?.type==3){
            view.findViewById<ImageView>(R.id.iv_chat_dynamic_image).hide()
            view.findViewById<FrameLayout>(R.id.fl_chat_dynamic_video).hide()
            view.findViewById<AudioItemView>(R.id.audio_chat_voice).hide()

            view.findViewById<MonitorTextView>(R.id.tv_chat_dynamic_content).show()

            view.findViewById<MonitorTextView>(R.id.tv_chat_dynamic_content).text =
                EmojiManager2.getInstance().parseEmojiText(data.content,
                    view.findViewById<MonitorTextView>(R.id.tv_chat_dynamic_content)
                )
        }else if (data?.type ==4){
            //只有图文
            view.findViewById<ImageView>(R.id.iv_chat_dynamic_image).show()
            // Type 4 shows only the rounded cover image with its text. The placeholder drawable
            // shows while the image loads.
            view.findViewById<FrameLayout>(R.id.fl_chat_dynamic_video).hide()
            view.findViewById<AudioItemView>(R.id.audio_chat_voice).hide()

            view.findViewById<MonitorTextView>(R.id.tv_chat_dynamic_content).show()

            ImageLoader.loadRoundedWithPlaceholder(
                context,
                data.imageurl,
                view.findViewById<ImageView>(R.id.iv_chat_dynamic_image),
                R.drawable.icon_personal_default_bg,
                SizeUtils.dp2px(4f)
            )

            view.findViewById<MonitorTextView>(R.id.tv_chat_dynamic_content).text =
                EmojiManager2.getInstance().parseEmojiText(data.content, view.findViewById<
                        MonitorTextView>(R.id.tv_chat_dynamic_content))

        }else if (data?.type==5){
            //语音
            view.findViewById<ImageView>(R.id.iv_chat_dynamic_image).hide()
            view.findViewById<FrameLayout>(R.id.fl_chat_dynamic_video).hide()
            view.findViewById<AudioItemView>(R.id.audio_chat_voice).show()


            // A voice post may have no caption, so the text view is hidden instead of showing an
            // empty line.
            if (TextUtils.isEmpty(data.content)){
                view.findViewById<MonitorTextView>(R.id.tv_chat_dynamic_content).hide()
            }else{
                view.findViewById<MonitorTextView>(R.id.tv_chat_dynamic_content).show()

                view.findViewById<MonitorTextView>(R.id.tv_chat_dynamic_content).text =
                EmojiManager2.getInstance().parseEmojiText(data.content, view.findViewById<
                        MonitorTextView>(R.id.tv_chat_dynamic_content))
            }

            // The source is set only when a URL exists. Without one the audio view is still shown
            // but has nothing to play.
            if (!TextUtils.isEmpty(data.voiceurl)) {
                view.findViewById<AudioItemView>(R.id.audio_chat_voice).setAudioItemSource(
                    data.voiceurl!!,
                    data.duration
                )
            }


            // 先确认动态仍存在再播放，已删除则回调
            view.findViewById<AudioItemView>(R.id.audio_chat_voice).onStartPlayClick = {
                data.id?.toLong()?.let { it1 ->
                    DynamicApi.loadDynamicDetail(it1, AppGlobals.currentUser?.token,{
                        // Playback starts only in the success callback, after the network check
                        // confirms the post still exists. A tap before that plays nothing. The id
                        // must be numeric text because toLong is applied.
                        view.findViewById<AudioItemView>(R.id.audio_chat_voice).startPlay()
                    },{
                        // The failure callback hands the original MessageInfo back so the host can
                        // react to the missing post.
                        dynamicClick.onDynamicDelete(info)
                    })
                }
            }
        }else if (data?.type ==6){
            //视频
            view.findViewById<ImageView>(R.id.iv_chat_dynamic_image).show()
            view.findViewById<FrameLayout>(R.id.fl_chat_dynamic_video).show()
            view.findViewById<AudioItemView>(R.id.audio_chat_voice).hide()

            view.findViewById<MonitorTextView>(R.id.tv_chat_dynamic_content).show()

            ImageLoader.loadRoundedWithPlaceholder(
                context,
                data.imageurl,
                view.findViewById<ImageView>(R.id.iv_chat_dynamic_image),
                R.drawable.icon_personal_default_bg,
                SizeUtils.dp2px(4f)
            )
            view.findViewById<MonitorTextView>(R.id.tv_chat_dynamic_content).text =
                EmojiManager2.getInstance().parseEmojiText(data.content,
                    view.findViewById<MonitorTextView>(R.id.tv_chat_dynamic_content)
                )
        }

        // An empty province hides the location row with GONE, so it takes no space in the bubble.
        if (!TextUtils.isEmpty(data?.province)) {
            view.findViewById<TextView>(R.id.tv_chat_dynamic_loction).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_chat_dynamic_loction).text = data?.province
        } else {
            view.findViewById<TextView>(R.id.tv_chat_dynamic_loction).visibility = View.GONE
        }

        // tm 以秒为单位
        if (!TextUtils.isEmpty(data?.tm)) {
            // tm is converted from seconds to milliseconds before formatting. For example, "90"
            // becomes 90000 ms.
            view.findViewById<TextView>(R.id.tv_chat_dynamic_time).text =
                TimeFormatter.formatDateMinute(data?.tm!!.toLong() * 1000L)
        }



        // The whole card is clickable and runs the same existence check as voice playback before
        // doing anything.
        view.setOnClickListener {
            data?.id?.toLong()?.let { it1 ->
                DynamicApi.loadDynamicDetail(it1, AppGlobals.currentUser?.token,{
                    // This fixed event key is logged only when the post still exists.
                    StatisticsUtil.onEventDefault("999111")
                    // The profile opened belongs to the message sender, whose userID is parsed to
                    // Long. This assumes the userID is numeric.
                    PersonalInforActivity.start(context, false, false,info.timMessage.userID.toLong(),1)

                },{
                    dynamicClick.onDynamicDelete(info)
                })
            }
        }
        // The view is attached only after every branch has bound its data, so the parent receives
        // a complete bubble.
        parent.addMessageItemView(view)
    }
}
