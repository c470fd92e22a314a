/*
 * Runnable that sends the skin-update action through EventDispatcher when run.
 */
package velnelio.m55lp.xizjl.common.httphelp

import app.event.EventDispatcher

object SkinUpdateNotifier : Runnable {
    override fun run() {
        EventDispatcher.getInstance().sendAction("action_skin_update")
    }
}
