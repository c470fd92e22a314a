/*
 * Closes the earnings tip popup when run, but only while the owning fragment has a context and the
 * popup is showing.
 */
package velnelio.m55lp.xizjl.fragment.liveroom

import app.input.OtherEarningsInfoPopup

internal class DismissPopupTask(
  private val popup: OtherEarningsInfoPopup,
  private val listener: TipPopupClickListener
) : Runnable {
  override fun run() {
    if (listener.owner.context != null && popup.isShowing) {
      popup.dismiss()
    }
  }
}
