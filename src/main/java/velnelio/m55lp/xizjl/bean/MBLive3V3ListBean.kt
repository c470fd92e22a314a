/*
 * Holds one entry's fields as mutable properties with no constructor arguments; each starts as
 * null or zero until a caller assigns it.
 */
package velnelio.m55lp.xizjl.bean

class MBLive3V3ListBean {
    var domain: Domain? = null
    var headimage: String? = null
    var isFollow: Int = 0
    var level: Int = 0
    var mictoken: String? = null
    var nickname: String? = null
    var os: String? = null
    var result: Int = 0
    var rid: String? = null
    var roomId: String? = null
    var roomName: String? = null
    var roomtype: String? = null
    var streamId: String? = null
    /**
     * Unlike the Int fields above, this total is a Long.
     */
    var totalPrice: Long = 0
    var uid: String? = null
}
