/*
 * Response body extending BaseResultInfo whose data field carries the VIP privilege list.
 */
package velnelio.m55lp.xizjl.bean

data class VipPrivilegeDataBean(
    val data: MutableList<VipPrivilege>?,
) : BaseResultInfo()
