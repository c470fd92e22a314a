/*
 * Plays one video URL in a loop. startActivity passes the URL as the "url" extra. setContentView
 * inflates the layout, sets the path and starts the video, turns on looping when it is prepared,
 * and pushes the close button below the status bar. The close button finishes the activity, and
 * onStop stops playback.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Context
import android.content.Intent

import androidx.constraintlayout.widget.ConstraintLayout

import app.util.ScreenUtils

import kotlinx.android.synthetic.main.activity_play_layout.*

import velnelio.m55lp.xizjl.R

class PlayActivity : BaseActivity() {
    companion object{
        fun startActivity(context: Context,url:String){
            val intent = Intent(context, PlayActivity::class.java)
            intent.putExtra("url",url)
            context.startActivity(intent)
        }
    }

    override fun onStop() {
        super.onStop()
        teensVideoView.stopPlayback()
    }

    override fun setContentView() {
        setContentView(R.layout.activity_play_layout)
        teensVideoView.setVideoPath(intent.getStringExtra("url"))
        teensVideoView.start()
        // Looping is set in the prepared callback, so the video repeats until the screen stops.
        teensVideoView.setOnPreparedListener {
            it.start()
            it.isLooping = true
        }
        iv_mblive_close.setOnClickListener {
            finish()
        }
        val layoutParams=iv_mblive_close.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(this)
        iv_mblive_close.layoutParams = layoutParams
    }
}
