/*
 * Maps a noble badge id string to drawable or color resource ids, or to hex color strings, for
 * broadcasts, danmu and badges. Each getter starts from a default and switches over a small set of
 * fixed ids, so null and unknown ids fall back to that default. The broadcast getters also return
 * the default whenever isMystery is true. isHighNoble names the same four ids that get noble
 * broadcast styling, while isSpecialNoble checks a separate set of special ids.
 */
package app.util

import android.text.TextUtils
import velnelio.m55lp.xizjl.R

/**
 * 贵族徽章样式工具
 */
object NobleBadgeHelper {

    /** A message carries a noble badge when its badge id is set. */
    fun isValidBadge(noble_badge: String?): Boolean = !TextUtils.isEmpty(noble_badge)

    /**
     * Mystery senders always get the plain background. Otherwise ids ending 004 to 007 each get
     * their own drawable, and every other id, including null, stays plain.
     */
    fun getBroadcastBackground(noble_badge: String?, isMystery: Boolean): Int {
        if (isMystery) {
            return R.drawable.bg_room_broadcast
        }
        var resourceId = R.drawable.bg_room_broadcast
        if (noble_badge != null) {
            when (noble_badge) {
                "2022092004" -> resourceId = R.drawable.noble_broadcast_bg_04
                "2022092005" -> resourceId = R.drawable.noble_broadcast_bg_05
                "2022092006" -> resourceId = R.drawable.noble_broadcast_bg_06
                "2022092007" -> resourceId = R.drawable.noble_broadcast_bg_07
            }
        }
        return resourceId
    }

    /**
     * The four high-noble ids switch to white text. Mystery senders, null and all other ids keep
     * the default user-name color.
     */
    fun getBroadcastTextColor(noble_badge: String?, isMystery: Boolean): Int {
        if (isMystery) {
            return R.color.mb_live_chat_user_name
        }
        var resourceId = R.color.mb_live_chat_user_name
        if (noble_badge != null) {
            when (noble_badge) {
                "2022092004", "2022092005",
                "2022092006", "2022092007" -> resourceId = velnelio.m55lp.xizjl.R.color.white
            }
        }
        return resourceId
    }

    /**
     * Null and unlisted ids share the 04 background with id ...004, so this getter always returns
     * a noble drawable.
     */
    fun getDanmuBackground(noble_badge: String?): Int {
        if (noble_badge == null) {
            return R.drawable.noble_danmu_bg_04
        }
        var resourceId = R.drawable.noble_danmu_bg_04
        when (noble_badge) {
            "2022092005" -> resourceId = R.drawable.noble_danmu_bg_05
            "2022092006" -> resourceId = R.drawable.noble_danmu_bg_06
            "2022092007" -> resourceId = R.drawable.noble_danmu_bg_07
        }
        return resourceId
    }

    /**
     * Only ids ...004 and ...005 turn white; null and every other id keep color_7d3300.
     */
    fun getBadgeTextColor(noble_badge: String?): Int {
        if (noble_badge == null) {
            return R.color.color_7d3300
        }
        var resourceId = R.color.color_7d3300
        when (noble_badge) {
            "2022092004", "2022092005" -> resourceId = velnelio.m55lp.xizjl.R.color.white
        }
        return resourceId
    }

    /**
     * Same id split as getBadgeTextColor: ...004 and ...005 get color_ffe874, and the rest get
     * color_db2500.
     */
    fun getBadgeHighlightColor(noble_badge: String?): Int {
        if (noble_badge == null) {
            return R.color.color_db2500
        }
        var resourceId = R.color.color_db2500
        when (noble_badge) {
            "2022092004", "2022092005" -> resourceId = R.color.color_ffe874
        }
        return resourceId
    }

    /**
     * when compares with equals, so null falls to else. For example, null gives "#FFE874" and
     * ...002 gives "#224EDB".
     */
    fun getBadgeBgHex(noble_badge: String?): String {
        return when (noble_badge) {
            "2022092002" -> "#224EDB"
            "2022092006", "2022092007" -> "#DB2500"
            else -> "#FFE874"
        }
    }

    /**
     * Uses the same id groups as getBadgeBgHex, so each background pairs with a text color; the
     * default is "#FFFFFF".
     */
    fun getBadgeTextHex(noble_badge: String?): String {
        return when (noble_badge) {
            "2022092002" -> "#265620"
            "2022092006", "2022092007" -> "#7D3300"
            else -> "#FFFFFF"
        }
    }

    /**
     * TextUtils.equals treats null safely, so a null id returns false; any of the five listed ids
     * returns true.
     */
    fun isSpecialNoble(noble_specialId: String?): Boolean {
        return TextUtils.equals(noble_specialId, "2001054")
                || TextUtils.equals(noble_specialId, "2001053")
                || TextUtils.equals(noble_specialId, "2001052")
                || TextUtils.equals(noble_specialId, "2001051")
                || TextUtils.equals(noble_specialId, "2001050")
    }

    /**
     * True for exactly the four ids that getBroadcastBackground and getBroadcastTextColor style;
     * null is false.
     */
    fun isHighNoble(noble_badge: String?): Boolean {
        return TextUtils.equals(noble_badge, "2022092007")
                || TextUtils.equals(noble_badge, "2022092006")
                || TextUtils.equals(noble_badge, "2022092005")
                || TextUtils.equals(noble_badge, "2022092004")
    }
}
