/*
 * Confirmation dialog for ending the PK preparation stage: its confirm button closes the dialog
 * and asks HttpHelper to stop preparing, tagging the request with this class. A reply code of 200
 * runs the stopPreparePk callback, while any other code or a null code shows msg as a toast.
 * setTime and setTitle write into views of the layout.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.widget.TextView

import app.util.ToastUtil3

import velnelio.m55lp.xizjl.R
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class PkPerpareStopSureDialog(val mContext: Context) : BaseDialog(mContext) {
    override fun initEvents() {
        super.initEvents()
        findViewById<RoundTextView>(R.id.cancelbt).setOnClickListener({
            dismiss()
        })

        findViewById<RoundTextView>(R.id.surebt).setOnClickListener({
            // dismiss runs first, so its cancelRequest for this class tag comes before the stop
            // request is sent rather than after.
            dismiss()

            HttpHelper.getInstance().run {
                stopPreparePk(PkPerpareStopSureDialog::class.java) { code, msg ->
                    if (code == null || code != 200) {
                        ToastUtil3.showShort(msg)

                    } else {
                        stopPreparePk?.invoke()
                    }
                }
            }
        })
    }

    override fun dismiss() {
        if (mContext is Activity && !mContext.isFinishing) {
        super.dismiss()
        }
        // Requests tagged with this class are cancelled even when the Activity check above skips
        // closing the window.
        HttpHelper.getInstance().cancelRequest(PkPerpareStopSureDialog::class.java)
    }

    override fun show() {
        if (mContext is Activity && !mContext.isFinishing) {
            super.show()
        }
    }

    /**
     * Called only on a 200 reply; if left null, a successful stop has no further effect here.
     */
    var stopPreparePk: (() -> Unit)? = null

    override fun getContentView() = R.layout.dialog_pk_perpare_stop_sure

    override fun setDialogWith(): Float = 0.72f


    public fun setTime(time: String) {
        // setTime("05:00") shows "准备时间：05:00"; if the view is not found the text is left as it
        // was.
        findViewById<TextView>(R.id.pkStopSureTime)?.text = "准备时间：" + time
    }

    fun setTitle(titleStr: String) {
        findViewById<TextView>(R.id.title)?.text = titleStr
    }
}
