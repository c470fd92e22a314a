package velnelio.m55lp.xizjl.application

import android.content.Context
import app.AppGlobals
import velnelio.m55lp.xizjl.bean.UserBase

/**
 * The process state the live-room input reads: the logged-in user and the application context
 * (both AppGlobals' values) and the voice-input mode of the chat box (0 off; 1 and 2 the two
 * voice-input modes, which light the voice icon once text is typed).
 */
object GlobalState {

    @JvmStatic
    val currentUser: UserBase?
        get() = AppGlobals.currentUser

    @JvmStatic
    val appContext: Context
        get() = AppGlobals.appContext

    @JvmField
    var voiceInputMode: Int = 0
}
