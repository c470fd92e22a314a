/*
 * Invoking it posts the show-true-love action on the app event bus.
 */
package velnelio.m55lp.xizjl.fragment.liveroom

import app.event.EventBus

internal object TrueLoveEventCallback : Function0<Unit> {
  override fun invoke() {
    EventBus.getInstance().post("show_true_love")
  }
}
