/*
 * Shows the message as a short toast and skips null messages.
 */
package velnelio.m55lp.xizjl.fragment.liveroom

import app.util.ToastUtil3

internal object HotAnchorRankCallback : Function1<String?, Unit> {
  override fun invoke(message: String?) {
    if (message != null) {
      ToastUtil3.showShort(message)
    }
  }
}
