/*
 * Builds a chat-list card showing another user's profile from a JSON payload and appends it to the
 * given message view group. draw parses the JSON into ChatDynamicData, inflates the card layout,
 * then fills in the avatar, nickname, age and sex badge, and an identity-and-province line. It
 * then shows either a photo strip or a signature line, plus a live-room button when the page and
 * payload allow it. Taps on the card or its photos log a statistics event and open the personal
 * info screen for the message's userID. A runnable posted after layout shortens the nickname when
 * it cannot fit beside the avatar and button.
 */
package velnelio.m55lp.xizjl.common.IM.custom

import android.content.Context
import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import app.core.util.Utils

import kotlin.LazyThreadSafetyMode

import com.blankj.utilcode.util.SizeUtils
import app.AppGlobals
import app.json.JsonUtil
import app.live.overlay.BadgeSpan
import app.core.AppCnfSpHelper
import app.tracking.StatisticsUtil
import app.util.ImageLoader
import app.util.RoomNavigator
import app.util.hide
import lib.shared.core.module.util.show

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.PersonalInforActivity
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.ChatDynamicData
import velnelio.m55lp.xizjl.view.CommonAutoSoftImgView
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class CustomLocPersonalInfoChatMsgDraw {

    val tag = "CustomLocPersonalInfo"

    companion object {
        /**
         * The SYNCHRONIZED lazy makes the first getInstance call, from any thread, create the
         * single shared drawer.
         */
        private val instanceLazy: CustomLocPersonalInfoChatMsgDraw by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CustomLocPersonalInfoChatMsgDraw()
        }

        fun getInstance() = instanceLazy
    }

    /**
     * Returns without adding any view when json is empty. pageType and isplay are used only to
     * decide whether the live-room button is shown.
     */
    fun draw(context: Context, parent: ICustomMessageViewGroup, json: String, info: MessageInfo, pageType: Int, isplay: Int) {
        if (TextUtils.isEmpty(json)) return

        val chatDynamicData = JsonUtil.parseJson(json, ChatDynamicData::class.java)

        // This 14sp paint is used only in the posted runnable, to measure how wide the nickname
        // would be.
        val tp = TextPaint().apply {
            textSize = SizeUtils.sp2px(14f).toFloat()
        }

        // The view is inflated without a parent because it is attached later through
        // parent.addMessageItemView.
        val root = LayoutInflater.from(context).inflate(R.layout.message_adapter_loc_personalinfo, null, false)
        // When avoid_user is 1, the avatar comes from the last two characters of the userID. For
        // example, "10457" gives "57", which is passed to Utils.getImHeadByNumber. IDs of two
        // characters or fewer, empty IDs and any exception fall back to the payload's headimage. A
        // null timMessage or userID loads no avatar at all in this branch.
        if (TUIKit.avoid_user == 1) {
            try {
                if (info.timMessage != null && info.timMessage.userID != null) {
                    var myuserid: String? = info.timMessage.userID
                    if (!TextUtils.isEmpty(myuserid)) {
                        if (myuserid!!.length > 2) {
                            myuserid = myuserid.substring(myuserid.length - 2)
                            myuserid = Utils.getImHeadByNumber(myuserid)
                        } else {
                            myuserid = chatDynamicData?.headimage
                        }
                        //头像
                        ImageLoader.loadWithPlaceholderBitmap(context, myuserid, root.findViewById(R.id.iv_chat_avatar))
                    } else {
                        ImageLoader.loadWithPlaceholderBitmap(context, chatDynamicData?.headimage, root.findViewById(R.id.iv_chat_avatar))
                    }
                }
            } catch (e: Exception) {
                ImageLoader.loadWithPlaceholderBitmap(context, chatDynamicData?.headimage, root.findViewById(R.id.iv_chat_avatar))
            }
        } else {
            ImageLoader.loadWithPlaceholderBitmap(context, chatDynamicData?.headimage, root.findViewById(R.id.iv_chat_avatar))
        }
        //昵称
        val tv_nickname = root.findViewById<TextView>(R.id.tv_chat_nickname)
        tv_nickname.text = chatDynamicData?.nickname


        // The tv_chat_sex view carries both the age text and the sex icon. It is hidden when the
        // age is zero or less, but the two sex branches below make it visible again, with the icon
        // alone.
        val tv_age = root.findViewById<TextView>(R.id.tv_chat_sex)
        //年龄
        if (chatDynamicData?.age!! > 0) {
            tv_age.visibility = View.VISIBLE
            tv_age.text = chatDynamicData.age.toString()
        } else {
            tv_age.visibility = View.GONE
        }


        //性别图标
        val screeningNavItem = dpToPx(AppGlobals.appContext, 8)
        if (TextUtils.equals(chatDynamicData.sex, "男")) {
            //男
            root.findViewById<TextView>(R.id.tv_chat_sex)?.visibility = View.VISIBLE
            val drawable = ContextCompat.getDrawable(context, R.drawable.icon_personal_man)
            drawable?.setBounds(0, 0, screeningNavItem, screeningNavItem)
            root.findViewById<TextView>(R.id.tv_chat_sex)?.setCompoundDrawables(drawable, null, null, null)
            root.findViewById<TextView>(R.id.tv_chat_sex)?.background = ContextCompat.getDrawable(context, R.drawable.shape_gradient_man)
            root.findViewById<TextView>(R.id.tv_chat_sex)?.setTextColor(ContextCompat.getColor(context, R.color.white))

        } else if (TextUtils.equals(chatDynamicData.sex, "女")) {
            //女
            root.findViewById<TextView>(R.id.tv_chat_sex)?.visibility = View.VISIBLE
            val drawable = ContextCompat.getDrawable(context, R.drawable.icon_personal_woman)
            drawable?.setBounds(0, 0, screeningNavItem, screeningNavItem)
            root.findViewById<TextView>(R.id.tv_chat_sex)?.setCompoundDrawables(drawable, null, null, null)
            root.findViewById<TextView>(R.id.tv_chat_sex)?.background = ContextCompat.getDrawable(context, R.drawable.shape_gradient_woman)
            root.findViewById<TextView>(R.id.tv_chat_sex)?.setTextColor(ContextCompat.getColor(context, R.color.white))

        } else {
            // For any other sex value, the icon is removed and a neutral background is used.
            // Visibility stays as the age check left it.
            root.findViewById<TextView>(R.id.tv_chat_sex)?.setCompoundDrawables(null, null, null, null)
            root.findViewById<TextView>(R.id.tv_chat_sex)?.background = ContextCompat.getDrawable(context, R.drawable.shape_gradient_no)
        }

        // Identity 2 takes priority over trade, and the province is appended after a "·". For
        // example, trade "Design" with province "Zhejiang" gives "Design·Zhejiang". With no trade,
        // the line starts with "·".
        val stringBuilder = StringBuilder()

        if (chatDynamicData.identity == 2) {
            stringBuilder.append("主播")
        } else if (!TextUtils.isEmpty(chatDynamicData.trade)) {
            stringBuilder.append(chatDynamicData.trade)
        }

        if (!TextUtils.isEmpty(chatDynamicData.province)) {
            stringBuilder.append("·").append(chatDynamicData.province)
        }

        root.findViewById<TextView>(R.id.tv_chat_isanchor).text = stringBuilder

        //组图
       when {
            // The photo strip needs a non-empty img list and imAvoidUserStored other than 1. Every
            // other case falls through to the signature layout.
            chatDynamicData.img?.isNotEmpty() == true && AppCnfSpHelper.getInstance().imAvoidUserStored != 1 -> {
                root.findViewById<View>(R.id.view_chat_line).hide()
                root.findViewById<TextView>(R.id.tv_chat_sign).hide()

                root.findViewById<CommonAutoSoftImgView>(R.id.asi_chat_pics).show()
                root.findViewById<CommonAutoSoftImgView>(R.id.asi_chat_pics).setImages(chatDynamicData.img, false)
                // A photo tap ignores which image was tapped and opens the same profile screen as
                // a tap on the card.
                root.findViewById<CommonAutoSoftImgView>(R.id.asi_chat_pics).setAsivClickListener(
                    object : CommonAutoSoftImgView.ImageClickListener {
                        override fun onPicsClick(position: Int, item: String, imageViews: java.util.ArrayList<ImageView>, isClickAll: Boolean) {
                            if (info.timMessage != null && info.timMessage.userID != null) {
                                StatisticsUtil.onEventDefault("999110")
                                // This branch passes userID.toLong() and the extra argument 1. The
                                // signature branch instead calls a different start overload, with
                                // RoomNavigator.parseUserId.
                                PersonalInforActivity.start(
                                    context,
                                    false,
                                    false,
                                    info.timMessage.userID.toLong(),
                                    1,
                                    false,
                                    false
                                )
                            }
                        }
                    }
                )

                //点击跳个人资料页那里
                root.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        if (info.timMessage != null && info.timMessage.userID != null) {
                            StatisticsUtil.onEventDefault("999110")
                            PersonalInforActivity.start(context, false, false, info.timMessage.userID.toLong(), 1, false, false)
                        }
                    }
                })
            }

            else -> {
                root.findViewById<View>(R.id.view_chat_line).show()

                root.findViewById<TextView>(R.id.tv_chat_sign).show()
                root.findViewById<CommonAutoSoftImgView>(R.id.asi_chat_pics).hide()

                //签名
                val imgBuilder = "  ${chatDynamicData.signature}"
                val spannableBuilder = SpannableStringBuilder(imgBuilder)

                // The icon bitmap is decoded again on every draw call.
                val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_chat_personal_sign)
                spannableBuilder.setSpan(
                    BadgeSpan(context, bitmap, 2),
                    0,
                    1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                val tv_sign: TextView = root.findViewById(R.id.tv_chat_sign)
                tv_sign.text = spannableBuilder
                //点击跳个人资料页那里
                root.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        if (info.timMessage != null && info.timMessage.userID != null) {
                            StatisticsUtil.onEventDefault("999110")
                            PersonalInforActivity.start(
                                context,
                                false,
                                false,
                                RoomNavigator.parseUserId(info.timMessage.userID),
                                false,
                                true
                            )
                        }
                    }
                })
            }
        }

        //直播间那里
        if (pageType == 1 && chatDynamicData.identity == 2 && isplay == 1) {
            root.findViewById<RoundTextView>(R.id.toLiveRoom).visibility = View.VISIBLE
            root.findViewById<RoundTextView>(R.id.toLiveRoom).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        // The flag is read again at tap time, so taps are ignored if
                        // imAvoidUserStored has become 1 since the card was drawn.
                        if (AppCnfSpHelper.getInstance().imAvoidUserStored == 1) {
                            return
                        }
                        StatisticsUtil.onEventDefault("999267")
                        val ia = AnchorInfo()
                        ia.rid = chatDynamicData.rid.toString() + ""
                        ia.enterFrom = "主播消息页"
                        RoomNavigator.openRoom(context, ia)
                    }
                }
            )
        } else {
            root.findViewById<RoundTextView>(R.id.toLiveRoom).visibility = View.GONE
        }

        //昵称字数过多，判断是否bu装得下
        root.post(object : Runnable {
            override fun run() {
                if (root.findViewById<RoundTextView>(R.id.toLiveRoom) != null) {
                    if (root.findViewById<RoundTextView>(R.id.toLiveRoom).visibility == View.VISIBLE) {
                        try {
                            val nameLen = tp.measureText(chatDynamicData.nickname)
                            val maxWidth = root.findViewById<View>(R.id.view_chat_line).width
                            val overGuoHeadWidth = dpToPx(context, 8) + root.findViewById<ImageView>(R.id.iv_chat_avatar).width
                            val overGuoLiveWidth = overGuoHeadWidth + root.findViewById<RoundTextView>(R.id.toLiveRoom).width
                            val leftWidth = maxWidth - overGuoLiveWidth
                            if (leftWidth < nameLen) {
                                tv_nickname.apply {
                                    isSingleLine = true
                                    maxEms = 6
                                    ellipsize = TextUtils.TruncateAt.END
                                }
                            }
                        } catch (t: Throwable) {

                        }
                    }
                }

            }
        })
        // The card is added right away, and the posted runnable adjusts the nickname only after
        // this.
        parent.addMessageItemView(root)
    }

}
