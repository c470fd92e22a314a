package app.util

/** Turns the server's ip location ("广东省深圳市", "广东 深圳", "北京市") into the short city name ("深圳", "北京"). */
object CityUtil {

    private val PROVINCE_ENDS = arrayOf("特别行政区", "自治区", "省")

    @JvmStatic
    fun parseCity(ipCity: String?): String {
        var city = ipCity?.trim() ?: return ""
        if (city.isEmpty()) return ""
        // "省份 城市" / "省份|城市": the last part is the city
        val parts = city.split(' ', '|', ',', '，', '-').filter { it.isNotBlank() }
        if (parts.size > 1) city = parts.last().trim()
        for (end in PROVINCE_ENDS) {
            val i = city.indexOf(end)
            if (i >= 0 && i + end.length < city.length) {
                city = city.substring(i + end.length)
                break
            }
        }
        if (city.length > 1 && city.endsWith("市")) city = city.dropLast(1)
        return city
    }
}
