/*
 * Hosts any Fragment, given by its Class as a Serializable extra, in a container that slides in
 * from the bottom and can cover only part of the screen. The first launcher sets isFull as a
 * boolean and passes a height ratio; the second passes isFull as an int and no ratio. initViews
 * reads isFull with getIntExtra, which returns the default 0 for a boolean value, so the first
 * launcher always gets the dialog-style layout sized by heightRadio. A broadcast with action
 * "action_show_gift2" closes the activity, and back presses are first offered to
 * ActivityUtils.isBackHandled.
 */
package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.util.ActivityUtils
import app.util.getScreenHeight
import java.io.Serializable
import velnelio.m55lp.xizjl.R

class GiftPictorialBookActivity : BaseActivity() {

    companion object {
        /**
         * 跳转到具体的页面
         * @param className 跳转到
         */
        fun startActivity(
            context: Context?, className: Serializable,
            bundle: Bundle?, heightRadio: Float = 0.685f
        ) {
            // The default heightRadio of 0.685 sizes the container to 68.5% of screen height, e.g.
            // a 2000 px screen gives 1370 px.
            val intent = Intent(context, GiftPictorialBookActivity::class.java)
            intent.putExtra("className", className)
            intent.putExtra("isFull", false)
            intent.putExtra("heightRadio", heightRadio)
            intent.putExtra("bundle", bundle)
            if (context != null) {
                // The context must be an Activity, since it is cast to one to set the enter
                // transition.
                context.startActivity(intent)
                (context as Activity).overridePendingTransition(
                    R.anim.activity_games_bottom_in,
                    R.anim.activity_games_bottom_out
                )
            }
        }

        /**
         * 跳转到具体的页面
         * @param isFull 是否填充全部屏幕，1 代表全屏
         * @param className 跳转到
         */
        fun startActivity(
            context: Context?,
            className: Serializable,
            bundle: Bundle?, isFull: Int
        ) {
            val intent = Intent(context, GiftPictorialBookActivity::class.java)
            intent.putExtra("className", className)
            // Any nonzero isFull skips the dialog-style sizing; with no heightRadio extra,
            // initViews would fall back to 0.685.
            intent.putExtra("isFull", isFull)
            intent.putExtra("bundle", bundle)
            if (context != null) {
                context.startActivity(intent)
                (context as Activity).overridePendingTransition(
                    R.anim.activity_games_bottom_in,
                    R.anim.activity_games_bottom_out
                )
            }
        }
    }


    /**
     * A non-positive ratio keeps the current height; reassigning layoutParams makes the container
     * lay out again.
     */
    private fun setFrameLayoutParams(heightRadio: Float) {
        val layout = findViewById<FrameLayout>(R.id.gift_pictorial_book_container)
        val params2 = layout.layoutParams as ConstraintLayout.LayoutParams
        if (heightRadio > 0) {
            params2.height = (getScreenHeight() * heightRadio).toInt()
        }
        findViewById<FrameLayout>(R.id.gift_pictorial_book_container).layoutParams = params2
    }

    /**
     * The exit plays the same bottom animations as the launch.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.activity_games_bottom_in,
            R.anim.activity_games_bottom_out
        )
    }

    override fun setContentView() {
        setContentView(R.layout.activity_gift_pictorial_book)
    }

    override fun registerReceiver(): Boolean {
        return true
    }

    override fun initViews() {
        super.initViews()
        val isFull = intent.getIntExtra("isFull", 0)
        val heightRadio = intent.getFloatExtra("heightRadio", 0.685f)
        if (isFull == 0) {
            // A value of -1 is MATCH_PARENT, so the window fills the screen in both directions and
            // only the container is shortened.
            window?.setLayout(-1, -1)
            setTheme(R.style.dialog_activity_style2)
            setFrameLayoutParams(heightRadio)
        }
        // Tapping view_gift_pictorial goes through onBackPressed, so the hosted fragment can still
        // consume it.
        findViewById<View>(R.id.view_gift_pictorial).setOnClickListener { onBackPressed() }
        val className = intent.getSerializableExtra("className")
        if (className != null) {
            // The first fragment is not put on the back stack, so back closes the activity instead
            // of leaving the container empty.
            replaceFragment(
                className, intent.getBundleExtra("bundle"), false
            )
        }
    }

    override fun onBackPressed() {
        // When isBackHandled returns true the activity stays open.
        if (!ActivityUtils.isBackHandled(this)) {
            super.onBackPressed()
        }
    }

    override fun onReceive(action: String?, type: Int, bundle: Bundle?) {
        super.onReceive(action, type, bundle)
        if (TextUtils.equals(action, "action_show_gift2")) {
            try {
                // Skips finish if the activity is already finishing or destroyed; any exception is
                // ignored.
                if (!isFinishing && !isDestroyed) {
                    finish()
                }
            } catch (_: Exception) {
            }
        }
    }

    fun replaceFragment(
        className: Serializable,
        args: Bundle?,
        needAddToBackStack: Boolean
    ) {
        try {
            // className must be a Class with a public no-argument constructor; otherwise the cast
            // or newInstance throws, the catch block ignores the error, and nothing is shown. A
            // class that is not a Fragment is instantiated but never shown.
            val fragmentClass: Class<*> = className as Class<*>
            val fragment = fragmentClass.newInstance()
            if (fragment is Fragment) {
                fragment.arguments = args
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.act_open_enter, R.anim.act_open_exit,
                    R.anim.act_close_enter, R.anim.act_close_exit
                )
                transaction.replace(R.id.gift_pictorial_book_container, (fragment))
                if (needAddToBackStack) {
                    transaction.addToBackStack(fragmentClass.simpleName)
                }
                // commitAllowingStateLoss does not throw after the state is saved, but the change
                // may then be lost if the activity is recreated.
                transaction.commitAllowingStateLoss()
                if (args != null) {
                    // A positive "heightRadio" in the arguments resizes the container after the
                    // swap, even in full-screen mode.
                    val heightRadio = args.getFloat("heightRadio", 0f)
                    if (heightRadio > 0) {
                        setFrameLayoutParams(heightRadio)
                    }
                }
            }
        } catch (e: Throwable) {

        }
    }

    override fun setBroadcastFilter(filter: IntentFilter?) {
        super.setBroadcastFilter(filter)
        // Adds the action that onReceive checks to close the activity.
        filter?.addAction("action_show_gift2")
    }

}
