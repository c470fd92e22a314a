/*
 * Holds a gift count alongside a ranked list of gift wall entries.
 */
package velnelio.m55lp.xizjl.bean

data class PersonalGiftWallData(
    val gift_count: Int,
    val gift_rank: List<PersonalGiftWall>
)
