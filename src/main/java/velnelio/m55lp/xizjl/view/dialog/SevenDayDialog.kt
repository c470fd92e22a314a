/*
 * Shows a centered image dialog with three clickable views, all handled by the dialog itself as
 * their click listener, registered in initDatas. Tapping the image or the bottom button runs the
 * onClick callback and then dismisses. The close icon only dismisses.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView

import velnelio.m55lp.xizjl.R

class SevenDayDialog(context: Context, val onClick: () -> Unit) : BaseDialog(context),
    View.OnClickListener {

    companion object {

        const val TAG = "SevenDayDialog"

        const val PIC_URL =
            "https://img0.img.example/public/activity/2023/limitWatch/public-chat.png"
    }


    override fun initDatas() {
        super.initDatas()
        findViewById<ImageView>(R.id.iv_dialog_img).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_seven_day_close).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_dialog_bottom_btn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or any other id matches no branch, so nothing happens.
        when (v?.id) {
            R.id.iv_dialog_img, R.id.iv_dialog_bottom_btn -> {
                // The callback runs before dismiss, while the dialog is still showing.
                onClick()
                dismiss()
            }
            R.id.iv_seven_day_close -> {
                dismiss()
            }

        }
    }

    override fun getContentView(): Int = R.layout.layout_dialog_img

    override fun isCenter(): Boolean = true
}
