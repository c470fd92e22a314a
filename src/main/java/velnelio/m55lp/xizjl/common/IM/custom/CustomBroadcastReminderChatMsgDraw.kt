/*
 * Draws the live-start reminder card in a chat list and handles taps on it. render parses the
 * message JSON into a notification and inflates the card layout. It starts an asynchronous
 * user-info fetch that fills two images when it returns, and it picks the card background after
 * the title has been laid out. Each render call builds a fresh handler that holds that card's
 * notification, view and context, so onClick reads the state of the tapped card. Tapping the close
 * icon asks for confirmation, then turns the reminder off, plays a ripple on the card and reports
 * the uid.
 */
package velnelio.m55lp.xizjl.common.IM.custom

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

import app.core.BroadcastReminderHelper
import app.json.parseJson
import lib.shared.app.core.net.topic.ReminderReporter
import app.util.ForegroundActivityManager
import app.util.ImageLoader
import app.util.RoomNavigator
import ripple.RippleView

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.PersonalInforActivity
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.AnchorNotification
import velnelio.m55lp.xizjl.bean.UserPageInfoBean
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.view.dialog.LiveCommonDialog
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.ellipsize

/**
 * Click handler for the live-start reminder card. render inflates the card and gives it a
 * handler that keeps the notification, view and context that onClick later reads.
 */
class CustomBroadcastReminderChatMsgDraw : View.OnClickListener {
    /**
     * render fills these three fields only on the handler it creates for each card. It never fills
     * them on the object it is called on.
     */
    var notification: AnchorNotification? = null
    var rootView: View? = null
    var context: Context? = null

    //消息主题数据
    fun render(
        context: Context,
        parent: ICustomMessageViewGroup,
        json: String,
        info: MessageInfo
    ) {
        // An empty or null payload returns early, and no view is added to parent.
        if (TextUtils.isEmpty(json)) {
            return
        }
        // A new handler for each card keeps one card's state from overwriting another's when
        // several reminders are shown.
        val handler = CustomBroadcastReminderChatMsgDraw()
        handler.context = context
        // A null parse result is not rejected. The card is still built, with null uid and roomid
        // and an empty title.
        val notification = json.parseJson(AnchorNotification::class.java)
        handler.notification = notification
        val rootView: View? = LayoutInflater.from(context)
            .inflate(R.layout.custom_broadcast_reminder_chat_msg_draw, null, false)
        handler.rootView = rootView
        // The callback can run after the card has been added. It writes into the captured
        // rootView, and nothing is loaded when bean is null.
        HttpHelper.instance.fetchUserAllInfo(
            CustomBroadcastReminderChatMsgDraw::class.java, notification?.uid
        ) { bean: UserPageInfoBean?, _ ->
            if (bean != null) {
                val data = bean.data
                ImageLoader.loadWithPlaceholderBitmap(
                    context,
                    data?.portrait,
                    rootView?.findViewById<ImageView>(R.id.ivUserHead)
                )
                ImageLoader.loadSimpleCache(
                    context,
                    data?.phonehallposter,
                    rootView?.findViewById<ImageView>(R.id.ivHead)
                )
            }
        }
        // Only these three views get the handler, so only their ids reach onClick from this card.
        rootView?.let { rootView ->
            rootView.findViewById<ImageView>(R.id.ivBg).setOnClickListener(handler)
            rootView.findViewById<ImageView>(R.id.ivUserHead).setOnClickListener(handler)
            rootView.findViewById<ImageView>(R.id.ivIgnore).setOnClickListener(handler)
            val title = rootView.findViewById<TextView>(R.id.tvTitle)
            title.text = ellipsize(notification?.body ?: "", 16)


            // lineCount is only known after layout, so this check is posted to run after the view
            // is measured. A title that wraps to two lines gets the second background and bottom
            // margins of 15 dp and 13 dp. A single line keeps the default background.
            title.post {
                if (title.lineCount > 1) {
                    rootView.findViewById<ImageView>(R.id.ivBg)
                        .setImageResource(R.drawable.ic_im_live_stream_reminder_bg2)
                    var params = rootView.findViewById<CardView>(R.id.rfHead)
                        .layoutParams as ConstraintLayout.LayoutParams
                    var params2 = rootView.findViewById<TextView>(R.id.tvChuo)
                        .layoutParams as ConstraintLayout.LayoutParams
                    params.bottomMargin = dpToPx(context, 15)
                    params2.bottomMargin = dpToPx(context, 13)
                } else {
                    rootView.findViewById<ImageView>(R.id.ivBg)
                        .setImageResource(R.drawable.ic_im_live_stream_reminder_bg)
                }
            }
        }

        parent.addMessageItemView(rootView)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBg,
            R.id.ivJump,
            R.id.rfHead -> {
                //点击item进入直播间
                val anchorInfo = AnchorInfo()
                // Only the room id is copied into AnchorInfo, and the other fields keep their
                // defaults.
                anchorInfo.rid = notification?.roomid
                RoomNavigator.openRoom(context, anchorInfo)
            }
            R.id.ivUserHead -> {
                // A missing uid opens the profile with id 0.
                PersonalInforActivity.start(context, notification?.uid?.toLong() ?: 0)
            }
            R.id.ivIgnore -> {
                //点击关闭提醒
                context?.let {
                    val dialog = LiveCommonDialog(it)
                    dialog.show()
                    dialog.setCommonStyle2("是否关闭开播提醒？", "确定关闭", "取消")
                    dialog.setOnClickCallback { from ->
                        if (from == 2) {
                            BroadcastReminderHelper.setLiveRemind(false, notification?.uid) {
                                // The ripple and the report run inside setLiveRemind's completion
                                // callback. The ripple is attached through the current foreground
                                // activity, not the stored context.
                                RippleView(ForegroundActivityManager.getInstance().activity)
                                    .addRipple(rootView)
                                    .setStartDelay2(0)
                                    .setStyle(2)
                                    .setDuration2(1500)
                                    .start2()
                                ReminderReporter.report(notification?.uid)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Built once under a lock on first access. Because render stores state on new handlers,
         * this object's own fields stay null.
         */
        val instance: CustomBroadcastReminderChatMsgDraw by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CustomBroadcastReminderChatMsgDraw()
        }
    }
}
