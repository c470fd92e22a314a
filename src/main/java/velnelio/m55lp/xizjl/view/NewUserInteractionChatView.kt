/*
 * Shows a slide-in card that nudges a new user either to greet the host (CALL) or to send a gift
 * (SEND). initView fills the content for the chosen type and wires the button, and show slides the
 * card in from the left, sizes it and schedules GoneRunnable to hide it after 30 seconds. The
 * greet button fetches a chat phrase and posts it on EventBus so the room opens its input box. The
 * gift button either opens the gift panel on the package tab or sends the gift through HttpHelper.
 * ViewGoneListener is told when the card hides, with takeBack false after a sent gift and true on
 * timeout.
 */
package velnelio.m55lp.xizjl.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.opensource.svgaplayer.SVGAImageView
import com.tencent.bugly.crashreport.CrashReport

import java.lang.ref.SoftReference

import app.AppGlobals
import app.event.EventBus
import app.tracking.StatisticsUtil
import app.util.ClickGuard
import app.util.RoomNavigator
import app.util.ToastUtil2

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RoomInfo
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog
import velnelio.m55lp.xizjl.view.shape.RoundTextView

import org.json.JSONObject

/**
 * 跟调用交互聊天 卡片
 */
class NewUserInteractionChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Only cancelled in the SEND branch; nothing in this class assigns it.
     */
    var animator:ObjectAnimator? = null;
    var currentType:Int = 0 // 0 1 是两种不同的样式
    /**
     * When true, initView makes the card visible, a sent gift does not hide it, and the gift-panel
     * shortcut is enabled.
     */
    var isChat:Boolean = false
    var ViewGoneListener:((type:Int,takeBack:Boolean)-> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_new_user_interaction_chat, this)
        // Hidden until initView (chat form) or show makes it visible.
        this.visibility = View.GONE
    }




    var roomInfo:RoomInfo? = null
    /**
     * Expects INTERACTION_TYPE_CALL or INTERACTION_TYPE_SEND; any other type only sets the title
     * and starts the button animation.
     */
    fun initView(roomInfo: RoomInfo?, isChat:Boolean,type: Int) {
        this.roomInfo = roomInfo
        this.isChat = isChat
        this.currentType = type
        if(isChat)this.visibility = View.VISIBLE
        try {
            when(type){
                INTERACTION_TYPE_CALL ->{
                    findViewById<ImageView>(R.id.bgView).setBackgroundResource(R.drawable.new_user_interaction_call_chatbg)
                    //设置礼物动效
                    RoomNavigator.loadSvgaToView("new_user_treasure_get_bag_vibrate.svga", findViewById<SVGAImageView>(R.id.giftIv))

                    findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.item_chat_guide_hi_icon)
                    findViewById<RoundTextView>(R.id.send).text = "打招呼"
                    findViewById<TextView>(R.id.content).text =
                        "哥哥，跟我打个招呼，\n可以获得幸运礼包哦~"
                    findViewById<RoundTextView>(R.id.send).setOnClickListener(View.OnClickListener {
                        if (ClickGuard.isFastClick()) return@OnClickListener
                        StatisticsUtil.onEventDefault("999258")
                        sendChatMessage()
                    })
                }
                INTERACTION_TYPE_SEND ->{
                    findViewById<ImageView>(R.id.bgView).setBackgroundResource(R.drawable.new_user_interaction_send_chatbg)
                    RoomNavigator.loadSvgaToView("new_user_treasure_get_gift_vibrate.svga",  findViewById<SVGAImageView>(R.id.giftIv))
                    animator?.cancel()
                    findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.item_chat_guide_send_icon)
                    findViewById<RoundTextView>(R.id.send).text = "去赠送"
                    findViewById<TextView>(R.id.content).text =
                        "哥哥，我想要个【亲吻】你能送我吗？"
                    findViewById<RoundTextView>(R.id.send).setOnClickListener(View.OnClickListener {
                        if (ClickGuard.isFastClick()) return@OnClickListener
                        StatisticsUtil.onEventDefault("999259")
                        // 未弹过送礼提示时，先打开礼物面板并选中包裹页
                        if(isChat){
                            // Only when regNewUserInfo exists and hasSendGiftPop is false does the
                            // click open the gift panel on the package tab with a preselected
                            // gift; otherwise it falls through to sendGift.
                            if(AppGlobals.currentUser?.regNewUserInfo != null && AppGlobals.currentUser?.regNewUserInfo?.hasSendGiftPop == false){
                                val bundle = Bundle()
                                val tabMap = JSONObject()
                                tabMap.put("tabName", "包裹")
                                tabMap.put("giftId", "2000752")
                                tabMap.put("isContainsGift", true)
                                bundle.putString("gift_tab_selected", tabMap.toString())
                                EventBus.getInstance().post("action_show_gift_and_selected_tab", bundle)
                                return@OnClickListener
                            }
                        }
                        sendGift()
                    })
                }

            }
            findViewById<TextView>(R.id.title).text = "@"+AppGlobals.currentUser?.nickname
            val anim = findViewById<RoundTextView>(R.id.send).background
            // Only an AnimationDrawable background is started; any other background stays static.
            if(anim is AnimationDrawable)anim.start()
        }catch (e:Exception){
            // Any failure while binding views is reported together with the room, chat flag and
            // type instead of crashing the room.
            CrashReport.postCatchedException(Exception("${"新人打招呼异常捕获__e = " + e + "  \n   roomInfo = $roomInfo    \n  isChat = $isChat    type  = $type"} "))
        }
    }



    private fun sendGift() {
        // The first lambda handles a successful send; the trailing lambda shows the
        // not-enough-balance string and opens ZhiFuFastCDialog.
        HttpHelper.getInstance().sendGift(MBLiveChatFragment::class.java,roomInfo,1,2,{
            try {
                // Cancels the pending auto-hide so the timeout cannot report a second hide after
                // the gift.
                removeCallbacks(mRunnable)
                if(AppGlobals.currentUser?.regNewUserInfo != null){
                    // Resetting the flag to false means a later SEND click in chat form opens the
                    // gift panel again rather than sending.
                    AppGlobals.currentUser?.regNewUserInfo?.hasSendGiftPop = false
                }
                // Only the non-chat card hides here, reporting takeBack false; the chat card stays
                // on screen.
                if(!isChat){
                    visibility = View.GONE
                    ViewGoneListener?.invoke(currentType,false)
                }
            } catch (e:Exception){
                CrashReport.postCatchedException(Exception("${"新人打招呼-sendGift 方法异常捕获__e = " + e + "  \n   roomInfo = roomInfo    \n  isChat = $isChat    type  = $currentType"} "))
            }
        }){
            ToastUtil2.showToast(context.getString(R.string.yue_not_enough) )
            if(context!=null)ZhiFuFastCDialog.start(context)
        }
    }



    private fun sendChatMessage() {
        // The fetched phrase goes to the room's input box through the event, flagged as guide text
        // from this card.
        HttpHelper.getInstance().fetchChatWord(BaseLiveCommonFragment::class.java){ chatMsg ->
            val bundle = Bundle()
            bundle.putString("chatMsgContent", chatMsg)
            bundle.putBoolean("isShowGuide", true)
            bundle.putBoolean("isNewUserInteraction", true)
            EventBus.getInstance().post("action_live_room_send_chat_msg_open_input", bundle)
        }
    }
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Drops the pending hide once the window is gone; becoming visible again does not
        // reschedule it, only show does.
        if (visibility == View.GONE){
            removeCallbacks(mRunnable)
        }
    }
    class GoneRunnable(message: NewUserInteractionChatView?) : Runnable {
        /**
         * If the view has been collected, run does nothing.
         */
        val viewRef: SoftReference<NewUserInteractionChatView> = SoftReference(message)
        override fun run() {
            viewRef.get()?.apply {
                // takeBack true marks a hide caused by the timeout.
                this.ViewGoneListener?.invoke(viewRef.get()?.currentType?:2,true)
            }
            viewRef.get()?.visibility = View.GONE
        }
    }
    /**
     * One instance per view, so removeCallbacks can cancel exactly what show posted.
     */
    val mRunnable = GoneRunnable(this)
    fun show(isBig:Boolean) {
        try {
            val context = AppGlobals.appContext ?: return
            // 使用属性动画实现从左到右滑入的效果
            val mTranslationIn = ObjectAnimator.ofFloat(this, "translationX", -AppGlobals.getScreenShortSide(context).toFloat(), 0f)
            mTranslationIn.apply {
                duration = 1000
                start()
            }
            // The large form takes half the screen width, e.g. 1080 px gives 540 px; otherwise the
            // card fills its parent's width.
            if(isBig){

                // 获取LayoutParams并设置宽度
                val layoutParams = getLayoutParams()
                layoutParams.width = (AppGlobals.screenWidth / 2)
                setLayoutParams(layoutParams)
                requestLayout()
            }else{
                // 获取LayoutParams并设置宽度
                val layoutParams = getLayoutParams()
                layoutParams.width = (ViewGroup.LayoutParams.MATCH_PARENT)
                setLayoutParams(layoutParams)
                requestLayout()
            }
            visibility = VISIBLE
            // Hides after 30000 ms unless sendGift or the window going GONE removes the callback
            // first.
            postDelayed(mRunnable,30000)
        } catch (e:Exception){
            CrashReport.postCatchedException(Exception("${"新人打招呼-show 方法异常捕获__e = " + e + "  \n   roomInfo = roomInfo    \n  isChat = $isChat    type  = $currentType"} "))
        }
    }

    /** Room form: lifted bottomOffset px (the navigation bar) off the bottom, then shown at full width. */
    fun show(bottomOffset: Int) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = bottomOffset
        // The margin is set first so the requestLayout inside show(false) applies it together with
        // the full width; params without margins skip the offset.
        show(false)
    }

    companion object{
        /**
         * Chooses the layout and the button action in initView, and is reported back through
         * ViewGoneListener.
         */
        const val INTERACTION_TYPE_CALL = 0 // 打招呼
        const val INTERACTION_TYPE_SEND = 1 // 赠送
    }

}
