/*
 * Result type extending BaseResultInfo that carries one optional RechargeActivityReward as its
 * data.
 */
package velnelio.m55lp.xizjl.bean

class RechargeActivityRewardConfig(
    var data: RechargeActivityReward?,
) : BaseResultInfo()
