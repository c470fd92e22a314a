/*
 * Routes taps on the follow icon to Pk3v3UserLayout.doUnAttTask for the given bean, dropping taps
 * that ClickGuard reports as too fast.
 */
package velnelio.m55lp.xizjl.view

import android.view.View

import app.util.ClickGuard

import velnelio.m55lp.xizjl.bean.MBLive3V3ListBean

class FollowClickListener(
    private val bean: MBLive3V3ListBean?,
    private val layout: Pk3v3UserLayout,
    private val bean_: MBLive3V3ListBean?
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!ClickGuard.isFastClick()) {
            layout.doUnAttTask(bean, v)
        }
    }
}
