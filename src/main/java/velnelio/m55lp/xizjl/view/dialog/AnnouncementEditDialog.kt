/*
 * A bottom dialog for editing a topic text, prefilled from title and content. Save and Send share
 * next, which rejects blank text, passes the button's type code and the text to saveOrSendClick,
 * and then dismisses the dialog. updateTitleContent refills the same views on a dialog that is
 * already built.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.util.Pair
import android.widget.EditText
import android.widget.TextView
import app.util.LogUtil
import app.util.ToastUtil2
import velnelio.m55lp.xizjl.R

class AnnouncementEditDialog(context: Context, val title: String?, val content:String?) : BaseDialog(context) {
    companion object {
        /**
         * These codes are the first argument of saveOrSendClick and tell the caller which button
         * was tapped.
         */
        const val ANNOUNCEMENT_SAVE = 0
        const val ANNOUNCEMENT_SEND = 1
    }

    /**
     * If this is null, a valid tap still dismisses the dialog and the text is dropped.
     */
    var saveOrSendClick: ((Int, String) -> Unit)? = null

    override fun getContentView(): Int = R.layout.dialog_announcement_edit

    override fun isBottom(): Boolean = true

    override fun initView() {
        super.initView()
        LogUtil.d("TheAnnouncementTitle :","title : ${title}, content : ${content}")
        findViewById<TextView>(R.id.tvInfo)?.text = title?: "输入话题"
        // Blank content shows only the hint, so no whitespace is put in the field.
        if (!content.isNullOrBlank()) {
            findViewById<EditText>(R.id.etContent)?.setText(content)
        }else{
            findViewById<EditText>(R.id.etContent)?.hint = "输入话题"
        }

        // Places the cursor after the last character, or at 0 when the field is empty.
        findViewById<EditText>(R.id.etContent).setSelection(findViewById<EditText>(R.id.etContent)?.text?.toString()?.length ?: 0)

        findViewById<TextView>(R.id.tvSave).setOnClickListener {
            next(ANNOUNCEMENT_SAVE)
        }
        findViewById<TextView>(R.id.tvSend).setOnClickListener {
            next(ANNOUNCEMENT_SEND)
        }
    }

    private fun next(type: Int) {
        val newContent = findViewById<EditText>(R.id.etContent)?.text?.toString()
        // Text that is only whitespace counts as empty, so the toast appears and the dialog stays
        // open.
        if (newContent.isNullOrBlank()) {
            ToastUtil2.show("您输入的内容为空喔！")
            return
        }
        saveOrSendClick?.invoke(type,newContent)
        dismiss()
    }

    /**
     * first is the title and second is the content. When the content is blank only the hint
     * changes, so any text already in the field stays.
     */
    fun updateTitleContent(pair: Pair<String?, String?>){
        LogUtil.d("TheAnnouncementTitle :","title : ${pair.first}, content : ${pair.second}")
        findViewById<TextView>(R.id.tvInfo)?.text = pair.first?: "输入话题"
        if (!pair.second.isNullOrBlank()) {
            findViewById<EditText>(R.id.etContent)?.setText(pair.second)
        }else{
            findViewById<EditText>(R.id.etContent)?.hint = "输入话题"
        }

        findViewById<EditText>(R.id.etContent).setSelection(findViewById<EditText>(R.id.etContent)?.text?.toString()?.length ?: 0)
        findViewById<EditText>(R.id.etContent)?.clearFocus()
    }
}
