/*
 * Shows toasts through ProcessInitializer when it is initialized, and otherwise, or when anything
 * throws, through a platform Toast on the application context. Each entry point initializes
 * ProcessInitializer lazily with the application, but only after the privacy protocol is agreed in
 * AppConfig. The bottom variants place messages at the bottom with an offset of 300, showCentered
 * centers them, and showCustom inflates its own layout and bypasses ProcessInitializer. All
 * variants except showCustom drop null or empty messages.
 */
package app.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import app.AppGlobals
import app.core.AppConfig
import velnelio.m55lp.xizjl.R
import toast.ProcessInitializer

object ToastUtil3 {
    /**
     * Toast显示（非空校验+初始化状态检查）
     * @param message 要显示的文本（可为null/空）
     * @param duration Toast时长（Toast.LENGTH_SHORT/Toast.LENGTH_LONG）
     */
    private fun showToast(message: String?, duration: Int) {
        try {
            // Without an application context there is nothing to show a toast on, so the call
            // returns.
            if (AppGlobals.appContext == null) return
            // 非空校验：为空直接返回
            if (message.isNullOrEmpty()) return
            // 初始化时同时检查协议状态
            if (!ProcessInitializer.isInitialized() && AppGlobals.application != null && AppConfig.getInstance().isPrivacyProtocolAgree()) {
                ProcessInitializer.initApplication(AppGlobals.application)
            }

            if (ProcessInitializer.isInitialized()) {
                // The duration argument is not passed on this path; it affects only the platform
                // Toast fallback.
                ProcessInitializer.setToastPosition(Gravity.BOTTOM, 0, 300)
                ProcessInitializer.showMessage(message)
            } else {
                val appContext = AppGlobals.appContext
                if (appContext != null) {
                    Toast.makeText(appContext, message, duration).show()
                }
            }
        } catch (e: Exception) {
            val appContext = AppGlobals.appContext
            if (appContext != null) {
                Toast.makeText(appContext, message, duration).show()
            }
        }
    }

    /**
     * Toast显示（带自定义Context，非空校验+初始化状态检查）
     * @param message 要显示的文本（可为null/空）
     * @param duration Toast时长（Toast.LENGTH_SHORT/Toast.LENGTH_LONG）
     * @param context 自定义上下文
     */
    private fun showToastWithContext(
        message: String?,
        duration: Int,
        context: Context?
    ) {
        try {
            // The passed context is only checked for null. The toast itself is shown on
            // AppGlobals.appContext in every branch.
            if (context == null) {
                return
            }
            // 非空校验：为空直接返回
            if (message.isNullOrEmpty()) return
            // 初始化时同时检查协议状态
            if (!ProcessInitializer.isInitialized() && AppGlobals.application != null && AppConfig.getInstance().isPrivacyProtocolAgree()) {
                ProcessInitializer.initApplication(AppGlobals.application)
            }

            if (ProcessInitializer.isInitialized()) {
                ProcessInitializer.setToastPosition(Gravity.BOTTOM, 0, 300)
                ProcessInitializer.showMessage(message)
            } else {
                val appContext = AppGlobals.appContext
                if (appContext != null) {
                    Toast.makeText(appContext, message, duration).show()
                }
            }
        } catch (e: Exception) {
            val appContext = AppGlobals.appContext
            if (appContext != null) {
                Toast.makeText(appContext, message, duration).show()
            }
        }
    }

    /**
     * 显示居中Toast（自动判断非空）
     * @param context 上下文
     * @param message 要显示的文本
     */
    @JvmStatic
    fun showCentered(context: Context?, message: String?, duration: Int) {
        if (context == null || message.isNullOrEmpty()) return

        try {
            // This is the same privacy-gated lazy initialization as the bottom variants, nested
            // instead of combined into one condition.
            if (!ProcessInitializer.isInitialized() && AppGlobals.application != null) {
                if (AppConfig.getInstance().isPrivacyProtocolAgree()) {
                    ProcessInitializer.initApplication(AppGlobals.application)
                }
            }

            if (ProcessInitializer.isInitialized()) {
                // Gravity is set on every call before showMessage, because the other methods set
                // their own bottom position before showing.
                ProcessInitializer.setToastGravity(Gravity.CENTER)
                ProcessInitializer.showMessage(message)
            } else {
                val appContext = AppGlobals.appContext
                if (appContext != null) {
                    Toast.makeText(appContext, message, duration).show()
                }
            }
        } catch (e: Exception) {
            val appContext = AppGlobals.appContext
            if (appContext != null) {
                Toast.makeText(appContext, message, duration).show()
            }
        }
    }

    /**
     * 显示长时间Toast（自动判断非空）
     * @param message 要显示的文本
     */
    @JvmStatic
    fun showLong(message: String?) {
        // This is the long-duration entry point; null or empty messages are dropped inside
        // showToast.
        showToast(message, Toast.LENGTH_LONG)
    }

    @JvmStatic
    fun showLongIn(message: String?, context: Context?) {
        // The context passes only the null check in showToastWithContext; display still uses the
        // application context.
        showToastWithContext(message, Toast.LENGTH_LONG, context)
    }

    /**
     * 显示短时间Toast（自动判断非空）
     */
    @JvmStatic
    fun showShortResource(@StringRes messageId: Int?) {
        // The string is resolved from the application context, so a null context or a null id
        // returns before anything is shown.
        val appContext = AppGlobals.appContext
        if (appContext == null || messageId == null) return
        showToast(appContext.getString(messageId), Toast.LENGTH_SHORT)
    }

    /**
     * 显示短时间Toast（自动判断非空）
     * @param message 要显示的文本
     */
    @JvmStatic
    fun showShort(message: String?) {
        // This is the short-duration entry point; null or empty messages are dropped inside
        // showToast.
        showToast(message, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showShortIn(message: String?, context: Context?) {
        showToastWithContext(message, Toast.LENGTH_SHORT, context)
    }


    @JvmStatic
    fun showCustom(text: String?) {
        // Inflates layout_custom_toast with no parent, sets the text, and shows it briefly,
        // vertically centered. This path skips ProcessInitializer and does not check for empty
        // text.
        val context = AppGlobals.appContext
        var view: View? = null
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = inflater.inflate(R.layout.layout_custom_toast, null)
        val textView = view.findViewById<TextView>(R.id.custom_toast_text)
        textView.setText(text)
        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        toast.duration = Toast.LENGTH_SHORT //显示时间
        toast.view = view
        toast.show()
    }
}
