/*
 * Lists background styles for danmaku; it holds a single one, WISHBG.
 */
package velnelio.m55lp.xizjl.common.util

enum class DanmakuBg {
    //心愿
    WISHBG,
}
