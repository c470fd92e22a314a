/*
 * Shows a two-stage dialog. The first stage has the given head image, a text with nickName and a
 * swinging hand. After two seconds it is replaced by three options: send a gift, or fetch a chat
 * message of type 1 or 2. show and dismiss only reach BaseDialog while mContext is an Activity
 * that is not finishing, so with any other context the dialog neither opens nor closes. It returns
 * false from the key-down and background-dismiss hooks, so in the shown code it only closes from
 * an option's network callback.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import java.net.MalformedURLException

import app.tracking.StatisticsUtil
import app.util.ImageLoader
import app.util.ToastUtil2

import app.event.EventBus

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RoomInfo
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog
import velnelio.m55lp.xizjl.view.dpToPx

class PokeDialog    constructor(
    val mContext: Context,
    val roomInfo: RoomInfo?,

val headImage: kotlin.String?, val nickName: kotlin.String?) :
    BaseDialog(mContext) {
    var mTranslationIn: ObjectAnimator? = null
    override fun getContentView() = R.layout.dialog_poke
    override fun setOnKeyDown() = false
    override fun setOnBackgroundDismiss() = false
    override fun initEvents() {
        super.initEvents()
        // Each of the three options logs its own statistics event first, then calls HttpHelper.
        // The dialog closes only from inside that call's callback.
        findViewById<ImageView>(R.id.secondPostionOneBg).setOnClickListener {
            StatisticsUtil.onEventDefault("999254")
            sendGift()

        }
        findViewById<ImageView>(R.id.secondPostionTwoBg).setOnClickListener {
            StatisticsUtil.onEventDefault("999255")
            sendChat(1)

        }
        findViewById<ImageView>(R.id.secondPostionThreeBg).setOnClickListener {
            StatisticsUtil.onEventDefault("999256")
            sendChat(2)

        }
    }

    private fun sendChat(type: Int?) {
        HttpHelper.instance.fetchThrustWord(MBLiveChatFragment::class.java,roomInfo?.rid, type) {

            val bundle = Bundle()
            // The text returned by fetchThrustWord goes under chatMsgContent to whoever subscribes
            // to the open-input action. dismiss runs only after the post.
            bundle.putString("chatMsgContent", it)
            bundle.putBoolean("isShowGuide", true)
            EventBus.getInstance().post("action_live_room_send_chat_msg_open_input", bundle)
            dismiss()
        }
    }

    private fun sendGift() {
        HttpHelper.instance.sendGift(
            MBLiveChatFragment::class.java,roomInfo,
            2,
            0,
            {
                // Only this first callback closes the dialog. On the second one, the toast and the
                // payment dialog appear while this one stays open.
                dismiss()

            },
            {
                //余额不足，唤起充值弹窗
                ToastUtil2.show(context.getString(R.string.yue_not_enough))
                ZhiFuFastCDialog.create(mContext)
            }
        )
    }

    private fun startHandAnim() {
        val maxDistance = dpToPx(mContext, 12.5f)
        // The keyframes are +d, 0 and -d, with d = 12.5 dp. One 300 ms pass swings the hand from
        // right to left, REVERSE brings it back, and INFINITE repeats this until stopHandAnim
        // cancels it.
        mTranslationIn = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.firstHand),
            "translationX",
            maxDistance.toFloat(),
            0f,
            -maxDistance.toFloat()
        )
        mTranslationIn?.duration = 300
        mTranslationIn?.repeatCount = ValueAnimator.INFINITE
        mTranslationIn?.repeatMode = ValueAnimator.REVERSE
        mTranslationIn?.start()
    }

    private fun stopHandAnim() {
        mTranslationIn?.cancel()
    }
    override fun show() {
        //Activity还在的情况下才允许弹窗
        if (mContext is Activity && !mContext.isFinishing) {
            super.show()
        }
    }
    override fun dismiss() {
        //Activity还在的情况下才允许关闭窗口
        if (mContext is Activity && !mContext.isFinishing) {
            super.dismiss()
        }
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        startHandAnim()
        findViewById<Group>(R.id.firstView).visibility = View.VISIBLE
        findViewById<Group>(R.id.secondView).visibility = View.GONE
        // After 2000 ms the first group is hidden and the option group shown. The window dim is
        // set to zero only if the Activity is still alive.
        findViewById<ImageView>(R.id.firstHand).postDelayed({
            stopHandAnim()
            findViewById<Group>(R.id.firstView).visibility = View.GONE
            findViewById<Group>(R.id.secondView).visibility = View.VISIBLE
            if (mContext is Activity && !mContext.isFinishing) {
                val lp = window?.attributes
                lp?.dimAmount = 0.0F
                window?.attributes = lp
            }
        }, 2000)
        findViewById<TextView>(R.id.firstPokeTv).text = "主播戳了戳@" + nickName
        ImageLoader.loadWithPlaceholderBitmap(mContext, headImage, findViewById<ImageView>(R.id.firstHeadView))
    }
}
