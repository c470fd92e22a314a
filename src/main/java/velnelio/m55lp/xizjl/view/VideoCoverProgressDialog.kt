/*
 * A bottom dialog offering a photo-album option and a cancel option. Choosing the album runs the
 * optional callback and then closes the dialog, while cancel only closes it.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.widget.TextView
import java.net.MalformedURLException
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

class VideoCoverProgressDialog(context: Context, val clickUnit: (() -> Unit)? = null) : BaseDialog(context) {

    override fun getContentView(): Int {
        return R.layout.dialog_video_cover_progress
    }

    override fun isBottom(): Boolean =
        true

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        // The !! calls throw NullPointerException if dialog_video_cover_progress lacks either id.
        findViewById<TextView>(R.id.fromPhotoAlbumTv)!!.setOnClickListener {
            clickUnit?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.cancelTv)!!.setOnClickListener {
            dismiss()
        }
    }
}
