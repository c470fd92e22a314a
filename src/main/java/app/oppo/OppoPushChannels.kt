/*
 * Two fixed lists of OppoPushBean pairs, each an identifier and a display label, held as shared
 * mutable ArrayLists.
 */
package app.oppo

import velnelio.m55lp.xizjl.bean.OppoPushBean

object OppoPushChannels {
    val defaultChannels: ArrayList<OppoPushBean> = arrayListOf(
        OppoPushBean("zalvotia", "示例应用"),
        OppoPushBean("account_reminder", "账号提醒"),
        OppoPushBean("subscription_reminder", "订阅提醒"),
        OppoPushBean("live_reminder", "直播提醒")
    )
    /**
     * Uses numeric string identifiers in place of named ones.
     */
    val alternateChannels: ArrayList<OppoPushBean> = arrayListOf(
        OppoPushBean("126325", "直播提醒"),
        OppoPushBean("126326", "动态提醒"),
        OppoPushBean("126323", "订阅提醒")
    )
}
