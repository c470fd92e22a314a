package lib.shared.core.promotion

import android.content.Context
import android.content.Intent
import velnelio.m55lp.xizjl.activity.ActivityCenterActivity

/** Where a promotion badge leads: the app's activity centre, which lists the running promotions. */
object PromotionHelper {
    @JvmStatic
    fun openPromotionPage(context: Context?) {
        context ?: return
        val intent = Intent(context, ActivityCenterActivity::class.java)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
