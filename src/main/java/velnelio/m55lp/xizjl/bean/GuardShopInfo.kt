/*
 * The guard shop's answer (/shop/getGuardListV2), read by the room's guard purchase page: each guard kind
 * (gid 1 silver, 2 diamond) with its name, its prices by months and its privileges.
 */
package velnelio.m55lp.xizjl.bean

class GuardShopInfo : BaseResultInfo() {
    val data: List<GuardKind>? = null

    class GuardKind(val gid: Int, val name: String?, val price_info: List<GuardPrice>?, val icon_list: List<IconList>?)

    class GuardPrice(val month: Int, val money: Long, val message: String?)
}
