/*
 * Opens a share dialog for the fragment's data, skipping rapid repeat clicks, and passes the
 * chosen type back to dynamicShare.
 */
package velnelio.m55lp.xizjl.fragment

import android.view.View
import velnelio.m55lp.xizjl.view.DynamicShareDialog
import app.util.ClickGuard

class ShareClickListener(private val fragment: DynamicDetailNewFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick()) return

        val context = fragment.context
        val data = fragment.data

        // Requires an attached fragment and data with info. The info's uid is given to the dialog.
        if (context != null && data?.info != null) {
            DynamicShareDialog(context, data.info!!.uid, { type: String ->
                fragment.dynamicShare(
                    context,
                    data,
                    type
                )
            }).show()
        }
    }
}
