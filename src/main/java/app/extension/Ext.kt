/*
 * Gathers shared helpers: clickable protocol links that open a web page, a clipboard read that
 * also empties the clipboard, lookups from operator codes to display strings, a check of a URL's
 * top private domain against a whitelist from AppConfig, saving a bitmap to the gallery after a
 * permission request, a case-insensitive string compare and a stacked-card page transformer for
 * ViewPager2. The save path runs savePhotoToMedia, then the permission callback, then savePhoto.
 * The domain check reads AppConfig on every call, so its result follows the current settings. The
 * functions at the end only forward to the ones above.
 */
package app.extension

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.tencent.bugly.crashreport.CrashReport

import java.io.File
import java.io.IOException
import java.util.Locale

import app.core.AppConfig
import app.util.ClickGuard
import app.util.DomainConfigManager
import app.util.LogUtil
import app.util.AppUtils
import app.util.ToastUtil2
import api.callback.PermissionRequester

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.PrivacyWebActivity

import okhttp3.HttpUrl

/**
 * 生成协议链接的可点击文本
 */
fun createProtocolSpan(
    mContext: Context,
    title: String,
    color: String,
    protocolUrl: String
): ClickableSpan? {
    // The span captures mContext for as long as the span lives; onClick handles taps and
    // updateDrawState sets how the link looks.
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Nothing happens when ClickGuard.isFastClick() returns true; otherwise the URL is
            // passed through DomainConfigManager before the page opens.
            if (!ClickGuard.isFastClick()) {
                PrivacyWebActivity.start(
                    mContext,
                    title,
                    DomainConfigManager.getInstance().resolveWebPrivateUrl(protocolUrl)
                )
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // Color.parseColor throws IllegalArgumentException on a string it can't parse, so
            // color must be in a form it accepts, such as "#FF6600".
            ds.color = Color.parseColor(color)
            ds.isUnderlineText = false
        }
    }
}

/**
 * Returns null only when there is no Context or no ClipboardManager; otherwise it returns the
 * first item's text, or an empty string when the clip is missing, empty or has no text.
 */
fun Context?.readAndClearClipboard(): String? {
    val clipboard =
        this?.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return null
    var pasteText = ""
    val primaryClip = clipboard.primaryClip
    if (primaryClip != null && primaryClip.itemCount > 0) {
        // The item is taken before the clip is cleared so its text can still be read afterwards;
        // the clip is cleared even when that item holds no text.
        val clipData = primaryClip.getItemAt(0)
        // clearPrimaryClip exists from API 28; older versions replace the clip instead.
        if (Build.VERSION.SDK_INT >= 28) {
            clipboard.clearPrimaryClip()
        } else {
            clipboard.setPrimaryClip(ClipData(null))
        }
        if (clipData != null && clipData.text != null) {
            pasteText = clipData.text.toString()
        }
    }
    return pasteText
}

/**
 * Each of the three operator codes maps to a string resource, and null or any other code gives an
 * empty string; the two functions below use the same codes, so a new operator needs a branch in
 * all three.
 */
fun getOperatorServiceName(mContext: Context, mOperator: String?): String {
    return when (mOperator) {
        "CMCC" -> mContext.getString(R.string.verification_china_mobile_services)
        "CTCC" -> mContext.getString(R.string.verification_china_telecom_services)
        "CUCC" -> mContext.getString(R.string.verification_china_unicom_services)
        else -> ""
    }
}

fun getOperatorProtocolName(mContext: Context, mOperator: String?): String {
    return when (mOperator) {
        "CMCC" -> mContext.getString(R.string.verification_china_mobile_protocol)
        "CTCC" -> mContext.getString(R.string.verification_china_telecom_protocol)
        "CUCC" -> mContext.getString(R.string.verification_china_unicom_protocol)
        else -> ""
    }
}

fun getOperatorProtocolUrl(mContext: Context, mOperator: String?): String {
    return when (mOperator) {
        "CMCC" -> mContext.getString(R.string.verification_china_mobile_protocol_url)
        "CTCC" -> mContext.getString(R.string.verification_china_telecom_protocol_url)
        "CUCC" -> mContext.getString(R.string.verification_china_unicom_protocol_url)
        else -> ""
    }
}

/**
 * 从对应Url提前顶级域名
 */
fun getTopPrivateDomain(url: String): String? {
    return try {
        HttpUrl.parse(url)?.topPrivateDomain()
    } catch (e: Exception) {
        return null
    }
}

/**
 * 检查是否被劫持
 */
fun isUrlHijacked(urlStr: String?): Boolean {
    // Always shows the toast when the check reports a mismatch.
    return checkUrlHijacked(urlStr, true)
}

