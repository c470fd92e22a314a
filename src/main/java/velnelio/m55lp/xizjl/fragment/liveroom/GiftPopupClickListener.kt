/*
 * Clicking posts the show-gift-popup action on the app event bus.
 */
package velnelio.m55lp.xizjl.fragment.liveroom

import android.view.View
import app.event.EventBus

internal object GiftPopupClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        EventBus.getInstance().post("action_live_show_gift_pop")
    }
}
