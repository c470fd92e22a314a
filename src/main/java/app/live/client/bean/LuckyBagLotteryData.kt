package app.live.client.bean

import velnelio.m55lp.xizjl.bean.LuckyBagLotteryInfo

/** The lucky-bag draw records of one answer (LuckyBagLotteryBean.data). */
typealias LuckyBagLotteryData = List<LuckyBagLotteryInfo>
