/*
 * An entry view, hidden at creation, that getActivityData shows when the activity list holds an
 * entry named TITLE_TAG and the current user exists and has is_anchor other than 1. Its click
 * handler then opens a web page titled TITLE_TAG through LiveRoomActions, after
 * DomainConfigManager rewrites the URL's domain.
 */
package velnelio.m55lp.xizjl.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.AppGlobals
import app.util.ClickGuard
import app.util.DomainConfigManager
import app.util.LiveRoomActions
import app.util.RoomNavigator
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ActivityInformation

class AstrologyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintDragLayout(context, attrs) {
    companion object {
        const val TAG = "AstrologyView"
        const val TITLE_TAG = "十二星座"
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_astrology, this)
        setVisibleOrGone(this, false)
    }

    fun getActivityData(activity: Activity, activityList: List<ActivityInformation>?) {
        val user = AppGlobals.currentUser
        //动态显示活动入口
        activityList?.run {
            // The user checked here is the one read at call time. A null list or no match leaves
            // the visibility and the click listener as an earlier call set them.
            if (any {
                    TextUtils.equals(it.activity_name, TITLE_TAG) && user != null && user.is_anchor != 1
                }) {
                setVisibleOrGone(
                    this@AstrologyView, true
                )
                //点击事件网址需要动态设置
                setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View?) {
                        // Clicks do nothing while ClickGuard.isTablet() returns true.
                        if (!ClickGuard.isTablet()) {
                            when {
                                // The user is read again at click time, so if there is no current
                                // user by then, the toast is shown instead of the page.
                                AppGlobals.currentUser == null -> {
                                    RoomNavigator.showToast(activity, 1)
                                }
                                else -> {
                                    val urlSrc =
                                        "https://www.live-app.example/activity/ac2022/zodiac/game/index.html#/?"
                                    val url = DomainConfigManager.getInstance().replaceDomain(urlSrc)
                                    LiveRoomActions.openLiveRoomWeb(url, TITLE_TAG)
                                }
                            }
                        }
                    }
                })
            }
        }
    }
}