/** The same check called on the URL itself. */
@JvmName("isUrlHijackedExt")
fun String?.isUrlHijacked(): Boolean = isUrlHijacked(this)
fun checkUrlHijacked(urlStr: String?, isToast: Boolean): Boolean {
    if (TextUtils.isEmpty(urlStr)) {
        return false
    }
    try {
        // Starts as true when the flag is on; the checks below can only turn it off.
        var dumpOtherDomain = AppConfig.getInstance().getDumpOtherDomain() == 1
        if (AppConfig.getInstance().getDumpOtherDomain() == 1
            && urlStr != null) {
            val topLevelDomain = getTopPrivateDomain(urlStr)
            // A domain that can't be resolved is reported through CrashReport and is not treated
            // as hijacked.
            if (TextUtils.isEmpty(topLevelDomain)) {
                try {
                    val e = Exception(
                        "域名解析捕获_______url=" + topLevelDomain + "     urlStr = " +
                            "$urlStr   "
                    )
                    CrashReport.postCatchedException(e)
                } catch (e: java.lang.Exception) {
                }
                dumpOtherDomain = false
            }
            LogUtil.log("TOP", "topLevelDomain-->$topLevelDomain")
            val domainWhiteList = AppConfig.getInstance().getDomainWhiteList()
            // TextUtils.equals is exact and case-sensitive, so entries must be top private domains
            // such as "example.com"; a subdomain entry never matches.
            if (domainWhiteList != null && domainWhiteList.isNotEmpty()) {
                for (domain in domainWhiteList) {
                    if (TextUtils.equals(domain, topLevelDomain)) {
                        dumpOtherDomain = false
                        break
                    }
                }
            } else {
                // With no whitelist, nothing counts as hijacked.
                dumpOtherDomain = false
            }
        }
        // A mismatch is reported with the URL and the current config values; the toast is shown
        // after that, and only when isToast is set.
        if (dumpOtherDomain) {
            try {
                val s = Exception(
                    "域名被劫持捕获_______urlStr = " + urlStr
                        + "    dumpOtherDomain = " + AppConfig.getInstance()
                        .getDumpOtherDomain() + "   domainWhiteList = " + AppConfig.getInstance()
                        .getDomainWhiteList()?.toString() + " "
                )
                CrashReport.postCatchedException(s)
            } catch (e: java.lang.Exception) {
            }

            if (isToast) {
                ToastUtil2.show("您当前已被劫持，请切换网络重试，联系客服反馈")
            }

        }
        return dumpOtherDomain
    } catch (e: Exception) {
    }
    return false
}

// 保存图片到系统相册
fun Activity.savePhoto(bm: Bitmap?, fileName: String) {
    try {
        // The broadcast below points at dstFolder/fileName, so it only finds the image if
        // saveBitmap wrote it there.
        AppUtils.saveBitmap(bm, fileName)
        val dir = AppUtils.dstFolder
        // 把文件插入到系统相册
        val file = File(dir, fileName)
        // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the file so it shows in
        // the gallery; only IOException is caught, so other exceptions reach the caller.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(file)
        intent.data = uri
        sendBroadcast(intent)
        ToastUtil2.show(this, "图片已保存至${dir}文件夹")
    } catch (e: IOException) {
        e.printStackTrace()
        ToastUtil2.show(this, "保存失败")
    }
}

// 动态权限申请
fun FragmentActivity.savePhotoToMedia(bitmap: Bitmap?, fileName: String) {
    // savePhoto is called only from allGranted, so nothing is saved here unless that callback
    // runs.
    PermissionRequester.getInstance().request(
        this,
        object : PermissionRequester.PermissionCallback {
            override fun allGranted() {
                savePhoto(bitmap, fileName)
            }
        })
}

fun String?.equalsIgnoreCase(text:String?):Boolean{
    // Both sides are lowercased with the default locale; two nulls are equal, and null never
    // equals a non-null string.
    return TextUtils.equals(this?.lowercase(Locale.getDefault()),text?.lowercase(Locale.getDefault()))
}


fun ViewPager2.setStackEffect(scaleOffset:Float,translationOffset:Float) {
    // Keeps two pages on each side laid out, so the pages stacked behind the current one are
    // drawn.
    offscreenPageLimit = 2
    setPageTransformer { view, position ->
        if (position <= 0) {
            view.translationX = 0.toFloat()
        } else {
            // 按滑动进度计算缩放比例
            val scale = (view.width - scaleOffset * position) / view.width
            // -width*position cancels the pager's own offset so the page sits behind the current
            // one; translationOffset*position then shifts it out again, so with translationOffset
            // 40 a page at position 2 shows 80 px to the right.
            val transactionX = -view.width * position
            // 添加位移效果
            view.translationX = transactionX + translationOffset * position
            view.scaleX = scale
            view.scaleY = scale

            // 添加 Z轴 方向位移效果
            view.translationZ = -position
        }
    }
}

// The names the callers use for the functions above.
fun Activity.savePhotoToGallery(bm: Bitmap?, fileName: String) = savePhoto(bm, fileName)
fun Activity.saveImageToGallery(bm: Bitmap?, fileName: String) = savePhoto(bm, fileName)
/**
 * Goes through the permission request, unlike the two Activity forwards above, which save at once.
 */
fun FragmentActivity.saveBitmapToGallery(bitmap: Bitmap?, fileName: String) = savePhotoToMedia(bitmap, fileName)
fun FragmentActivity.savePhotoWithPermission(bitmap: Bitmap?, fileName: String) = savePhotoToMedia(bitmap, fileName)
fun ViewPager2.setStackPageEffect(scaleOffset: Float, translationOffset: Float) = setStackEffect(scaleOffset, translationOffset)
