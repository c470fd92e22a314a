/*
 * Shows the current user's cover videos, fetched from the video list endpoint, in a two-column
 * grid where they can be previewed, deleted and uploaded. Pull-to-refresh starts automatically
 * once the views are wired and calls getData. getData fills the adapter and keeps the response in
 * coverData, which openPhotos and onActivityResult later read for the upload quota and the file
 * size limit. A new video is picked either through a download screen or through a picture selector
 * dialog, a permission request and a photo picker. The picked path goes to an editor plugin, and
 * its success result reloads the list.
 */
package velnelio.m55lp.xizjl.fragment.cover

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selector.picture.entity.Photo
import com.tencent.qcloud.tim.uikit.utils.GlideEngine

import app.AppGlobals
import app.core.AppCnfSpHelper
import app.core.SettingsStore
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.ClickGuard
import app.util.DomainConfigManager
import app.util.FaceVerifyLauncher
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ScreenUtil3
import app.util.ToastUtil2
import app.util.ToastUtil3
import api.callback.PermissionRequester
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshListener
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout

import lib.photo.picker.PhotoPicker

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AdvertiseActivity
import velnelio.m55lp.xizjl.activity.VideoDialogDownloadActivity
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.CoverList
import velnelio.m55lp.xizjl.bean.VideoCoverList
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.fragment.BasePagerFragment
import velnelio.m55lp.xizjl.fragment.liveroom.LiveRoomUserFragment
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout
import velnelio.m55lp.xizjl.view.PictureSelectorDialog
import velnelio.m55lp.xizjl.view.VideoCoverDeleteDialog
import velnelio.m55lp.xizjl.view.WrapContentGridLayoutManager
import velnelio.m55lp.xizjl.view.alivideoview.NineShowVideoView
import velnelio.m55lp.xizjl.view.dpToPx

