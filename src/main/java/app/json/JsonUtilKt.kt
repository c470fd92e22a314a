/*
 * Adds JSON helpers on nullable strings: a blank check that also treats the literal text "null" as
 * blank, and a Gson parse that retries leniently and reports failures instead of throwing.
 */
@file:JvmName("JsonUtilKt")

package app.json

import app.util.Log2
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.tencent.bugly.crashreport.CrashReport
import java.io.StringReader

//是否为非空串
fun String?.isNotBlankString(): Boolean {
    // Trimming makes whitespace-only input count as blank, so "  " returns false, as do null and
    // "null".
    return this != null && this != "null" && this.trim().isNotEmpty()
}

/**
 * Returns null for blank input, or when both the strict and the lenient parse fail; each call
 * first passes the raw string to Log2.e.
 */
fun <T> String?.parseJson(clazz: Class<T>?): T? {

    Log2.e("----" + this)


    if (this.isNotBlankString()) {
        val gson = Gson()
        try {
            return gson.fromJson(this, clazz)
        } catch (ex: Exception) {
            //再次尝试,下面是修复很少部分数据源不正规,不规范的解析失败
            try {
                val reader = JsonReader(StringReader(this))
                // Lenient mode retries input the strict parse rejected; the first exception is
                // kept so that both errors and the raw text go into the CrashReport entry.
                reader.isLenient = true
                return gson.fromJson(reader, clazz)
            } catch (e1: Exception) {
                val className = clazz?.simpleName ?: ""
                CrashReport.postCatchedException(Exception("jsonStrChangeToBean error1=$ex className = $className error2=$e1 jsonSrt=$this"))
                return null
            }

        }

    }
    return null
}
