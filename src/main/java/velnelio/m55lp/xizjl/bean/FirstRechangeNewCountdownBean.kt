/*
 * Carries one countdown value, a Long, as its only field.
 */
package velnelio.m55lp.xizjl.bean

data class FirstRechangeNewCountdownBean(
    val countdown: Long
)
