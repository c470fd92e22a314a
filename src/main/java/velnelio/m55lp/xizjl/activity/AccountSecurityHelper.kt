/*
 * Helper functions for account screens with no shared state, so they can be called in any order.
 * The first overload masks a phone number, puts it into a tip template and passes the text to the
 * second overload, which colors an 11-character run. Two functions percent-encode strings as
 * UTF-8, and the last one hides the soft keyboard.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import java.net.URLEncoder

import velnelio.m55lp.xizjl.R

object AccountSecurityHelper {
    fun setPhoneNumberHighLight(context: Context, tv: TextView, tip: String?, number: String?) {
        var phoneStr = number
        if (tip.isNullOrBlank() || phoneStr.isNullOrBlank()) return
        // Mask the middle four digits of an 11-digit phone number
        if (phoneStr.length == 11) {
            // For example, "13812345678" becomes "138****5678", which is still 11 characters, so
            // the highlight overload can color the whole masked number.
            val start = phoneStr.substring(0, 3)
            val end = phoneStr.substring(7, 11)
            phoneStr = "$start****$end"
        }
        // Every "%s" in the tip is replaced; a tip without "%s" is shown without the number.
        val phoneContent = tip.replace("%s", phoneStr)
        setPhoneNumberHighLight(context, tv, phoneContent)
    }

    fun setPhoneNumberHighLight(context: Context, tv: TextView, tip: String?) {
        if (tip.isNullOrBlank()) return

        // The span starts at the first '1' anywhere in the text. For "Sent to 138****5678", start
        // is 8 and end is 19, which equals the length.
        val start = tip.indexOf("1")
        val end = start + 11
        // If there is no '1', or fewer than 11 characters follow it, the text is shown without
        // color.
        if (start == -1 || end > tip.length) {
            tv.text = tip
            return
        }

        val spanString = SpannableStringBuilder(tip)
        //字体颜色
        spanString.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_56a3d2)),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = spanString
    }

    fun toURLEncoded(paramsString: String): String {
        // Any exception during encoding makes the function return the input unchanged.
        val source: String = try {
            URLEncoder.encode(String(paramsString.toByteArray(charset("UTF-8"))), "UTF-8")
        } catch (e: Exception) {
            paramsString
        }
        return source
    }

    fun encodeRFC3986(input: String): String {
        return with(
            URLEncoder.encode(
                input,
                "UTF-8"
            )
        ) {
            // URLEncoder does form encoding: a space becomes '+' (rewritten as %20), '*' is left
            // alone (encoded as %2A), '~' becomes %7E (restored) and '/' is restored too. For
            // example, "a b/c" becomes "a%20b/c".
            replace("+", "%20")
                .replace("*", "%2A")
                .replace("%7E", "~")
                .replace("%2F", "/")
        }
    }

    /**
     * The safe cast turns this into a no-op if the service is not an InputMethodManager.
     */
    fun hideKeyBoard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            view.windowToken,
            0
        )
    }
}
