/*
 * Pairs a date string with a selected flag; both fields are var.
 */
package velnelio.m55lp.xizjl.bean

data class FirstRechangeNewDateBean(
    var selected: Boolean,
    var dateString: String
)
