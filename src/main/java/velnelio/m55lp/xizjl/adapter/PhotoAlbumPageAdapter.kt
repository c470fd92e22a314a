/*
 * Shows a swipeable list of LiaoLiaoDynamic entries, each page being either a zoomable photo or a
 * video entry, all built from one page layout. onBindViewHolder checks the isvideo flag for each
 * position. A photo page derives a large-image URL from imageurl and loads it through ImageLoader,
 * whose listener clears the placeholder and spinner; it also wires tap-to-close and
 * long-press-to-save. A video page hides the photo views and leaves playback to PhotoAlbumActivity
 * through tags set on the video container. All pages share the host activity for image loading,
 * closing the screen and showing dialogs.
 */
package velnelio.m55lp.xizjl.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.live.overlay.PhotoTapCallbacks
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.PhotoAlbumActivity
import velnelio.m55lp.xizjl.bean.LiaoLiaoDynamic
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.dialog.CurrencyBottomDialog
import velnelio.m55lp.xizjl.view.photoview.PhotoView
import velnelio.m55lp.xizjl.view.inflateLayout
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import velnelio.m55lp.xizjl.view.setVisibleOrInvisible
import app.extension.savePhotoWithPermission

class PhotoAlbumPageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Host activity used to load images, to close the screen with onBackPressed and to start video
     * playback.
     */
    val fragmentActivity: FragmentActivity
    val dataList: ArrayList<LiaoLiaoDynamic>
    /**
     * Set on each photo bind to that page's PhotoView, so it refers to the photo page bound most
     * recently.
     */
    var view:View?=null

    val currentPosition: Int

    constructor(
        fragmentActivity: FragmentActivity,
        dataList: ArrayList<LiaoLiaoDynamic>,
        currentPosition: Int
    ) : super() {
        this.fragmentActivity = fragmentActivity
        this.dataList = dataList
        this.currentPosition = currentPosition
    }

    /**
     * Builds a bottom dialog for saving bm under fileName. In the callback only type 1 acts, and
     * only when activity is a FragmentActivity, because savePhotoWithPermission is an extension on
     * that type; any other type does nothing.
     */
    private fun initSaveDialog(activity: Activity, bm: Bitmap, fileName: String) {
        CurrencyBottomDialog.create(activity)
            .setText("保存图片")
            .setOnClickCallback(object : BaseDialog.OnClickCallback {
                override fun onClickType(type: Int) {
                    when (type) {
                        1 -> {
                            if (activity is FragmentActivity) {
                                activity.savePhotoWithPermission(bm, fileName)
                            }
                        }
                    }
                }

            })
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            //判断是否是视频
            val isvideo = dataList?.get(position)?.isvideo
            // Everything except isvideo == 1 is drawn as a photo, and that includes a null flag.
            if (isvideo == null || isvideo != 1) {
                holder.apply {
                    // All four visibilities are set on every bind because a recycled holder may
                    // last have shown a video page.
                    photoView.setVisibleOrGoneSafely(true)
                    temporary.setVisibleOrGoneSafely(true)
                    itemProgress.setVisibleOrGoneSafely(true)
                    videoViewGroup.setVisibleOrGoneSafely(false)
                    view=photoView
                    //截取处理
                    val girlImg = dataList[position].imageurl ?: ""
                    // Example: "a/b/x_s.jpg" gives substring "x_s.jpg", replace "x_b.jpg" and
                    // photoUrl "a/b/x_b.jpg". A null imageurl becomes "": lastIndexOf returns -1,
                    // so substring starts at 0 and stays "".
                    val substring = girlImg.substring(girlImg.lastIndexOf("/") + 1)
                    val replace = substring.replace("_s.", "_b.")
                    val photoUrl = girlImg.replace("_s.", "_b.")
                    // The current-millis prefix gives each bound page its own save name even when
                    // the image names repeat.
                    val fileName = System.currentTimeMillis().toString() + replace

                    // The temporary image covers the photo until the load succeeds or fails.
                    temporary.setVisibleOrInvisible(true)
                    ImageLoader.loadWithCallbackSimple(
                        fragmentActivity,
                        photoUrl, photoView,
                        R.drawable.dynamic_square,
                        object : RequestListener<Drawable> {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                holder.temporary.setVisibleOrInvisible(false)
                                holder.itemProgress.setVisibleOrGoneSafely(false)
                                // Returning false lets Glide go on and set the drawable into
                                // photoView itself.
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Also returns false on failure, so Glide goes on with its own
                                // error handling for photoView.
                                holder.temporary.setVisibleOrInvisible(false)
                                holder.itemProgress.setVisibleOrGoneSafely(false)
                                return false
                            }

                        })

                    // Tapping the photo, or the temporary cover below, closes the album through
                    // the host's back handling.
                    photoView.setOnPhotoTapListener(object :
                        PhotoTapCallbacks.OnPhotoTapListener {
                        override fun onPhotoTap(view: View?, x: Float, y: Float) {
                            fragmentActivity.onBackPressed()
                        }

                    })
                    temporary.setOnClickListener {
                        fragmentActivity.onBackPressed()
                    }
                    //保存图片
                    photoView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(v: View?): Boolean {
                            // Turns on the drawing cache so drawingCache returns a bitmap of what
                            // photoView shows at that moment.
                            holder.photoView.isDrawingCacheEnabled = true
                            val bm = holder.photoView.drawingCache
                            initSaveDialog(fragmentActivity, bm, fileName)
                            return true
                        }

                    })
                }

            }else{
                // Video page: the photo views are hidden and the video container is shown.
                holder.temporary.setVisibleOrGoneSafely(false)
                holder.itemProgress.setVisibleOrGoneSafely(false)
                holder.photoView.setVisibleOrGoneSafely(false)
                holder.videoViewGroup.setVisibleOrGoneSafely(true)
                // The video path and adapter position are stored on the container, where the host
                // activity can read them when it plays the video.
                holder.videoViewGroup.setTag(R.id.tag_key_video_path,dataList[position].videourl )
                holder.videoViewGroup.setTag(R.id.tag_key_current_position,position )
                holder.itemPlayIv.setOnClickListener {
                    // The play icon works only when the host is PhotoAlbumActivity; under any
                    // other host the tap does nothing.
                    if (fragmentActivity is PhotoAlbumActivity){
                        fragmentActivity.startVideo()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Photo and video pages use the same layout, so viewType is ignored.
        return ViewHolder(R.layout.viewpageritem_video_layout.inflateLayout(parent))
    }


    /**
     * Looks up the views of the shared page layout once per holder.
     */
    class ViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        val itemLayout: ConstraintLayout =
            view.findViewById(R.id.item_photo_album_layout)
        val photoView: PhotoView = view.findViewById(R.id.item_iv_photo)
        val temporary: ImageView = view.findViewById(R.id.item_iv_photo_temporary)
        val itemProgress: ProgressBar = view.findViewById(R.id.item_progress)

        // 视频
        val itemPlayIv: ImageView = view.findViewById(R.id.item_photo_album_play_iv)
        val videoViewGroup: RelativeLayout = view.findViewById(R.id.item_video_layout)

    }
}
