/*
 * Shows one privilege's name, image and message in a full-width dialog built on BaseDialog, which
 * inflates dialog_vip_privilege_info. initView fills the views from privilegeInfo and wires the
 * confirm button to close the dialog.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.VipPrivilegeInfo
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class VipPrivilegeInfoDialog(val mContext: Context, val privilegeInfo: VipPrivilegeInfo):BaseDialog(mContext) {
    companion object {
        fun create(context: Context, privilegeInfo: VipPrivilegeInfo): VipPrivilegeInfoDialog{
            return VipPrivilegeInfoDialog(context, privilegeInfo)
        }
    }
    override fun getContentView(): Int {
        return R.layout.dialog_vip_privilege_info
    }

    override fun widthIsMathParent(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()

        viewFinder<TextView>(R.id.vip_privilege_name).text = privilegeInfo.name
        ImageLoader.loadSimpleCache(context, privilegeInfo.background, viewFinder<ImageView>(R.id.vip_privilege_iv))
        viewFinder<TextView>(R.id.vip_privilege_content).text = privilegeInfo.message
        // The line count is read after a 100ms delay because it is known only once the text has
        // been laid out; text longer than two lines becomes left-aligned, while shorter text keeps
        // the layout's gravity.
        viewFinder<TextView>(R.id.vip_privilege_content).postDelayed({
            if(viewFinder<TextView>(R.id.vip_privilege_content).lineCount > 2){
                viewFinder<TextView>(R.id.vip_privilege_content).gravity = Gravity.LEFT
            }
        }, 100)

        viewFinder<RoundTextView>(R.id.vip_privilege_sure).setOnClickListener {
            // The dialog is dismissed only when its context is an Activity that is not finishing;
            // otherwise the click is ignored.
            if (mContext !is Activity || mContext.isFinishing){
                return@setOnClickListener
            }
            dismiss()
        }
    }
}
