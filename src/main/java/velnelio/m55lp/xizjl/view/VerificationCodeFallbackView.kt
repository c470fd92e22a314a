/*
 * A small text label that asks for tips over HTTP as soon as it is built and keeps the returned
 * text and voice_status. It then passes both to a VerificationCodeFallbackDialog when asked to
 * show one. If the dialog is shown before the fetch callback runs, voice_status is still null and
 * no content is set.
 */
package velnelio.m55lp.xizjl.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import velnelio.m55lp.xizjl.R
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.view.dialog.VerificationCodeFallbackDialog

class VerificationCodeFallbackView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null) : AppCompatTextView(context,attrs){

    private var content : String? =null
    private var voice_status:Int? = null
    init {
        initStyle()
        initData()
    }

    private fun initData() {
        HttpHelper.getInstance().fetchTips {
            // A null tips value becomes an empty string, which the show method then treats as
            // having no content.
            this.content = it.tips?:""
            this.voice_status = it.voice_status
        };
    }

    private fun initStyle() {
        text = "收不到验证码？"
        textSize = 12f
        setPadding(5, 5, 5, 5)
        setTextColor(resources.getColor(R.color.color_ff567b))
    }

    fun showVerificationCodeFallbackDialog(activity: Activity, key:String, sendCode: (() -> Unit) -> Unit){
        // sendCode is passed straight through, so the dialog decides when to call it and with what
        // callback.
        VerificationCodeFallbackDialog(activity, key,voice_status,sendCode).run {
            show()
            if (!content.isNullOrEmpty())setContent(content!!)

        }
    }

}
