/*
 * Bottom-sheet dialog offering camera, photo album or cancel. A tap reports the choice through
 * clickUnit (1 for camera, 2 for album) and then dismisses; cancel only dismisses. The camera row
 * is shown only when showCamera is true at initView time, and show and dismiss act only on a live
 * Activity context.
 */
package velnelio.m55lp.xizjl.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

class  PictureSelectorDialog(
    val mContext: Context,
    var showCamera:Boolean = false,
    val clickUnit: ((index:Int) -> Unit)? = null
):BaseDialog(mContext) {
    override fun getContentView(): Int {
        return R.layout.dialog_video_cover
    }

    override fun isBottom(): Boolean {
        return true
    }

    override fun isBottomPop(): Boolean {
        return true
    }

    /**
     * Runs only while the host Activity is neither finishing nor destroyed; with a non-Activity
     * mContext the call does nothing.
     */
    override fun dismiss() {
        if (mContext is Activity && !(mContext as Activity).isFinishing && !(mContext as Activity).isDestroyed) {
            super.dismiss()
        }
    }

    override fun initView() {
        super.initView()

        findViewById<TextView>(R.id.toCamera)?.let {
            setVisibleOrGone(
                it,showCamera
            )
        }
        findViewById<TextView>(R.id.toCamera)?.setOnClickListener (object: View.OnClickListener {
            override fun onClick(v: View) {
                // The callback runs before dismiss, so it still fires when dismiss is skipped for
                // a finishing Activity.
                clickUnit?.invoke(1)
                dismiss()
            }
        })

        findViewById<TextView>(R.id.fromPhotoAlbumTv)?.setOnClickListener (object: View.OnClickListener {
            override fun onClick(v: View) {
                clickUnit?.invoke(2)
                dismiss()
            }
        })

        findViewById<TextView>(R.id.cancelTv)?.setOnClickListener (object: View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
    }

    override fun show() {
        if (mContext is Activity && !(mContext as Activity).isFinishing && !(mContext as Activity).isDestroyed) {
            super.show()
        }
    }

}
