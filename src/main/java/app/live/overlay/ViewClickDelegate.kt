/*
 * The default onClick passes the view to onValidClick only when it is non-null and its
 * isClickAllowed returns true.
 */
package app.live.overlay

import android.view.View
import velnelio.m55lp.xizjl.view.isClickAllowed

/**
 *
 * Description:点击代理，仅在允许点击时回调 onValidClick
 */
interface ViewClickDelegate : View.OnClickListener {
    override fun onClick(v: View?) {
        if (v != null && v.isClickAllowed()) {
            onValidClick(v)
        }
    }

    fun onValidClick(v: View)

}
