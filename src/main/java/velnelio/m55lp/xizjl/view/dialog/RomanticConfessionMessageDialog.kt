/*
 * Shows the outcome of a confession. initDatas writes message into tvConfessDialog and keeps the
 * layout's text when message is null. It picks the sugar-obtained or not-obtained background from
 * isSucceed.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import velnelio.m55lp.xizjl.R
import kotlinx.android.synthetic.main.dialog_romantic_confession_message.*

class RomanticConfessionMessageDialog(
    context: Context,
    val isSucceed: Boolean,
    val message: String?
) : BaseDialog(context) {

    override fun getContentView(): Int {
        return R.layout.dialog_romantic_confession_message
    }

    override fun initDatas() {
        super.initDatas()

        message?.let{
            tvConfessDialog.text = it
        }
        if (isSucceed) ivConfessionDialogBg.setImageResource(R.drawable.confess_obtain_sugar)
        else ivConfessionDialogBg.setImageResource(R.drawable.confess_un_obtain_sugar)

    }


}
