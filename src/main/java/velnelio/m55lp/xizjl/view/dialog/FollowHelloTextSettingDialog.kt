/*
 * Lets the user edit a greeting text and returns the trimmed result through onSaveClick when save
 * is tapped. initDatas fills the field with the given content and shows a count against 40. A
 * TextWatcher added in initEvents updates that count on every edit. In the live room the window is
 * pinned to the bottom, and opeKeyborad can raise the soft keyboard on the field.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.tencent.qcloud.tim.uikit.PushContants
import app.util.ClickGuard
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.databinding.DialogFollowHelloTextSettingBinding
import java.net.MalformedURLException

/**
 * 打招呼的文字设置
 * */
class FollowHelloTextSettingDialog(context: Context, val title:Int, val content:String):BaseDialog(context),View.OnClickListener {

    companion object {
        /**
         * Returns null instead of building a dialog when no context is available, so callers must
         * handle a null result.
         */
        fun create(context: Context?,  title: Int, content: String): FollowHelloTextSettingDialog? {
            if (context == null) {
                return null
            }
            return FollowHelloTextSettingDialog(context, title, content)
        }
    }
    /**
     * The first access inflates the layout and sets it as the content view; the content view is
     * attached by whichever lifecycle method touches binding first.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogFollowHelloTextSettingBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
    var onSaveClick:((content:String)->Unit)?=null

    override fun isBottom(): Boolean=true

    override fun getWindows(window: Window?) {
        super.getWindows(window)
        window?.let {
            // Bottom gravity is set here only while the live-room flag is set; otherwise the base
            // window setup is left as it is.
            if (PushContants.ISINLIVEROOM){ //在直播间
                it.setGravity(Gravity.BOTTOM)
            }
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_follow_hello_text_setting
    }

    override fun initDatas() {
        super.initDatas()
        //显示内容
        if (!TextUtils.isEmpty(content)){
            binding.etTextSetting.setText(content)
            val length = binding.etTextSetting.text.toString().length
            // The counter caps its display at 40: for example 12 characters show "12/40" in grey,
            // while 40 or more show "40/40" in the warning colour.
            if (length < 40) {
                binding.tvTextSettingCount.text = "$length/40"
                binding.tvTextSettingCount.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            }else {
                binding.tvTextSettingCount.text = "40/40"
                binding.tvTextSettingCount.setTextColor(ContextCompat.getColor(context, R.color.color_fd4259))
            }
        }

    }

    override fun initEvents() {
        super.initEvents()
        binding.tvTextSettingSave.setOnClickListener( this)
        binding.etTextSetting.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                // Reads the EditText directly instead of the Editable argument, applying the same
                // 40-character display rule as initDatas.
                val length = binding.etTextSetting.text.toString().length
                if (length < 40) {
                    binding.tvTextSettingCount.text = "$length/40"
                    binding.tvTextSettingCount.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                }else {
                    binding.tvTextSettingCount.text = "40/40"
                    binding.tvTextSettingCount.setTextColor(ContextCompat.getColor(context, R.color.color_fd4259))
                }
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }



    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        // The numeric title is appended straight after the fixed label, so a title of 2 shows as
        // that label followed by 2.
        binding.tvTextSettingTitle.text = "自定义招呼${title}"

    }

    override fun onClick(v: View?) {
        // Rapid repeat taps are ignored so that the save callback does not fire twice.
        if (ClickGuard.isFastClick()) {
            return
        }
        when (v?.id){
            R.id.tv_text_setting_save -> {
                // Leading and trailing whitespace is trimmed before the text reaches the callback,
                // and the dialog then closes whether or not a callback is set.
                onSaveClick?.invoke(binding.etTextSetting.text.toString().trim())
                dismiss()
            }

        }
    }
    /**
     * 展开键盘
     * */
    fun opeKeyborad(){
        KeyboardUtils.showSoftInput(binding.etTextSetting)
    }
}
