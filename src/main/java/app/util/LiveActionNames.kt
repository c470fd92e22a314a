/*
 * Holds string constants naming live room actions: page and device queries, openers for room
 * features, gesture events, dialog stop and restart, and get/set names for guide values.
 */
package app.util

object LiveActionNames {
    const val SEND_THINKING_EVENT = "send_thinking_event"
    const val GET_USER_DATA_ACTION = "get_user_data_action"
    const val GET_HTML_INFO = "get_html_info"
    const val PAGE_CLOSE = "page_close"
    const val GET_IMEI = "get_imei"

    /**
     * Names for opening room features and for events such as a new tip, a public message or an ad
     * callback.
     */
    const val OPEN_GIFT = "open_gift"
    const val OPEN_DYNAMIC = "open_dynamic"
    const val OPEN_SHARE = "open_share"
    const val OPEN_IM = "open_im"
    const val OPEN_TRUELOVE = "open_truelove"
    const val OPEN_RAIN = "open_rain"
    const val REFRESH_RAIN = "refersh_rain"
    const val OPEN_GUARD = "open_guard"
    const val SEND_PUBLIC_MSG = "send_public_msg"
    const val NEW_TIP = "new_tip"
    const val AD_PLAY_CALLBACK = "ad_play_callback"

    /**
     * Gesture event names: release, long press and move.
     */
    const val RECOGNIZER_ACTION_UP = "recognizer_action_up"
    const val RECOGNIZER_LONG_PRESS = "recognizer_long_press"
    const val RECOGNIZER_ACTION_MOVE = "recognizer_action_move"

    const val STOP_LIVINGROOM_DIALOG = "stop_livingroomd_dialog"
    const val RESTART_LIVINGROOM_DIALOG = "restart_livingroomd_dialog"

    /**
     * Each guide value has a matching set and get name.
     */
    const val SET_GMNEW_GUIDE = "set_gmnew_guide"
    const val GET_GMNEW_GUIDE = "get_gmnew_guide"
    const val GET_TODAY_GMNEW_GUIDE = "get_todaygmnew_guide"
    const val SET_TODAY_GMNEW_GUIDE = "set_todaygmnew_guide"
    const val SET_GMNEW_GUIDE_CURRENT_START = "set_gmnew_guide_current_start"
    const val GET_GMNEW_GUIDE_CURRENT_START = "get_gmnew_guide_current_start"
}
