/*
 * Shows two avatars in a floating overlay that the user can drag up and down, and shows or hides
 * the overlay based on a server check for a room. Touch events are kept from the parent. A
 * vertical drag moves the view through translationY, clamped so the view stays between a margin
 * below the screen top and a margin above the screen bottom. A release with little travel becomes
 * a click. requestData posts the room id, and its callback shows the view and loads both images,
 * or hides the view.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import app.AppGlobals
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.ImageLoader
import app.util.getScreenHeight
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.MidAutumnReunionBean
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import kotlin.math.abs

/*
 * 文 件 名:  MidAutumnReunionView
 * 描    述:  主播和用户的头像
 */

class MidAutumnReunionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * rawY of the previous event; it is set at the end of every onTouchEvent call that returns
     * true, so each MOVE applies only the delta since the last event.
     */
    var lastY = 0
    private var downY = 0f
    private var margin = 0
    private var slop = 0
    private var screenHeight = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_mid_autumn_reunion, this)
        // Gap in pixels that dragging keeps from both the top and the bottom of the screen.
        margin = AppGlobals.appContext.resources.getDimension(R.dimen.mb_live_video_margin_top).toInt()
        // 获取Touch的最小滑动距离
        val configuration = ViewConfiguration.get(context)
        slop = configuration.scaledTouchSlop
        screenHeight = getScreenHeight()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Runs on every event of the gesture, so a scrolling parent cannot take over a drag that
        // has started.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return true
        }
        val rawY = event.rawY.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // rawY - y is the view's top on screen; moving up with that top already inside the
                // margin ends the event early, without updating lastY.
                if (event.rawY < lastY && event.rawY - margin < event.y) {
                    return false
                }
                // Moving down when the view's bottom plus the margin already passes the screen
                // height is ignored the same way.
                if (event.rawY > lastY && event.rawY + height - event.y + margin > screenHeight) {
                    return false
                }
                // This is the current translation plus the room left below: screenHeight - margin
                // - (top + height). For example, with screen 2000, margin 100, top 1500 and height
                // 300, only 100 px remain.
                val maxTranslationY = screenHeight - event.rawY - height + event.y + translationY - margin
                // This is the current translation minus how far the top sits below the margin, so
                // the view cannot go above the margin.
                val minTranslationY = event.y - event.rawY + translationY + margin
                val moveY = translationY + (rawY - lastY)
                val targetY: Float
                if (moveY > maxTranslationY) {
                    targetY = maxTranslationY
                } else if (moveY < minTranslationY) {
                    targetY = minTranslationY
                } else {
                    targetY = moveY
                }
                setTranslationY(targetY)
            }
            MotionEvent.ACTION_UP -> {
                // This is the vertical distance in pixels between down and up; below the touch
                // slop the gesture counts as a tap.
                val actionTime = abs(event.rawY - downY)
                if (actionTime < slop) {
                    performClick()
                }
            }
        }
        lastY = rawY
        return true
    }

    /**
     * 请求网络数据
     *
     */
    fun requestData(rid:String) {
        val params = NSRequestParams()
        params.put("rid", rid)

        HttpClient.getInstance().request("https://www.live-show.example/activity/activity_2021MidAutumnFestival/checkRoomShowImg", params, object : HttpCallback<MidAutumnReunionBean>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: MidAutumnReunionBean?) {
                try {
                    // The view is shown only when both the HTTP status and the body code are 200;
                    // any other outcome hides it.
                    if (statusCode == 200) {
                        if (response != null && response.code == 200) {
                            visibility = View.VISIBLE
                            // A nickname equal to this fixed string gets a local drawable instead
                            // of the userImg URL.
                            if(TextUtils.equals(response.data?.userNcikName,"神秘人")){
                                findViewById<CircleImageFrameView>(R.id.user_avatar).setImageResource(R.drawable.sendgift_mystery_head_icon_new)
                            }else{
                                ImageLoader.loadWithPlaceholderBitmap(context, response.data?.userImg, findViewById<CircleImageFrameView>(R.id.user_avatar))
                            }

                            ImageLoader.loadWithPlaceholderBitmap(context, response.data?.anchorImg, findViewById<CircleImageFrameView>(R.id.anchor_avatar))
                        } else {
                            visibility = View.GONE
                        }
                    }else {
                        visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                try {
                    visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
