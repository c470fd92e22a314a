/*
 * Opens a popup that explains other earnings, anchored to the fragment's earnings description at
 * the bottom end, and schedules its dismissal five seconds later. Room type 19 selects the first
 * tip text; every other room, and a missing room info, selects the second.
 */
package velnelio.m55lp.xizjl.fragment.liveroom

import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.input.OtherEarningsInfoPopup
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.view.dpToPx

internal class TipPopupClickListener(val owner: LiveRoomUserFragment) : View.OnClickListener {
  override fun onClick(v: View) {
    // A detached fragment has no context, so the click does nothing.
    val ctx = owner.context ?: return
    val yOff = dpToPx(ctx, 66) + ZalvoTiaApplication.statusBarHeight
    // Before layout, bgView3 has width 0, which makes this offset negative.
    val xOff = (owner.requireView().findViewById<View>(R.id.bgView3).width / 2) - dpToPx(ctx, 56)
    val info = owner.roomInfo
    val tip = if (info != null && info.roomType == 19) "主播加入真爱团等产生的收益" else "用户开通守护、加入真爱团等产生的收益"
    val popup = OtherEarningsInfoPopup(ctx, tip).apply {
      showAtLocation(
          owner.requireView().findViewById<TextView>(R.id.otherEarningsDesc), Gravity.END or Gravity.BOTTOM,
          xOff, yOff)
    }
    owner.requireView().findViewById<TextView>(R.id.otherEarningsDesc).let {
      // The task holds this listener so that, when it runs, it can check that the fragment still
      // has a context.
      it.postDelayed(DismissPopupTask(popup, this), 5000)
    }
  }
}
