package lib.base.core.manager.util.api

import app.event.EventBus

/**
 * App-wide notices the screens send one another: the teenager-mode notice closing is posted as
 * ACTION_TEENAGERS_MODE_DIALOG_CLOSED on the in-app event bus.
 */
class AppApi private constructor() {

    fun onTeenagersModeDialogClosed() {
        EventBus.getInstance().post(ACTION_TEENAGERS_MODE_DIALOG_CLOSED)
    }

    companion object {
        const val ACTION_TEENAGERS_MODE_DIALOG_CLOSED = "action_teenagers_mode_dialog_closed"

        @JvmStatic
        val instance: AppApi by lazy { AppApi() }
    }
}
