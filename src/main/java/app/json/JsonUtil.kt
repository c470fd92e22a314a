package app.json

/** JSON to objects (tolerant: blank or unparsable input gives null). */
object JsonUtil {
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>?): T? = json.parseJson(clazz)

    @JvmStatic
    fun <T> parseJson(json: String?, clazz: Class<T>?): T? = json.parseJson(clazz)
}
