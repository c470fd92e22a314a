/*
 * Plays a list of videos one page at a time: the intent carries the list, the start index and a
 * location number that every page receives. The player is added to one FrameLayout first and the
 * pager over it, so pages lie above the video. Each page selection stops the player, loads that
 * page's url and starts again, and the page's progress and pause view are reset to match. Pausing
 * the screen pauses playback, resuming restarts it, and onDestroy releases the player.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.aliyun.player.IPlayer
import velnelio.m55lp.xizjl.bean.VideoRoomBean
import velnelio.m55lp.xizjl.fragment.PureModeVideoPlayFragment
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView

/**
 * Full-screen short videos of the teenager ("pure") mode: a vertical pager of
 * PureModeVideoPlayFragment pages over one shared player that plays the selected page's video in a
 * loop. Tapping a page toggles pause; the pages' seek bars read [getCurrentProgress].
 */
class PureModeVideoActivity : FragmentActivity() {

    companion object {
        /**
         * Keys of the intent extras that start writes and onCreate reads back.
         */
        private const val KEY_LOCATION = "location"
        private const val KEY_POSITION = "position"
        private const val KEY_LIST = "video_list"

        /** Progress scale the pages' seek bars use (their max is fixed at 50000). */
        private const val PROGRESS_MAX = 50000

        @JvmStatic
        fun start(location: Int, context: Context, position: Int, list: ArrayList<VideoRoomBean.VideoInfo>) {
            context.startActivity(Intent(context, PureModeVideoActivity::class.java).apply {
                putExtra(KEY_LOCATION, location)
                putExtra(KEY_POSITION, position)
                putExtra(KEY_LIST, list)
            })
        }
    }

    private lateinit var player: ZalvoTiaVideoView
    private lateinit var pager: ViewPager2
    private var videos: List<VideoRoomBean.VideoInfo> = emptyList()
    private var location = 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed list becomes an empty one, and the screen then finishes
        // below.
        videos = (intent.getSerializableExtra(KEY_LIST) as? ArrayList<VideoRoomBean.VideoInfo>) ?: arrayListOf()
        location = intent.getIntExtra(KEY_LOCATION, 0)
        val root = FrameLayout(this)
        player = ZalvoTiaVideoView(this)
        player.setLoop(true)
        pager = ViewPager2(this)
        pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        root.addView(player, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        setContentView(root)
        // The check comes before the adapter and the clamp, so an empty list never reaches
        // coerceIn(0, -1), which would throw.
        if (videos.isEmpty()) {
            finish()
            return
        }
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = videos.size
            override fun createFragment(position: Int): Fragment = PureModeVideoPlayFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("live_show_data", videos[position])
                    putInt("location", location)
                }
                // Every page gets the same toggle, and it acts on the one shared player.
                setOnRootClick { togglePause(); Unit }
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                play(position)
            }
        })
        // Once a video is prepared, the page on screen gets the 50000 maximum that
        // getCurrentProgress scales to.
        player.setOnPreparedListener(IPlayer.OnPreparedListener { currentPage()?.setMaxProgress(PROGRESS_MAX) })
        // The start index is clamped into the list: with 5 videos, 7 becomes 4 and -1 becomes 0;
        // false jumps there without a scroll animation.
        pager.setCurrentItem(intent.getIntExtra(KEY_POSITION, 0).coerceIn(0, videos.size - 1), false)
    }

    /**
     * FragmentStateAdapter tags its fragments "f" plus the item id, which by default is the
     * position, so this finds the page on screen; it is null before that page is attached.
     */
    private fun currentPage(): PureModeVideoPlayFragment? =
        supportFragmentManager.findFragmentByTag("f" + pager.currentItem) as? PureModeVideoPlayFragment

    private fun play(position: Int) {
        // Stopping first ends the previous page's video before the new path is set and prepared.
        player.stop()
        currentPage()?.resetProgress()
        player.setVideoPath(videos[position].videourl)
        player.prepare()
        player.start()
        currentPage()?.showPauseView(true)
    }

    private fun togglePause() {
        if (player.isPlaying) {
            player.pause()
            currentPage()?.showPauseView(false)
        } else {
            player.start()
            currentPage()?.showPauseView(true)
        }
    }

    /** Playback position on the 0..50000 scale of the pages' seek bars. */
    fun getCurrentProgress(): Int {
        val duration = player.duration
        // Before a video is prepared the duration is 0, and this returns 0 rather than dividing by
        // it.
        if (duration <= 0) return 0
        // Multiplying before dividing keeps precision: 30000 ms into a 60000 ms video gives 30000
        // * 50000 / 60000 = 25000.
        return (player.currentPosition * PROGRESS_MAX / duration).toInt()
    }

    override fun onPause() {
        super.onPause()
        if (player.isPlaying) player.pause()
    }

    override fun onResume() {
        super.onResume()
        // Playback restarts only when there are videos and the player is not already playing.
        if (videos.isNotEmpty() && !player.isPlaying) player.start()
    }

    override fun onDestroy() {
        // Released before super so the player's resources go with the screen.
        player.release()
        super.onDestroy()
    }
}
