/*
 * A result wrapper whose data is a plain list of gift wall entries, with no count.
 */
package velnelio.m55lp.xizjl.bean

data class PersonalGiftWallDialogBean(
    val data: List<PersonalGiftWall>
) : BaseResultInfo()
