/*
 * Shows SelectCityAnchorFragment inside a frame sized to the full screen width and a fixed
 * fraction of the screen height. startActivity launches it without extras.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.fragment.SelectCityAnchorFragment
import velnelio.m55lp.xizjl.view.getScreenHeight
import velnelio.m55lp.xizjl.view.getScreenWidth

class DynamicSelectedCityActivity : BaseActivity() {
    companion object {
        const val FRAGMENT_TAG = "dynamic_selected_city"
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, DynamicSelectedCityActivity::class.java))
        }
    }
    override fun setContentView() {
        setContentView(R.layout.activity_dynamic_selected_city)
    }

    override fun initViews() {
        super.initViews()
        // The resize is posted so that it runs after the frame has been attached. The height is
        // truncated to an int, so a 2000 px screen gives 0.816 × 2000 = 1632 px.
        findViewById<FrameLayout>(R.id.frameLayoutDynamic).post(Runnable {
            val view = findViewById<FrameLayout>(R.id.frameLayoutDynamic)
            val params = view.layoutParams
            params.width = getScreenWidth(this)
            val ratio = 0.816
            params.height = (ratio * getScreenHeight(this)).toInt()
            view.layoutParams = params
        })
        val fragment = SelectCityAnchorFragment()
        // The fragment is tagged with FRAGMENT_TAG so that findFragmentByTag can find it later.
        supportFragmentManager.beginTransaction().replace(
            R.id.frameLayoutDynamic,
            fragment,
            FRAGMENT_TAG
        ).commit()
    }


}
