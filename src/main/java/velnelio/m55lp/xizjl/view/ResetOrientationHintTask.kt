/*
 * Runnable that calls setJumpLiveRoom(0), undoing the value 1 written when a runway click enters a
 * room.
 */
package velnelio.m55lp.xizjl.view

import app.core.AppCnfSpHelper

object ResetOrientationHintTask : Runnable {
    override fun run() {
        AppCnfSpHelper.getInstance().setJumpLiveRoom(0)
    }
}
