/*
 * Shows recommended videos in a two-column staggered grid and lets the user open one or leave pure
 * mode. onCreate sets the layout, registers the activity with the application, pads the title
 * below the status bar and reads the "location" extra. It then builds the list before wiring
 * events, because initEvents attaches the click listener to the adapter made in initView and would
 * silently skip it if the adapter were still null. loadData fills the adapter from RecommendCache
 * on the UI thread. onDestroy undoes the registration.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.AppGlobals
import app.core.RecommendCache
import app.util.SafeThreadPool
import app.statusbar.core.StatusBarUtil
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.AttentionVideoListAdapter
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.VideoRoomBean
import velnelio.m55lp.xizjl.login.LoginEntryActivity
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * 纯净模式视频列表
 */
class PureModeVideoListActivity : AppCompatActivity() {

    private var videoListAdapter: AttentionVideoListAdapter? = null
    private var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * Comes from the "location" extra and picks where the enterFullMode button leads: 0 opens
     * PermissionPromptActivity, 2 opens LoginEntryActivity, and any other value does nothing.
     */
    private var location: Int = 0

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every item so its views pick up resources for the new configuration.
        videoListAdapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pure_mode_video_list)
        ZalvoTiaApplication.getInstance().addActivity(this)
        setStatusBar()
        // If the intent has no extras or no "location" key, this falls back to 0.
        location = intent?.extras?.getInt("location") ?: 0
        initView()
        initEvents()
        loadData()
    }

    private fun initEvents() {
        // Passes the adapter's whole current list and the tapped index i, so the next screen gets
        // every video along with where to start.
        videoListAdapter?.setOnItemClickListener { adapter, view, i ->
            videoListAdapter?.let {
                PureModeVideoActivity.start(
                    location,
                    this,
                    i,
                    it.data as ArrayList<VideoRoomBean.VideoInfo>
                )
            }
        }
        findViewById<RoundTextView>(R.id.enterFullMode)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (location == 0) {
                    startActivity(Intent(this@PureModeVideoListActivity, PermissionPromptActivity::class.java))
                    // Finishing after the launch removes this list from the back stack, so Back
                    // does not return to pure mode.
                    finish()
                } else if (location == 2) {
                    startActivity(Intent(this@PureModeVideoListActivity, LoginEntryActivity::class.java))
                    finish()
                }
            }

        })
    }

    private fun initView() {
        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // 0 is GAP_HANDLING_NONE, so the layout manager does not move items around to close gaps
        // between columns.
        layoutManager?.gapStrategy = 0
        findViewById<RecyclerView>(R.id.videoRv)?.layoutManager = layoutManager
        // The adapter starts with no data, and loadData supplies it later.
        videoListAdapter = AttentionVideoListAdapter(this, null, false)
        findViewById<RecyclerView>(R.id.videoRv)?.adapter = videoListAdapter
    }

    private fun loadData() {
        // Work inside this callback is posted to the UI thread because the adapter must be changed
        // there. A null result leaves the list empty.
        RecommendCache.fetchRecommendList {
            it?.let {
                SafeThreadPool.runOnUiThread {
                    videoListAdapter?.setNewData(it)
                }
            }
        }
    }

    private fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        val statusBarHeight = AppGlobals.getStatusBarHeight(this)
        findViewById<TextView>(R.id.titleTv)?.let {
            // This cast needs titleTv's parent to be a ConstraintLayout. The top margin of one
            // status-bar height keeps the title clear of the translucent status bar.
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = statusBarHeight
            it.text = getString(R.string.app_name)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addActivity call in onCreate.
        ZalvoTiaApplication.getInstance().removeActivity(this)
    }

}
