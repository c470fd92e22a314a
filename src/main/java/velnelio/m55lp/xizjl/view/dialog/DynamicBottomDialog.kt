/*
 * Bottom sheet with two choices and a cancel row. Picking a choice reports TYPE_DYNAMIC or
 * TYPE_VIDEO through the optional callback and then closes the dialog. Cancel closes it without
 * calling the callback.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import kotlin.LazyThreadSafetyMode
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.databinding.DialogDynamicBottomBinding

class DynamicBottomDialog(
    context: Context,
    val dynamicClickType : ((Int)->Unit)? = null
) : BaseDialog(context) {

    /**
     * The first access inflates the layout and sets it as the dialog content, and initView is what
     * triggers that access.
     */
    private val binding: DialogDynamicBottomBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogDynamicBottomBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun initView() {
        super.initView()
        binding.apply {
            tvDynamic.setOnClickListener {
                dynamicClickType?.invoke(TYPE_DYNAMIC)
                dismiss()
            }
            tvVideo.setOnClickListener {
                dynamicClickType?.invoke(TYPE_VIDEO)
                dismiss()
            }
            tvDynamicCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun isBottom(): Boolean {
        return true
    }

    override fun getContentView() : Int {
        return R.layout.dialog_dynamic_bottom
    }

    /**
     * These are the codes passed to dynamicClickType, so callers should compare against these
     * values.
     */
    companion object{
        const val TYPE_DYNAMIC = 0 //动态
        const val TYPE_VIDEO = 1 //小视频
    }
}
