/*
 * Holds a single optional header tip text, which is null by default.
 */
package velnelio.m55lp.xizjl.bean

data class PhoneData(
    val header_tip: String? = null,

    )
