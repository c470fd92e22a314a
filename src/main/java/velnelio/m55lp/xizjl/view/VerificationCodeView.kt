/*
 * Mirrors a numeric EditText into four cells, one digit per cell, rewriting every cell on each
 * text change.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import velnelio.m55lp.xizjl.databinding.VerificationCodeViewBinding

/**
 * A 4-digit code box: typing goes into the hidden-looking EditText et_code (callers find it by id
 * and watch it), and each digit is shown in its own cell tv_code1..tv_code4.
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = VerificationCodeViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val cells = listOf(binding.tvCode1, binding.tvCode2, binding.tvCode3, binding.tvCode4)

    init {
        binding.etCode.inputType = InputType.TYPE_CLASS_NUMBER
        // The length filter limits the code to the cell count, so no digit can fall past the last
        // cell.
        binding.etCode.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(cells.size))
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                // For the code "12" the cells read "1", "2", "" and "", and deleting a digit
                // clears the cells after it.
                cells.forEachIndexed { i, cell -> cell.text = if (i < code.length) code[i].toString() else "" }
            }
        })
    }
}
