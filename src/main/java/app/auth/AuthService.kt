/*
 * Contract for a one-tap login backend; fetchPhoneInfo and login answer asynchronously with a code
 * and a string map.
 */
package app.auth

import android.content.Context

interface AuthService {
    fun init(context: Context)

    fun login(callback: (code: Int, result: Map<String, String>) -> Unit)

    fun fetchPhoneInfo(callback: (code: Int, result: Map<String, String>) -> Unit)

    fun getOperatorType2(context: Context): String

    fun clearCache(context: Context)
}
