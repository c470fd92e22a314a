/*
 * Shared helpers: logging under a fixed tag, Gson parsing into one object or an ArrayList of a
 * given class, measuring a view at its natural size, dismissing an AnchorPopup only while it
 * shows, switching a view between VISIBLE and GONE, and a null-check extension.
 */
package app.util

import android.view.View
import android.view.View.MeasureSpec
import app.popup.AnchorPopup
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList

/**
 * 打印日志
 */
fun logEmoji(message: String?) {
    // A null message is replaced with an empty string, so the log call always receives a non-null
    // value.
    var message = message
    if (message == null) {
        message = ""
    }

    LogUtil.log("EmojiEmojiManager", message)
}

/**
 * 解析对象
 */
@Throws(JsonParseException::class)
fun <T> parseObject(data: String?, c: Class<T>?): T {
    val gson = Gson()
    val t = gson.fromJson<T>(data, c)
    return t
}

/**
 * 解析列表
 */
fun <T> parseList(data: String?, c: Class<T>?): MutableList<T?> {
    val gson = Gson()
    // T is erased at runtime, so the list type is built from the class. For example, c =
    // Foo::class.java gives ArrayList<Foo>.
    val type: Type = TypeToken.getParameterized(ArrayList::class.java, c).type
    return gson.fromJson(data, type)
}

/**
 * 测量宽高
 */
fun View.measureView() {
    // Both specs are UNSPECIFIED with size 0, so the view takes its natural size, which can then
    // be read from measuredWidth and measuredHeight.
    measure(
        MeasureSpec.makeMeasureSpec(
            0,
            MeasureSpec.UNSPECIFIED
        ), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    )
}

/**
 * 关闭悬浮窗
 */
fun dismissDialog(popup: AnchorPopup?) {
    if (popup.isNotNull()) {
        if (popup!!.isShowing()) {
            popup.dismiss()
        }
    }
}

/**
 * 设置控件显隐
 */
fun setViewVisible(view: View?, isShow: Boolean) {
    if (isShow) {
        // Visibility is written only when it differs from the current value. A null view is
        // ignored in both branches.
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE)
        }
    } else {
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE)
        }
    }
}

/**
 * 判断对象不为空
 */
fun Any?.isNotNull(): Boolean {
    return this != null
}
