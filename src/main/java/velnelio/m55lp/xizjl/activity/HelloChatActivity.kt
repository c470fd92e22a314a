/*
 * Hosts a TencentChatFragment in R.id.fl_chat_container. start wraps a caller's Bundle in the
 * Intent, and initViews hands that Bundle to the fragment as its arguments. Tapping the root
 * layout closes the screen with no exit animation.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import lib.statusbar.util.StatusBarHelper
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.fragment.tencentim.TencentChatFragment

class HelloChatActivity : BaseActivity() {


    companion object {
        fun start(context: Context, bundle: Bundle) {
            val starter = Intent(context, HelloChatActivity::class.java).apply {
                putExtra("bundle", bundle)
            }
            context.startActivity(starter)
        }
    }


    override fun setContentView() {
        setContentView(R.layout.activity_hello_chat)
        StatusBarHelper.applyStatusBarColor(this, null)
        StatusBarHelper.applyStatusBarPadding(this)
    }

    override fun initViews() {
        super.initViews()
        // The fragment is built through reflection, which needs a public no-argument constructor;
        // without one, newInstance throws instead of returning null.
        val fragment: TencentChatFragment? = TencentChatFragment::class.java.newInstance()
        setActivityFinishListener(fragment!!)
        // The arguments are set before the fragment is committed, so the fragment can read them
        // when it is created.
        fragment!!.arguments = intent.getBundleExtra("bundle")
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_chat_container, fragment!!)
            .commitAllowingStateLoss()
        findViewById<ConstraintLayout>(R.id.cl_chat_root).setOnClickListener {
            // overridePendingTransition(0, 0) right after finish removes the exit animation.
            finish()
            overridePendingTransition(0, 0)
        }


    }
}
