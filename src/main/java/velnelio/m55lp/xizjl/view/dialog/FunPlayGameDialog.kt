/*
 * A bottom-positioned confirm dialog. Cancel only closes it. Commit runs the caller's callback
 * first and then closes it.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import kotlin.LazyThreadSafetyMode
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.databinding.DialogFunPlayGameBinding

class FunPlayGameDialog(mContext: Context, val commit: () -> Unit) : BaseDialog(mContext) {

    /**
     * Inflating on first access also calls setContentView with the root, so the first use of
     * binding (in initView) installs this layout.
     */
    private val binding: DialogFunPlayGameBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogFunPlayGameBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_fun_play_game
    }

    override fun initView() {
        super.initView()
        binding.tvDialogFunPlayGameCancel.setOnClickListener {
            dismiss()
        }
        binding.tvDialogFunPlayGameCommit.setOnClickListener {
            // The callback runs before dismiss, so it still executes while the dialog is showing.
            commit.invoke()
            dismiss()
        }
    }
    override fun isBottom(): Boolean = true
}
