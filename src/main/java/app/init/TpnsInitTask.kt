/*
 * Startup task that registers TPNS push with the application; it reports level 2.
 */
package app.init

import android.app.Application
import velnelio.m55lp.xizjl.push.tpns.TPNSManager

/** Tencent push (TPNS) registration. */
class TpnsInitTask : BaseInitTask() {
    override fun init(application: Application) {
        TPNSManager.init(application)
    }

    override fun level(): Int = 2
}
