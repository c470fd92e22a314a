/*
 * Shows the server message as a short toast and ignores the code.
 */
package velnelio.m55lp.xizjl.fragment.liveroom

import app.util.ToastUtil3

internal object ContributionListCallback : Function2<Int?, String?, Unit> {
  override fun invoke(code: Int?, message: String?) {
    ToastUtil3.showShort(message)
  }
}