class VideoCoverFragment : BasePagerFragment(), View.OnClickListener, OnRefreshListener {
    private var rootView: View? = null
    /**
     * Request code for the photo picker result; onActivityResult turns a picked video into an
     * editor plugin launch.
     */
    private val REQUEST_CODE_VIDEO = 1013
    /**
     * Request code for the editor plugin; an OK result with data shows its message and reloads the
     * list.
     */
    private val REQUEST_CODE_VIDEO_UPLOAD_SUCCESS = 1014
    /**
     * Request code for the download screen; an OK result re-runs openPhotos, so the quota check
     * happens again.
     */
    private val REQUEST_CODE_VIDEO_OPEN_PHOTOS = 1015
    private var backBtn: View? = null
    private var tipsIv: View? = null
    private var uploadTv: View? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var videoCoverList: RecyclerView? = null
    private var emptyView: View? = null
    /**
     * Last successful list response. It is null until the first load succeeds, and until then
     * openPhotos skips the quota check and the upload size limit falls back to 10.
     */
    private var coverData: VideoCoverList? = null
    private var uploadTipsTv: TextView? = null
    /**
     * Side length in pixels of each square cell: half of the screen width minus 30dp. For a 1080px
     * screen at density 3 that is (1080 - 90) / 2 = 495. It is recomputed on configuration change.
     */
    var itemWidth = 0
    /**
     * Horizontal gap unit used by decoration: the full value on the outer edges and half of it on
     * each inner edge.
     */
    private val divider = dpToPx(context, 10)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is kept and returned again when the view is recreated, so initViews
        // runs against the same view tree.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_video_cover, container, false)
        }

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed only while showing, and its reference is dropped so it does not
        // outlive the fragment; runCatching swallows errors from a window that is already gone.
        pictureSelectorDialog?.runCatching {
            if (isShowing) {
                dismiss()
            }
        }
        pictureSelectorDialog = null
        runCatching {
            smartRefreshLayout?.setOnRefreshListener(null)
        }
        // Cancels pending requests tagged with LiveRoomUserFragment's class, the same tag
        // deleteVideoCover passes, so a delete callback does not arrive after destruction.
        HttpHelper.getInstance().cancelRequest(LiveRoomUserFragment::class.java)
    }

    override fun setBroadcastFilter(filter: IntentFilter) {
        super.setBroadcastFilter(filter)
    }

    override fun registerReceiver(): Boolean {
        return false
    }

    override fun onReceive(action: String, type: Int, bundle: Bundle?) {
        super.onReceive(action, type, bundle)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the cover-video dot for the current uid before the views are built; this is
        // skipped when no user is signed in.
        if (AppGlobals.currentUser != null) {
            SettingsStore.getInstance().clearVideoCoverDot(AppGlobals.currentUser?.getUid().toString())
        }
        initViews()
    }

    private fun initViews() {
        // 30dp is the total horizontal spacing the decoration adds across a row (10 + 5 + 5 + 10
        // dp), so two cells plus their gaps fill the width.
        itemWidth = (ScreenUtil3.getScreenWidth(context) - ScreenUtil3.dpToPx(context, 30f)) / 2
        emptyView = View.inflate(context, R.layout.layout_video_cover_list_empty, null)
        // Everything that wires the list sits inside runCatching, so a failure here is swallowed
        // instead of crashing; the listeners set after this block still run.
        rootView?.runCatching {
            backBtn = findViewById(R.id.backBtn)
            tipsIv = findViewById(R.id.tipsIv)
            uploadTv = findViewById(R.id.uploadTv)
            uploadTipsTv = findViewById(R.id.uploadTipsTv)
            smartRefreshLayout = findViewById(R.id.smartRefreshLayout)
            videoCoverList = findViewById(R.id.videoCoverList)
            videoCoverList?.runCatching {
                // Two columns. The decoration relies on this span count when it treats even
                // positions as the left column and odd positions as the right.
                val layoutManager = WrapContentGridLayoutManager(rootView.context, 2)
                setLayoutManager(layoutManager)
                // The kept root view brings its list back with the decoration already on it.
                removeItemDecoration(decoration)
                addItemDecoration(decoration)
            }
            videoCoverAdapter = object :
                BaseQuickAdapter<CoverList, BaseViewHolder>(R.layout.item_video_cover) {
                // Binds one cell. The cover image and the video view are both forced to an
                // itemWidth square. The video is set to loop, muted and prepared, but left paused.
                // Glide loads a bitmap from the video URL into the cover, so a still frame shows
                // until playback starts.
                override fun convert(holder: BaseViewHolder, item: CoverList) {
                    val aliVideo: NineShowVideoView? = holder.getView(R.id.aliVideoView)
                    val coverIv = holder.getView<ImageView>(R.id.coverImage)
                    if (coverIv != null) {
                        coverIv.runCatching {
                            layoutParams.width = itemWidth
                            layoutParams.height = itemWidth
                        }
                    }
                    if (aliVideo != null) {
                        aliVideo.runCatching {
                            setScaleMode(1, false)
                            setVideoPath(item.video_url)
                            setLoop(true)
                            setVolume(0f)
                            prepare()
                            layoutParams.width = itemWidth
                            layoutParams.height = itemWidth
                        }
                    }
                    Glide.with(this@runCatching.context)
                        .asBitmap()
                        .load(item.video_url)
                        .into(coverIv)

                    // Status 1 gets the passed badge and every other value the under-review badge.
                    // Taps on playIv and long presses on videoLayout go to the adapter's child
                    // listeners.
                    holder.setText(R.id.timeTv, item.times)
                        .setImageResource(
                            R.id.auditStateIv,
                            if (item.status == 1) R.drawable.ic_video_cover_to_pass else R.drawable.ic_video_cover_to_audit
                        )
                        .addOnClickListener(R.id.playIv)
                        .addOnLongClickListener(R.id.videoLayout)
                }

                // Resets a cell leaving the window to its idle look (stop icon, cover shown) and
                // stops its video. Nothing keeps playing off screen, and a recycled holder starts
                // idle.
                override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
                    super.onViewDetachedFromWindow(holder)
                    LogUtil.logDebug("onViewDetachedFromWindow")
                    runCatching {
                        val aliVideo: NineShowVideoView? = holder.getView(R.id.aliVideoView)
                        val playIv = holder.getView<ImageView>(R.id.playIv)
                        playIv?.setImageResource(R.drawable.ic_video_cover_item_stop)
                        val coverIv = holder.getView<ImageView>(R.id.coverImage)
                        coverIv?.visibility = View.VISIBLE
                        aliVideo?.runCatching { stop() }
                    }
                }
            }
            videoCoverAdapter.bindToRecyclerView(videoCoverList)
            // Toggles the tapped cell and pauses every other one, so at most one video plays. On
            // the tapped position a paused video starts, the play icon shows and the cover hides;
            // a playing one is paused. Positions for which getViewByPosition returns no view are
            // skipped by the null-safe calls.
            videoCoverAdapter.setOnItemChildClickListener { adapter, view, position ->
                for (i in 0..videoCoverAdapter.itemCount) {
                    val aliVideoView =
                        videoCoverAdapter.getViewByPosition(i, R.id.aliVideoView) as NineShowVideoView?
                    val playIv = videoCoverAdapter.getViewByPosition(i, R.id.playIv) as ImageView?
                    val coverIv =
                        videoCoverAdapter.getViewByPosition(i, R.id.coverImage) as ImageView?
                    aliVideoView?.runCatching {
                        if (i == position) {
                            if (!isPlaying()) {
                                start()
                                playIv?.setImageResource(R.drawable.ic_video_cover_item_play)
                                coverIv?.visibility = View.INVISIBLE
                            } else {
                                pause()
                                playIv?.setImageResource(R.drawable.ic_video_cover_item_stop)
                            }
                        } else {
                            pause()
                            playIv?.setImageResource(R.drawable.ic_video_cover_item_stop)
                            coverIv?.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // Long press offers deletion only for items with status 1; other items consume the
            // press and nothing happens. Deletion needs two confirmations. The first dialog's
            // confirm opens a second one, whose confirm calls deleteVideoCover with the position
            // captured at the long press.
            videoCoverAdapter.setOnItemChildLongClickListener { adapter, view, position ->
                val coverInfo = adapter?.data?.get(position) as CoverList
                if (coverInfo.status != 1) {
                    return@setOnItemChildLongClickListener true
                }
                getActivity()?.let {
                    VideoCoverDeleteDialog.showDeleteDialog(it,
                        clickUnit = {
                            VideoCoverDeleteDialog.showConfirmDeleteDialog(it, clickUnit = {
                                deleteVideoCover(coverInfo.id, position)
                            })
                        })
                }
                return@setOnItemChildLongClickListener true
            }
            // The adapter shows this view while its list is empty.
            emptyView?.runCatching {
                videoCoverAdapter.emptyView = emptyView
            }
        }
        smartRefreshLayout?.setOnRefreshListener(this)
        backBtn?.setOnClickListener(this)
        tipsIv?.setOnClickListener(this)
        uploadTv?.setOnClickListener(this)
        // The refresh listener is set before this call, so autoRefresh reaches onRefresh and
        // getData for the first load.
        smartRefreshLayout?.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    /**
     * Loads the list. finishRefresh runs on both success and failure, so the spinner always stops.
     * Only a 200 status with a body is used. With data, upload is enabled, the tip shows the
     * monthly upload count and the list replaces the adapter's contents. Without data, the
     * response message is toasted.
     */
    private fun getData() {
        HttpClient.getInstance().get("https://api.videoapp.example/anchor/videoList",
            NSRequestParams(),
            object : HttpCallback<VideoCoverList>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: VideoCoverList?
                ) {
                    smartRefreshLayout?.runCatching { finishRefresh() }
                    if (statusCode == 200 && response != null) {
                        coverData = response
                        if (response.data != null) {
                            uploadTv?.isEnabled = true
                            uploadTipsTv?.runCatching {
                                visibility = View.VISIBLE
                                text =
                                    "动态封面每月仅支持上传" + response.data.uploadCount + "次，仅支持mp4视频"
                            }
                            videoCoverAdapter.setNewData(response.data.list)
                            // Pull-to-refresh is turned off when the list is empty. For example,
                            // zero items disable it, while three items keep it on.
                            smartRefreshLayout?.runCatching {
                                setEnableRefresh(response.data.list.isNotEmpty())
                            }
                        } else {
                            ToastUtil2.showToastWithAppContext(response.message)
                        }
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String) {
                    smartRefreshLayout?.runCatching { finishRefresh() }
                }
            })
    }

    override fun onClick(v: View) {
        // A tap that ClickGuard reports as a fast repeat is dropped before any branch runs.
        if (ClickGuard.isFastClick()) return
        when (v.id) {
            R.id.backBtn -> {
                getActivity()?.finish()
            }
            R.id.uploadTv -> {
                openPhotos()
            }
            R.id.tipsIv -> {
                val intent = Intent(getActivity(), AdvertiseActivity::class.java)
                // The example page URL goes through the domain manager, then to AdvertiseActivity
                // along with its titles and the no-share flag.
                val url =
                    DomainConfigManager.getInstance()
                        .replaceDomain("https://www.videoapp.example/activity/ac2022/video_cover/index.html")
                intent.putExtra("url", url)
                intent.putExtra("title", "封面视频示例")
                intent.putExtra("advertiseMentTitle", "封面视频示例")
                intent.putExtra("noShare", true) //是否能出现分享按钮
                startActivity(intent)
            }
        }
    }


    /**
     * Deletes one cover on the server, then drops it from the adapter. Nothing happens when the
     * activity is gone or id or position is null. The loading dialog is dismissed on both the
     * success and the failure callback. The row is removed, and the success toast shown, only for
     * code 200 while the activity is still attached.
     */
    fun deleteVideoCover(id: Int?, position: Int?) {
        if (getActivity() != null && id != null && position != null) {
            val loadingDlg = RoomNavigator.showLoadingDialog(getActivity(), "删除中...", true)
            loadingDlg?.show()
            HttpHelper.getInstance().deleteVideoInfo(LiveRoomUserFragment::class.java, id.toString(), { info, msg ->
                loadingDlg?.dismiss()
                if (info != null) {
                    if (info.code == 200) {
                        if (getActivity() != null) {
                            videoCoverAdapter.remove(position)
                            ToastUtil3.showShort("删除成功")
                        }
                    }
                }
            }) { code, msg -> loadingDlg?.dismiss() }
        }

    }

    private var pictureSelectorDialog: PictureSelectorDialog? = null

    /**
     * Assigned in initViews; reading it before that throws, as lateinit requires.
     */
    private lateinit var videoCoverAdapter: BaseQuickAdapter<CoverList, BaseViewHolder>

    /**
     * Gate before picking a video. When the last response has data whose iscanUpload is 0 or less,
     * its message is toasted if non-empty and nothing opens. Because runCatching is inline, that
     * return leaves openPhotos itself. With no response yet, or with uploads left, showDialog
     * runs.
     */
    private fun openPhotos() {
        if (coverData != null) {
            coverData?.runCatching {
                if (this.data != null && this.data.iscanUpload <= 0) {
                    if (!TextUtils.isEmpty(this.message)) {
                        ToastUtil2.showToastWithAppContext(this.message)
                    }
                    return
                }
            }
        }
        showDialog()
    }

    /**
     * Two ways to pick a video. When FaceVerifyLauncher reports the video plugin in use, a
     * game-center flag of 0 shows a toast and stops; otherwise the download screen starts for
     * REQUEST_CODE_VIDEO_OPEN_PHOTOS. Without the plugin, a PictureSelectorDialog is built once
     * and reused on later calls. Its action requests permissions and opens the album only when all
     * are granted.
     */
    private fun showDialog() {
        if (getActivity() == null || getActivity()!!.isFinishing) {
            return
        }
        if (FaceVerifyLauncher.isUseVideoPlugin()) {
            if (AppCnfSpHelper.getInstance().getShowGameCenter() == 0) {
                ToastUtil2.showDefaultToast("维护中")
                return
            }
            if (getActivity() != null) {
                val intent = Intent(getActivity(), VideoDialogDownloadActivity::class.java)
                intent.putExtra("loadtype", 13)
                getActivity()?.startActivityForResult(intent, REQUEST_CODE_VIDEO_OPEN_PHOTOS)
            }
        } else {
            getActivity()?.runCatching {
                if (null == pictureSelectorDialog) {
                    pictureSelectorDialog = PictureSelectorDialog(this) {
                        PermissionRequester.getInstance()
                            .request(getActivity(), object : PermissionRequester.PermissionCallback {
                                override fun allGranted() {
                                    startPhotoAlbum()
                                }
                            })
                    }
                }
                pictureSelectorDialog?.show()
            }
        }
    }

    /**
     * Picks at most one video of up to 5 seconds, with compression on; the result arrives under
     * REQUEST_CODE_VIDEO.
     */
    private fun startPhotoAlbum() {
        getActivity()?.runCatching {
            PhotoPicker.create(
                this, true,
                GlideEngine.getInstance()
            ).setAuthority("velnelio.m55lp.xizjl.provider")
                .setMaxCount(1)
                .setMinCount(0)
                .setCompressEnabled()
                .setMaxDurationSeconds(5)
                .start(REQUEST_CODE_VIDEO)
        }
    }

    /**
     * Spaces the grid. Every cell gets 10dp on top. Even positions get the full divider on the
     * left and half on the right, and odd positions the reverse. With a divider of 30px, position
     * 0 gets left 30 and right 15, and position 1 left 15 and right 30, so both outer margins
     * match and the inner gap is 30px.
     */
    val decoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = dpToPx(context, 10)
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.left = divider
                outRect.right = divider / 2
            } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
                outRect.right = divider
                outRect.left = divider / 2
            }

        }
    }

    /**
     * Dispatches on the request code: picked video, download screen finished, or editor upload
     * finished.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_VIDEO && resultCode == Activity.RESULT_OK && data != null) {
            // In plugin mode, the maintenance check and the download screen repeat as in
            // showDialog, and the picked file is not used.
            if (FaceVerifyLauncher.isUseVideoPlugin()) {
                if (AppCnfSpHelper.getInstance().getShowGameCenter() == 0) {
                    ToastUtil2.showDefaultToast("维护中")
                    return
                }
                if (getActivity() != null) {
                    val intent = Intent(getActivity(), VideoDialogDownloadActivity::class.java)
                    intent.putExtra("loadtype", 13)
                    getActivity()?.startActivityForResult(intent, REQUEST_CODE_VIDEO_OPEN_PHOTOS)
                }
            } else {
                // A missing or empty result list ends handling; only the first picked item is
                // used.
                val photos =
                    data.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult") ?: return
                if (photos.isEmpty()) {
                    return
                }
                val videoPath = photos[0].path
                LogUtil.logVerbose("video path-->$videoPath")
                // The bundle carries the user's token, the user tag, the verify id, an ncode built
                // from the tag plus a literal 1 plus a timestamp, the video path and the size
                // limit for the editor plugin.
                val bundle = Bundle()
                bundle.putString("token", AppGlobals.currentUser?.getToken())
                bundle.putString("imei", AppGlobals.userTag)
                bundle.putString("verifyId", ZalvoTiaApplication.verifyId)
                bundle.putString(
                    "ncode",
                    RoomNavigator.generateNcode(AppGlobals.userTag + "1" + RoomNavigator.getTimestamp())
                )
                bundle.putString("videoPath", videoPath)
                // The size limit defaults to 10 and is replaced by the server's uploadFileSize
                // once a response with data has been loaded.
                var uploadFileSizeLimit: Float = 10F
                if (coverData != null && coverData?.data != null) {
                    uploadFileSizeLimit = coverData?.data!!.uploadFileSize
                }
                bundle.putFloat("uploadFileSizeLimit", uploadFileSizeLimit)

                // The editor plugin starts for REQUEST_CODE_VIDEO_UPLOAD_SUCCESS, whose OK result
                // reloads the list.
                FaceVerifyLauncher.launchPlugin(
                    getActivity(), bundle, AppCnfSpHelper.getInstance().getShortVideoPluginPath(),
                    "plugin-short-video",
                    "com.ninexiu.video.fragment.cover.VideoEditorActivity", true, REQUEST_CODE_VIDEO_UPLOAD_SUCCESS
                )
            }
        } else if (requestCode == REQUEST_CODE_VIDEO_OPEN_PHOTOS && resultCode == Activity.RESULT_OK) {
            openPhotos()
        } else if (requestCode == REQUEST_CODE_VIDEO_UPLOAD_SUCCESS && resultCode == Activity.RESULT_OK && data != null) {
            // The editor's message is toasted if present, and the list is reloaded either way.
            var msg = data.getStringExtra("msg")
            if (msg != null) {
                msg.runCatching {
                    ToastUtil2.showToastWithAppContext(msg)
                }
            }
            getData()
        }
    }

    /**
     * Screen width can change on rotation, so itemWidth is recomputed and the whole list is
     * rebound, letting convert apply the new cell size. Any exception here, including an adapter
     * not yet created, is ignored.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            getContext()?.runCatching {
                itemWidth = (ScreenUtil3.getScreenWidth(this) - ScreenUtil3.dpToPx(this, 30f)) / 2
            }
            videoCoverAdapter.runCatching {
                videoCoverAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    private fun showDeleteDialog() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
