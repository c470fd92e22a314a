/*
 * Shows a centered message with commit, cancel and close controls. The dialog itself is the click
 * listener for all three, so onClick routes by view id: commit runs the supplied callback and then
 * dismisses, while the other two only dismiss.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.databinding.DialogBannedCommitBinding

class BannedCommitDialog(
    context: Context,
    val msg: String,
    val commitClick: () -> Unit,

) : BaseDialog(context), View.OnClickListener {


    // 反射调用 inflate 生成绑定并设置为对话框内容
    private val binding: DialogBannedCommitBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflates the layout on first access, which is in initView, and installs it as the dialog
        // content.
        val inflate = DialogBannedCommitBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, this.layoutInflater) as DialogBannedCommitBinding
        setContentView(inflate.root)
        inflate
    }


    override fun initView() {
        super.initView()
        binding.tvBannedCommitMsg.text = msg
        binding.tvDialogBannedCommit.setOnClickListener(this)
        binding.tvDialogBannedCancel.setOnClickListener(this)
        binding.ivBannedDialogClose.setOnClickListener(this)
    }

    override fun getContentView(): Int {
        return R.layout.dialog_banned_commit
    }

    override fun isCenter(): Boolean {
        return true
    }

    /**
     * A null view or an unknown id does nothing; the callback runs before dismiss, while the
     * dialog is still showing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_dialog_banned_commit -> {
                commitClick.invoke()
                dismiss()
            }
            R.id.tv_dialog_banned_cancel,
            R.id.iv_banned_dialog_close -> {
                dismiss()
            }
        }
    }
}
