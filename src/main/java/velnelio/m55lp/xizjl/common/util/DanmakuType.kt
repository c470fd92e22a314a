/*
 * Lists danmaku kinds: WISH and ROMANTIC.
 */
package velnelio.m55lp.xizjl.common.util

enum class DanmakuType {
    //心愿
    WISH,

    ROMANTIC,
}
