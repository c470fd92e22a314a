/*
 * Stateless top-level helpers, exposed to Java as DialogUtils: screen width and height from the
 * application's WindowManager, an analytics event report and a loading dialog builder. The size
 * helpers read the default display again on each call.
 */
@file:JvmName("DialogUtils")

package app.util

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import velnelio.m55lp.xizjl.R
import com.umeng.analytics.MobclickAgent
import com.blankj.utilcode.util.Utils

/**
 * 获取当前屏幕宽度
 *
 * @return 当前屏幕宽度（像素）
 */
fun getScreenWidth(): Int {
    val wm = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outSize = Point()
    wm.defaultDisplay.getSize(outSize)
    return outSize.x
}

/**
 * 获取当前屏幕真实高度
 *
 * @return 当前屏幕真实高度（像素）
 */
fun getScreenHeight(): Int {
    val wm = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outSize = Point()
    // From API 17 the height includes system bars through getRealSize, while getScreenWidth uses
    // getSize, so the two may measure different areas.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        wm.defaultDisplay.getRealSize(outSize)
    } else {
        wm.defaultDisplay.getSize(outSize)
    }
    return outSize.y
}

/**
 * 上报友盟事件
 *
 * @param context 上下文
 * @param eventId 事件 ID
 */
fun reportUmengEvent(context: Context?, eventId: String) {
    LogUtil.debug("umeng_event", "e = $eventId")
    // A null context still logs the event id but reports nothing.
    if (context != null) {
        MobclickAgent.onEvent(context, eventId)
    }
}

/**
 * 创建 loading 弹窗
 *
 * @param context     上下文环境
 * @param message     提示内容
 * @param cancelable  是否可取消
 * @return Dialog     创建出来的 Dialog 对象
 */
fun createLoadingDialog(context: Context?, message: String?, cancelable: Boolean): Dialog? {
    val type = R.style.loading_dialog
    val dialog = Dialog(context!!, type)
    val layoutInflater = LayoutInflater.from(context)
    val view = layoutInflater.inflate(R.layout.ns_dialog_loading, null)
    dialog.setContentView(view)
    dialog.setCancelable(cancelable)
    val textView = view.findViewById<TextView>(R.id.tv_dialog)
    textView!!.text = message
    return dialog
}
