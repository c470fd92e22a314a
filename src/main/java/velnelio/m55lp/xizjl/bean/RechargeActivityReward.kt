/*
 * Serializable holder of an optional reward list plus price, old price and content text.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RechargeActivityReward(
    var list: List<RewardData>?,
    var price: String,
    var oldprice: String,
    var content: String
) :
    Serializable
