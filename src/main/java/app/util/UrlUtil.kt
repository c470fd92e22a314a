package app.util

import java.security.MessageDigest

/** Turns a URL into a stable key: the MD5 hex of the URL, used as cache key and cache file name. */
object UrlUtil {
    @JvmStatic
    fun toKey(url: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((url ?: "").toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }

    @JvmStatic
    fun toCacheKey(url: String?): String = toKey(url)

    @JvmStatic
    fun toFileName(url: String?): String = toKey(url)
}
