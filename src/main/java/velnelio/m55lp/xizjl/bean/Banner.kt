/*
 * Holds one banner entry; every string may be null, and show_type defaults to 1 when omitted.
 */
package velnelio.m55lp.xizjl.bean

data class Banner(
    val act_url: String?,
    val banner: String?,
    val name: String?,
    val alert_banner: String?,
    val show_type: Int = 1,
)
