/*
 * Value-compared option whose selected flag, two tips and isDefault (false by default) can change.
 */
package velnelio.m55lp.xizjl.bean

data class Option(

    val amount: Int,

    val money: Int,

    val type: String,

    val itemType: Int,

    var selected: Boolean,

    var payTypeOneTip: String?,

    var payTypeTwoTip: String?,

    var isDefault: Boolean = false
)
