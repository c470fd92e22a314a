/*
 * Wraps a single DanmakuBg value in a data class, so two tags compare equal by value.
 */
package app.util

import velnelio.m55lp.xizjl.common.util.DanmakuBg

data class DanmakuBgTag(val bgEnum: DanmakuBg)
