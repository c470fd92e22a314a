/*
 * Opens app pages. Most start SubPageActivity with the fragment class to show under the
 * "CLASSFRAMENT" extra, and an optional "bundle" extra holds the fragment's arguments. The voice
 * live start page uses TranslucentSubPageActivity's start helper instead. The attention card is
 * added into the caller's own layout rather than a new screen. History and search also log a
 * statistics event after starting.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.tracking.StatisticsUtil
import velnelio.m55lp.xizjl.activity.SubPageActivity
import velnelio.m55lp.xizjl.activity.TranslucentSubPageActivity
import velnelio.m55lp.xizjl.bean.FamilyHallInfo
import velnelio.m55lp.xizjl.fragment.AttentionCardFragment
import velnelio.m55lp.xizjl.fragment.FamilyDetailFragment
import velnelio.m55lp.xizjl.fragment.FamilyParentFragment
import velnelio.m55lp.xizjl.fragment.HistoryFragment
import velnelio.m55lp.xizjl.fragment.MBVoiceLiveStartFragment
import velnelio.m55lp.xizjl.fragment.SearchFragment

/**
 * 页面跳转工具类
 */
object PageNavigator {

    /**
     * view is the id of the container that receives the fragment. commit() only schedules the
     * transaction, and it throws if the activity's state has already been saved.
     */
    fun addAttentionCard(context: FragmentActivity, view: Int) {
        val fragmentManager = context.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(view, AttentionCardFragment.newInstance())
        transaction.commit()
    }

    /**
     * Does nothing without family info. The hosted fragment reads isShowHeadview as "myFamily" and
     * the info as "familyHallInfo" inside the "bundle" extra.
     */
    fun openFamilyDetail(context: Context?, isShowHeadview: Boolean, myFamilyinfo: FamilyHallInfo?) {
        if (myFamilyinfo == null) return
        val mainIntent = Intent(context, SubPageActivity::class.java)
        mainIntent.putExtra("CLASSFRAMENT", FamilyDetailFragment::class.java)
        val bundle = Bundle()
        bundle.putBoolean("myFamily", isShowHeadview)
        bundle.putSerializable("familyHallInfo", myFamilyinfo)
        mainIntent.putExtra("bundle", bundle)
        context?.startActivity(mainIntent)
    }

    fun openFamilyParent(context: Context?) {
        val mainIntent = Intent(context, SubPageActivity::class.java)
        mainIntent.putExtra("CLASSFRAMENT", FamilyParentFragment::class.java)
        context?.startActivity(mainIntent)
    }

    /**
     * The statistics event is sent even when context is null, because only startActivity is
     * skipped by the safe call.
     */
    fun openHistory(context: Context?) {
        val historyIntent = Intent(context, SubPageActivity::class.java)
        historyIntent.putExtra("CLASSFRAMENT", HistoryFragment::class.java)
        context?.startActivity(historyIntent)
        StatisticsUtil.onEventDefault("91116")
    }

    fun openVoiceLiveStart(context: Context?, playLiveType: Int) {
        // The fragment runs in the translucent host, through that activity's own start helper.
        TranslucentSubPageActivity.start(context, MBVoiceLiveStartFragment::class.java)
    }

    fun openSearch(context: Context?) {
        val intent = Intent(context, SubPageActivity::class.java)
        intent.putExtra("CLASSFRAMENT", SearchFragment::class.java)
        context?.startActivity(intent)
        // Same pattern as openHistory, with its own statistics event id.
        StatisticsUtil.onEventDefault("91100")
    }
}
