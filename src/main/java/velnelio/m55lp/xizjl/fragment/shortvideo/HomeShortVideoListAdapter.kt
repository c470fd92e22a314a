package velnelio.m55lp.xizjl.fragment.shortvideo

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.VideoRoomBean.VideoInfo
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView

/**
 * The full-screen short-video pager (ShortVideoActivity): one page per video showing its cover. There is one
 * shared player view: the page that becomes current (setCurViewHolder + startCurVideoView) gets the player and the
 * info overlay moved into it and plays its video; the cover stays until the first frame (goneCoverView).
 * Each page's view is tagged with its position so the screen can find the page on screen.
 */
class HomeShortVideoListAdapter(
    private val list: ArrayList<VideoInfo>,
    private val videoView: ZalvoTiaVideoView?,
    private val isFullScreen: Boolean,
    private val context: Context,
    private val infoView: View?,
    private val from: Int,
) : RecyclerView.Adapter<HomeShortVideoListAdapter.ViewHolder>() {

    private var curHolder: ViewHolder? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.cover_image)
        val videoContainer: FrameLayout = view.findViewById(R.id.video_texture_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_short_video, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.tag = position
        holder.cover.visibility = View.VISIBLE
        ImageLoader.loadSimpleCache(context, list[position].imageurl, holder.cover)
    }

    fun setCurViewHolder(holder: ViewHolder) {
        curHolder = holder
    }

    private fun videoUrl(info: VideoInfo): String {
        val url = info.videourl ?: ""
        val domain = info.video_domain
        return if (TextUtils.isEmpty(domain) || url.startsWith("http")) url else domain + url
    }

    private fun moveInto(view: View?, container: ViewGroup) {
        if (view == null || view.parent === container) return
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Moves the player and the overlay into the current page and plays its video. */
    fun startCurVideoView() {
        val holder = curHolder ?: return
        val position = holder.bindingAdapterPosition
        if (position < 0 || position >= list.size || videoView == null) return
        moveInto(videoView, holder.videoContainer)
        moveInto(infoView, holder.itemView as ViewGroup)
        holder.cover.visibility = View.VISIBLE
        videoView.alpha = 0f
        videoView.setLoop(true)
        videoView.setVideoPath(videoUrl(list[position]))
        videoView.preparePlay()
    }

    fun stopCurVideoView() {
        videoView?.stop()
        curHolder?.cover?.visibility = View.VISIBLE
    }

    fun pauseCurVideoView() {
        videoView?.pause()
    }

    /** Resumes the current video after pauseCurVideoView. */
    fun startVideoView() {
        videoView?.resume()
    }

    fun goneCoverView() {
        curHolder?.cover?.visibility = View.GONE
    }

    /** Once a video plays, the next one is loaded ahead. */
    fun changeCache() {
        videoView?.setPreloadCount(1)
    }

    /** The screen turned: the player is laid out again for the new size. */
    fun onConfigurationChanged() {
        videoView?.requestLayout()
        curHolder?.itemView?.requestLayout()
    }
}
