/*
 * Implements a floating button that the user drags by touch, that snaps to the left or right
 * screen edge on release, and that becomes a hold-to-listen control after a one-second press.
 * onTouch drives it. A down event schedules a delayed message on ViewWeakHandler. Moves either
 * drag the view through translationX/translationY or, once that message has fired and set
 * isListen, report the pointer's vertical position through eventMoveCallBack. Up or cancel ends
 * the drag or the listening. toEdge and startListen restyle child views, and toEdge also rebinds
 * the two icons' click listeners to suit the current side; initView must run first, since it shows
 * the view and installs the touch listeners.
 */
package velnelio.m55lp.xizjl.view

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.AppGlobals
import app.core.AppConfig
import java.lang.ref.SoftReference
import kotlin.math.abs
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundTextView
import io.reactivex.disposables.Disposable

class WebGameRecongnizerView(context: Context, attrs: AttributeSet? = null):
    ConstraintLayout(context, attrs),View.OnTouchListener {
    /**
     * Receives LONG_PRESS when a hold starts and MotionEvent.ACTION_UP when a hold ends, whether
     * by release or by cancel.
     */
    var eventCallBack:((Int)->Unit)? = null
    var eventMoveCallBack:((Float)->Unit)? = null
    /**
     * Raw screen coordinates of the last ACTION_DOWN; every move measures its finger delta from
     * here.
     */
    var downX = 0f
    var downY = 0f
    /**
     * Last pointer y seen while listening; reset to 0 on each down, so the first listening move is
     * always reported.
     */
    var moveY = 0f
    /**
     * Translation at the end of the previous drag. A move sets translation to this value plus the
     * raw delta, so a new drag continues from where the last one stopped. Both start at 0 because
     * left and top are 0 before layout.
     */
    var lastX = 0f
    var lastY = 0f
    /**
     * True from the long-press message until the next ACTION_DOWN or a cancel. While set, moves
     * stop dragging, and a release skips both the snap and the click.
     */
    var isListen = false
    /**
     * Height of the band the view may move within vertically, centred on its laid-out position. It
     * defaults to half the screen's long side and initView replaces it.
     */
    var webHight = 0f
    /**
     * Side the view last snapped to; startListen reads it to choose how to hide rightIcon.
     */
    var isRight = false
    /**
     * Whether micBg is expanded; toEdge and the icon click listeners keep it in step with micBg's
     * visibility.
     */
    var isShowMic = false
    companion object{
        const val MESSAGE_LONG_PRESS = 1
        /**
         * Negative, so it differs from MotionEvent.ACTION_UP, the other value sent through
         * eventCallBack.
         */
        const val LONG_PRESS = -13
    }

    var disposable: Disposable? = null
    val myHandler : ViewWeakHandler

    /**
     * Runs on the looper of the thread that builds the view and reaches the view through a
     * SoftReference. If the reference has been cleared, each step of the long press is skipped.
     */
    class ViewWeakHandler(view: WebGameRecongnizerView): Handler(){
        val viewRef = SoftReference(view)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // 处理长按事件
                MESSAGE_LONG_PRESS -> {
                    // Fires 1000 ms after ACTION_DOWN unless a large enough move, a release or a
                    // cancel removed the message first.
                    viewRef.get()?.isListen = true
                    viewRef.get()?.eventCallBack?.invoke(LONG_PRESS)
                    viewRef.get()?.startListen(true)
                }
            }

        }
    }

    init {
        // Attaches the layout's children to this view, which every findViewById below relies on;
        // the view stays hidden until initView.
        LayoutInflater.from(context).inflate(R.layout.layout_web_game_recongnizer,this)
        visibility = GONE
        isRight = true
        webHight = (AppGlobals.getScreenLongSide(context)/2).toFloat()
        myHandler = ViewWeakHandler(this)
        lastX = left.toFloat()
        lastY = top.toFloat()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Asks ancestors not to intercept this gesture, so a scrolling parent cannot take over a
        // drag or a hold once it has started.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The mic panel starts expanded for 2 seconds only while showGameVoiceTurnText is 0; the value
     * is then set to 1, so later calls start collapsed.
     */
    fun initView(webHight:Float){
        this.webHight = webHight
        isRight = true
        visibility = View.VISIBLE
        if(AppConfig.getInstance().showGameVoiceTurnText == 0){
            isShowMic = true
            toEdge(isRight,isShowMic)
            // The lambda reads isRight when it runs, so the collapse applies to whichever side the
            // view is on after 2 seconds.
            postDelayed({
                isShowMic = false
                toEdge(isRight,isShowMic)
            }, 2000)

            AppConfig.getInstance().showGameVoiceTurnText = 1
        }else{
            isShowMic = false
            toEdge(isRight,isShowMic)
        }
        setOnTouchListener(this)
        // The icons share this touch listener. Because onTouch always returns true, their click
        // listeners run only through performClick in ACTION_UP.
        findViewById<ImageView>(R.id.rightIcon).setOnTouchListener(this)
        findViewById<ImageView>(R.id.leftIcon).setOnTouchListener(this)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {


        event?.run {
            when (this.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = this.rawX
                    downY = this.rawY
                    isListen = false
                    moveY = 0f
                    myHandler.sendEmptyMessageDelayed(MESSAGE_LONG_PRESS, 1000)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Target translation is the position after the last drag plus the raw finger
                    // delta. Example: lastY 100, downY 800 and rawY 900 give offsetY 200.
                    val offsetY =   lastY + (this.rawY - downY )
                    val offsetX =  lastX + (this.rawX -downX )
                    if(isListen == false){
                        // Compares the target with the translation already applied; a gap beyond
                        // 10 px treats the gesture as a drag and drops the pending long press.
                        if (abs(offsetY - translationY) > 10 || abs(offsetX - translationX) > 10) {
                            myHandler?.removeMessages(MESSAGE_LONG_PRESS)
                        }
                        // Applies the horizontal target only if three conditions hold. The target
                        // must not exceed the screen's short side minus the width, for example
                        // 1080 - 180 = 900. The view must not already be past the left edge while
                        // moving left. translationX must not already be at or beyond 0, the
                        // right-snap position, while moving right.
                        if(offsetX <= (AppGlobals.getScreenShortSide(context)-width)
                            && !(this@WebGameRecongnizerView.x < 0 && this.rawX - downX < 0 ) && !(translationX >= 0 && this.rawX - downX > 0)){
                            setTranslationX( offsetX)
                        }

                        // With webHight 1200 and height 200, |offsetY| must stay under 500, so an
                        // offsetY of 200 is applied and one of 600 is ignored.
                        if(
                            Math.abs(offsetY) < ((webHight-height)/2)){
                            setTranslationY(offsetY)
                        }
                    }else{
                        // Report the first move and every move that crosses to the other side of the origin
                        if( moveY==0f || (this.y > 0 && moveY < 0) || (this.y <= 0 && moveY > 0)){
                            eventMoveCallBack?.invoke(event.y)
                        }
                        // Here this is the MotionEvent, so moveY holds the pointer's y relative to
                        // the touched view. A sign change means the finger crossed that view's top
                        // edge.
                        moveY = this.y
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    // A cancel during a hold reports ACTION_UP like a release, so the listener
                    // always sees the hold end.
                    myHandler.removeMessages(MESSAGE_LONG_PRESS)
                    if (isListen) {
                        isListen = false
                        eventCallBack?.invoke(MotionEvent.ACTION_UP)
                        startListen(false)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val configuration = ViewConfiguration.get(context)
                    val touchSlop = configuration.scaledTouchSlop
                    // Snap: a release on the right half of the display animates translationX to 0,
                    // the laid-out position; otherwise it animates to -left, which puts x at 0.
                    // Example: left 900 gives translationX -900. lastX takes the target at once,
                    // before the 200 ms animation ends, so the next drag starts from the final
                    // position.
                    if(!isListen) {
                        if(rawX> context.resources.displayMetrics.widthPixels/2){

                            startTranslationAnimator(0f)
                            toEdge(true,isShowMic)
                            lastX = 0f
                        }else{
                            startTranslationAnimator(-left.toFloat())
                            toEdge(false,isShowMic)
                            lastX = -left.toFloat()
                        }
                        // Only the horizontal axis snaps; lastY keeps the vertical position as
                        // dragged.
                        lastY = translationY.toFloat()
                        myHandler?.removeMessages(MESSAGE_LONG_PRESS)
                    }else{
                        // isListen stays true until the next down, which also blocks the tap check
                        // below.
                        eventCallBack?.invoke(action)
                        startListen(false)

                    }

                    // A release within the system touch slop of the down point, with no long
                    // press, counts as a tap and runs the touched view's click listener, such as
                    // the icon listeners set by toEdge.
                    if (abs(rawX - downX) < touchSlop && abs(
                            rawY - downY
                        ) < touchSlop&&v!=null&&!isListen) {
                        v.performClick()
                    }


                }


            }
        }
        return true
    }

    /**
     * Switches the children between the listening look and the normal look. Listening shows both
     * mic rings, hides the icons and fills micBg and bgView with c_00FFFFFF. The normal branch
     * calls toEdge to restore icon visibility for the current side and panel state.
     */
    private fun startListen(isStart:Boolean){
        if(isStart){
            findViewById<RoundTextView>(R.id.smallMicBg)?.visibility  = VISIBLE
            findViewById<RoundTextView>(R.id.bigMicBg)?.visibility  = VISIBLE
            // On the right side rightIcon keeps its space (INVISIBLE); on the left side it leaves
            // the layout (GONE).
            if(isRight) findViewById<ImageView>(R.id.rightIcon).visibility = View.INVISIBLE
            else findViewById<ImageView>(R.id.rightIcon).visibility = View.GONE
            findViewById<ImageView>(R.id.leftIcon).visibility =View.INVISIBLE
            findViewById<RoundTextView>(R.id.micBg).delegate.setSolidColor(
                ContextCompat.getColor(context, R.color.c_00FFFFFF))
            findViewById<RoundTextView>(R.id.bgView).delegate.setSolidColor(
                ContextCompat.getColor(context, R.color.c_00FFFFFF))

        }else{
            findViewById<RoundTextView>(R.id.smallMicBg)?.visibility  = GONE
            findViewById<RoundTextView>(R.id.bigMicBg)?.visibility  = GONE
            toEdge(isRight,isShowMic)
            findViewById<RoundTextView>(R.id.micBg).delegate.setSolidColor(
                ContextCompat.getColor(context, R.color.color_black_80000000))
            findViewById<RoundTextView>(R.id.bgView).delegate.setSolidColor(
                ContextCompat.getColor(context, R.color.color_black_80000000))
        }
    }

    /**
     * Records side and panel state, then styles bgView, micBg and the icons. On the right side,
     * the collapsed state shows leftIcon and rounds bgView only on its left corners, while the
     * expanded state shows rightIcon and rounds all four. The left side mirrors this. Each call
     * replaces the icons' click listeners, so they always act for the side just applied.
     */
    private fun toEdge(isRight:Boolean,isShowMic:Boolean){
        this.isRight = isRight
        this.isShowMic = isShowMic
        findViewById<RoundTextView>(R.id.micBg).visibility = if(isShowMic) VISIBLE else GONE
        if(isRight){
            if(isShowMic){
                findViewById<ImageView>(R.id.leftIcon).visibility = View.GONE
                findViewById<ImageView>(R.id.rightIcon).visibility = View.VISIBLE
                findViewById<RoundTextView>(R.id.bgView).delegate.topLeftRadius = dpToPx(context,6)
                findViewById<RoundTextView>(R.id.bgView).delegate.topRightRadius = dpToPx(context,6)

                findViewById<RoundTextView>(R.id.bgView).delegate.bottomLeftRadius = dpToPx(context,6)
                findViewById<RoundTextView>(R.id.bgView).delegate.bottomRightRadius = dpToPx(context,6)
            }else{
                findViewById<ImageView>(R.id.leftIcon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.rightIcon).visibility = View.GONE
                findViewById<RoundTextView>(R.id.bgView).delegate.topLeftRadius = dpToPx(context,6)
                findViewById<RoundTextView>(R.id.bgView).delegate.topRightRadius = dpToPx(context,0)

                findViewById<RoundTextView>(R.id.bgView).delegate.bottomLeftRadius = dpToPx(context,6)
                findViewById<RoundTextView>(R.id.bgView).delegate.bottomRightRadius = dpToPx(context,0)
            }
            // On the right side, rightIcon collapses the panel and leftIcon expands it; neither
            // listener changes the translation.
            findViewById<ImageView>(R.id.rightIcon).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    findViewById<ImageView>(R.id.leftIcon).visibility = View.VISIBLE
                    this@WebGameRecongnizerView.isShowMic = false
                    findViewById<RoundTextView>(R.id.micBg).visibility =  GONE
                    findViewById<ImageView>(R.id.rightIcon).visibility = View.GONE
                    findViewById<RoundTextView>(R.id.bgView).delegate.topLeftRadius = dpToPx(context,6)
                    findViewById<RoundTextView>(R.id.bgView).delegate.topRightRadius = dpToPx(context,0)
                    findViewById<RoundTextView>(R.id.bgView).delegate.bottomLeftRadius = dpToPx(context,6)
                    findViewById<RoundTextView>(R.id.bgView).delegate.bottomRightRadius = dpToPx(context,0)

                }
            })
            findViewById<ImageView>(R.id.leftIcon).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    findViewById<ImageView>(R.id.rightIcon).visibility = View.VISIBLE
                    findViewById<RoundTextView>(R.id.micBg).visibility =  VISIBLE
                    this@WebGameRecongnizerView.isShowMic = true
                    findViewById<RoundTextView>(R.id.bgView).delegate.topLeftRadius = dpToPx(context,6)
                    findViewById<RoundTextView>(R.id.bgView).delegate.topRightRadius = dpToPx(context,6)
                    findViewById<RoundTextView>(R.id.bgView).delegate.bottomLeftRadius = dpToPx(context,6)
                    findViewById<RoundTextView>(R.id.bgView).delegate.bottomRightRadius = dpToPx(context,6)

                    findViewById<ImageView>(R.id.leftIcon).visibility = View.GONE

                }
            })


            // On the right side, micBg is rounded only on its left corners.
            findViewById<RoundTextView>(R.id.micBg).delegate.topLeftRadius = dpToPx(context,6)
            findViewById<RoundTextView>(R.id.micBg).delegate.topRightRadius = dpToPx(context,0)
            findViewById<RoundTextView>(R.id.micBg).delegate.bottomLeftRadius = dpToPx(context,6)
            findViewById<RoundTextView>(R.id.micBg).delegate.bottomRightRadius = dpToPx(context,0)
        }else{
            if(isShowMic){
                findViewById<ImageView>(R.id.leftIcon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.rightIcon).visibility = View.GONE
                findViewById<RoundTextView>(R.id.bgView).delegate.topLeftRadius = dpToPx(context,6)
                findViewById<RoundTextView>(R.id.bgView).delegate.topRightRadius = dpToPx(context,6)

                findViewById<RoundTextView>(R.id.bgView).delegate.bottomLeftRadius = dpToPx(context,6)
                findViewById<RoundTextView>(R.id.bgView).delegate.bottomRightRadius = dpToPx(context,6)
            }else{
                findViewById<ImageView>(R.id.leftIcon).visibility = View.GONE
                findViewById<ImageView>(R.id.rightIcon).visibility = View.VISIBLE
                findViewById<RoundTextView>(R.id.bgView).delegate.topLeftRadius = dpToPx(context,0)
                findViewById<RoundTextView>(R.id.bgView).delegate.topRightRadius = dpToPx(context,6)

                findViewById<RoundTextView>(R.id.bgView).delegate.bottomLeftRadius = dpToPx(context,0)
                findViewById<RoundTextView>(R.id.bgView).delegate.bottomRightRadius = dpToPx(context,6)
            }
            // On the left side the icon roles swap: rightIcon expands and leftIcon collapses.
            // After 100 ms each listener re-snaps translationX to -left, reading left at that
            // moment, and updates lastX to match.
            findViewById<ImageView>(R.id.rightIcon).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    findViewById<ImageView>(R.id.leftIcon).visibility = View.VISIBLE
                    findViewById<RoundTextView>(R.id.micBg).visibility = VISIBLE
                    this@WebGameRecongnizerView.isShowMic = true
                    findViewById<ImageView>(R.id.rightIcon).visibility = View.GONE
                    findViewById<RoundTextView>(R.id.bgView).delegate.topLeftRadius = dpToPx(context,6)
                    findViewById<RoundTextView>(R.id.bgView).delegate.topRightRadius = dpToPx(context,6)
                    findViewById<RoundTextView>(R.id.bgView).delegate.bottomLeftRadius = dpToPx(context,6)
                    findViewById<RoundTextView>(R.id.bgView).delegate.bottomRightRadius = dpToPx(context,6)
                    postDelayed({
                        startTranslationAnimator(-left.toFloat())
                        lastX=(-left).toFloat()
                    }, 100)

                }
            })
            findViewById<ImageView>(R.id.leftIcon).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    findViewById<ImageView>(R.id.rightIcon).visibility = View.VISIBLE
                    findViewById<RoundTextView>(R.id.micBg).visibility =  GONE
                    this@WebGameRecongnizerView.isShowMic = false
                    findViewById<ImageView>(R.id.leftIcon).visibility = View.GONE
                    findViewById<RoundTextView>(R.id.bgView).delegate.topLeftRadius = dpToPx(context,0)
                    findViewById<RoundTextView>(R.id.bgView).delegate.topRightRadius = dpToPx(context,6)
                    findViewById<RoundTextView>(R.id.bgView).delegate.bottomLeftRadius = dpToPx(context,0)
                    findViewById<RoundTextView>(R.id.bgView).delegate.bottomRightRadius = dpToPx(context,6)
                    postDelayed({
                        startTranslationAnimator(-left.toFloat())
                        lastX=(-left).toFloat()
                    }, 100)
                }
            })


            findViewById<RoundTextView>(R.id.micBg).delegate.topLeftRadius = dpToPx(context,0)
            findViewById<RoundTextView>(R.id.micBg).delegate.topRightRadius = dpToPx(context,6)
            findViewById<RoundTextView>(R.id.micBg).delegate.bottomLeftRadius = dpToPx(context,0)
            findViewById<RoundTextView>(R.id.micBg).delegate.bottomRightRadius = dpToPx(context,6)
        }

    }

    /**
     * Animates translationX once over 200 ms, from its current value to toX. It leaves lastX
     * alone, so callers must set it themselves.
     */
    private fun startTranslationAnimator(toX:Float){
        val translationAnimation = ObjectAnimator.ofFloat(this, "translationX", *floatArrayOf(translationX.toFloat(),toX))
        translationAnimation.duration = 200
        translationAnimation.repeatCount = 0
        translationAnimation.start()
    }
}
