/*
 * Runnable posted after a skin unzip; it sends the skin-update action.
 */
package velnelio.m55lp.xizjl.common.httphelp

import app.event.EventDispatcher

object SkinUpdateRunnable : Runnable {
    override fun run() {
        EventDispatcher.getInstance().sendAction("action_skin_update")
    }
}
