/*
 * Shows recommended videos in a two-column staggered grid. Tapping a video opens
 * PureModeVideoActivity at that position with the adapter's whole list, and the enterFullMode
 * button opens TeenagersAcitvity. onCreate unregisters push and adds the activity to the
 * application's list, which onDestroy removes it from. It then sets the status bar and runs
 * initView before initEvents and loadData, because both use videoListAdapter and the safe calls
 * would silently skip while it is null. loadData runs in onCreate and again on every onResume.
 */
package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.AttentionVideoListAdapter
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.VideoRoomBean
import velnelio.m55lp.xizjl.push.tpns.TPNSManager
import velnelio.m55lp.xizjl.view.shape.RoundTextView
import app.AppGlobals
import app.core.RecommendCache
import app.util.SafeThreadPool
import app.statusbar.core.StatusBarUtil

class TeenagersListActivity : AppCompatActivity() {
    private var layoutManager: StaggeredGridLayoutManager? =null
    private var videoListAdapter:AttentionVideoListAdapter? = null
    companion object{
        /**
         * NEW_TASK with CLEAR_TASK starts this screen in a fresh task that replaces the existing
         * one. Passing closePage true requires context to be an Activity, since it is cast to one.
         */
        fun start(context: Context, closePage: Boolean) {
            val intent = Intent(context, TeenagersListActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            context.startActivity(intent)
            if (closePage) {
                (context as Activity).finish()
            }
        }
    }

    private fun initEvents() {
        videoListAdapter?.setOnItemClickListener { _, _, position ->
            videoListAdapter?.let {
                // Passes the tapped position and the adapter's full data list, cast to ArrayList,
                // along with 1 as the first argument.
                PureModeVideoActivity.start(1, this, position, it.data as ArrayList<VideoRoomBean.VideoInfo>)
            }
        }
        findViewById<RoundTextView?>(R.id.enterFullMode)?.setOnClickListener(object:
            View.OnClickListener {
            override fun onClick(v: View?) {
                TeenagersAcitvity.start(this@TeenagersListActivity,false)
            }
        })
    }

    private fun initView() {
        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With GAP_HANDLING_NONE, the layout manager does not move items between columns to fill
        // gaps.
        layoutManager?.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        findViewById<RecyclerView?>(R.id.videoRv)?.layoutManager = layoutManager
        videoListAdapter = AttentionVideoListAdapter(this,null,false)
        findViewById<RecyclerView?>(R.id.videoRv)?.adapter = videoListAdapter
    }

    private fun loadData() {
        RecommendCache.fetchRecommendList {
            // A null result is ignored, so the grid keeps its previous data. A non-null list is
            // handed to the adapter on the UI thread.
            if (it != null){
                SafeThreadPool.runOnUiThread {
                    videoListAdapter?.setNewData(it)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every item after a configuration change reaches this activity.
        videoListAdapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teenager_list)
        TPNSManager.unregisterPush()
        ZalvoTiaApplication.getApp().addActivity(this)
        setStatusBar()
        initView()
        initEvents()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        ZalvoTiaApplication.getApp().removeActivity(this)
    }

    private fun setStatusBar() {
        StatusBarUtil.setTransparent(this)
        val statusBarHeight = AppGlobals.getStatusBarHeight(this)
        findViewById<TextView?>(R.id.titleTv)?.let {
            val lp = it.layoutParams
            (lp as ConstraintLayout.LayoutParams).topMargin = statusBarHeight
        }
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }
}
