/*
 * Shows the dialog_open_screen_look_all layout in a BaseDialog and keeps the context and a
 * Recommend list as properties.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.Recommend

class OpenScreenLookAllDialog(val mContext: Context, val data: List<Recommend>) : BaseDialog(mContext) {

    override fun getContentView(): Int {
        return R.layout.dialog_open_screen_look_all
    }

}
