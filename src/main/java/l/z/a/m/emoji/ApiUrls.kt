/*
 * Holds the hosts and endpoint URLs for the HTTP layer. Most endpoints are compile-time constants
 * built by string templates from apiHost, so changing a host constant changes every URL built on
 * it. activateStatUrl is a plain val, so it is computed when the object is first initialized. None
 * of the URLs carry a query string, because HttpClientHolder appends '?' and the encoded
 * parameters to whatever URL it is given.
 */
package l.z.a.m.emoji

/**
 * Hosts and endpoint URLs used by the HTTP layer.
 */
object ApiUrls {

    // ==================== Per-Service Hosts ====================

    const val apiHost: String = "https://api.liveshow.example"
    /**
     * Like apiHost, each host carries its scheme and no trailing slash, and every endpoint path
     * begins with '/', so joining the two gives a single separator.
     */
    const val webHost: String = "https://www.liveshow.example"

    /** Image host (ocx). */
    const val ocxImgHost: String = "https://ocx.img.liveshow.example"

    /** Image host. */
    const val imgHost: String = "https://img.img.liveshow.example"

    /** Pay service. */
    const val payHost: String = "https://pay.liveshow.example"

    /** Upload service. */
    const val uploadHost: String = "https://upload.liveshow.example"

    /** Stat service. */
    const val statHost: String = "https://stat.liveshow.example"

    /**
     * Unlike the other hosts, this one uses http rather than https, so requests to it never use
     * the TLS socket factory that HttpClientHolder configures.
     */
    const val legacyWebHost: String = "http://www.oldliveshow.example"

    const val h5Host: String = "https://h5.liveshow.example"

    // ==================== Emoji ====================

    /** Emoji tab list. */
    const val emojiTabsUrl: String = "$apiHost/rooms/emoji/getEmojiTabs"

    /** Emojis of a tab. */
    const val emojiListUrl: String = "$apiHost/rooms/emoji/getEmojiList"

    /** All emojis. */
    const val emojiAllListUrl: String = "$apiHost/rooms/emoji/getEmojiAllList"

    /** Favorite emojis. */
    const val favoriteEmojiUrl: String = "$apiHost/rooms/emoji/getFavoriteEmoji"

    /** Emoji search. */
    const val emojiSearchUrl: String = "$apiHost/rooms/emoji/getEmojiSearch"

    /** Hot emojis. */
    const val emojiHotUrl: String = "$apiHost/rooms/emoji/getEmojiHot"

    // ==================== IM ====================

    /** IM tab config. */
    const val imTabUrl: String = "$apiHost/im/getImTab"

    /** All info of a user. */
    const val userAllInfoUrl: String = "$apiHost/tcmsg/tim/getUserAllInfo"

    /** Help-chat menu config. */
    const val helpMenuConfigUrl: String = "$apiHost/tcmsg/helpChat/getMenuConfig"

    // ==================== Resources ====================

    /** Emoji archive. */
    const val emojiZipUrl: String = "$ocxImgHost/emoji.zip"

    // ==================== IM Friends / Online ====================

    /** IM friend list. */
    const val friendListUrl: String = "$apiHost/tcmsg/tim/getfriendlist"

    /** Single anchor online status. */
    const val anchorOnlineStatusUrl: String = "$apiHost/tcmsg/tim/getAnchorOnlineStatus"

    /** Batch anchor online status. */
    const val batchAnchorOnlineStatusUrl: String = "$apiHost/tcmsg/tim/getBatchAnchorOnlineStatus"

    /** Live reminder setting. */
    const val setLiveRemindUrl: String = "$apiHost/api/hotRemindMessage/setLiveRemind"

    // ==================== Activation Stat ====================

    /** Activation stat report URL. */
    val activateStatUrl: String = "$statHost/api/ard_activate_stat.php"
}
