/*
 * Supports the report flow. It builds report page URLs from the configured base URL and captures
 * the screen through MediaProjection. On the first reportFromActivity call it starts MediaService,
 * shows an explanation dialog and, on API 23 and above, launches the system capture prompt, whose
 * result comes back to the activity under REQUEST_CODE_SCREEN_CAPTURE. Later calls open the report
 * page instead. captureScreen mirrors the display into an ImageReader and turns the latest frame
 * into a Bitmap via imageToBitmap. projectionManager, permissionDialog and firstRequest live in
 * this object for the whole process.
 */
package app.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.media.Image
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.SystemClock
import androidx.annotation.RequiresApi
import app.util.AppUtils
import app.util.LogUtil
import velnelio.m55lp.xizjl.service.MediaService
import velnelio.m55lp.xizjl.view.CommonPermissionTipDialog

/**
 * 屏幕录制，截屏功能
 */
@SuppressLint("StaticFieldLeak")
object ScreenShotHelper {

    const val REPORT_TAG = "REPORT"

    const val REQUEST_CODE_SCREEN_CAPTURE = 10001

    var projectionManager: MediaProjectionManager? = null

    var permissionDialog: CommonPermissionTipDialog?=null

    /**
     * Read by reportFromActivity and set to false after the first call; nothing in this object
     * sets it back to true.
     */
    private var firstRequest = true


    fun buildReportUrl(
        tag: String?,
        report_uid: String?,
        scene_type: String?,
        dynamic_id: String? = null,
        comment_id: String? = null
    ): String {
        // The base URL must be non-null, since it seeds the buffer. Values are appended without
        // encoding, so a null tag appears as "tag=null". For example, ("t","5","1") gives
        // base?tag=t&report_uid=5&scene_type=1&dynamic_id=0&comment_id=0.
        val reportUrl: String? = AppCnfSpHelper.getInstance().getReportUrl()
        val sb = StringBuffer(reportUrl)
        sb.append("?").append("tag=" + tag)
            .append("&").append("report_uid=" + report_uid)
            .append("&").append("scene_type=" + scene_type)
            .append("&")
            .append("dynamic_id=").append(dynamic_id ?: "0")
            .append("&")
            .append("comment_id=").append(comment_id ?: "0")
        LogUtil.log(REPORT_TAG, sb.toString())
        return sb.toString()
    }

    fun buildReportUrlWithRid(
        tag: String?,
        report_uid: String?,
        scene_type: String?,
        dynamic_id: String? = null,
        comment_id: String? = null,
        rid: String?
    ): String {
        // Same layout as buildReportUrl, with rid appended last (defaulting to "0"), and this
        // variant does not log the result.
        val reportUrl: String? = AppCnfSpHelper.getInstance().getReportUrl()
        val sb = StringBuffer(reportUrl)
        sb.append("?").append("tag=" + tag)
            .append("&").append("report_uid=" + report_uid)
            .append("&").append("scene_type=" + scene_type)
            .append("&")
            .append("dynamic_id=").append(dynamic_id ?: "0")
            .append("&")
            .append("comment_id=").append(comment_id ?: "0")
            .append("&")
            .append("rid=").append(rid ?: "0")
        return sb.toString()
    }

    fun clearProjectionManager() {
        // The block runs only when a manager is held, and it just drops the reference.
        projectionManager?.run {
            projectionManager = null
        }
    }

    fun showPermissionDialog(activity: Activity?) {
        try {
            if (activity != null) {
                // The dialog stays showing while the system capture prompt opens over it; nothing
                // here dismisses it. Any Throwable in this method is swallowed.
                permissionDialog = CommonPermissionTipDialog(
                    activity,
                    "录屏权限、存储权限、提醒权限使用说明",
                    "用于用户举报时截取图片、访问相册时使用"
                );
                if (permissionDialog != null) {
                    permissionDialog!!.show();
                }

                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    projectionManager = activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager?
                    projectionManager?.run {
                        activity.startActivityForResult(
                            this.createScreenCaptureIntent(),
                            REQUEST_CODE_SCREEN_CAPTURE
                        )
                    }
                }

            }
        } catch (throwable: Throwable) {
        }

    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun imageToBitmap(image: Image?): Bitmap? {
        if (image == null) {
            println("image 为空")
            return null
        }
        val width = image.width
        val height = image.height
        val planes = image.planes
        val buffer = planes[0].buffer
        //每个像素的间距
        val pixelStride = planes[0].pixelStride
        //总的间距
        val rowStride = planes[0].rowStride
        // rowPadding holds the extra bytes at the end of each row. For example, width 1080,
        // pixelStride 4 and rowStride 4352 give 4352 - 4320 = 32, so the bitmap is 1080 + 8 = 1088
        // pixels wide. That makes the buffer layout match exactly for copyPixelsFromBuffer, with
        // the padding kept as columns on the right.
        val rowPadding = rowStride - pixelStride * width
        val bitmap =
            Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(buffer)
        // The image is closed here, so callers must not touch it afterwards.
        image.close()
        return bitmap
    }
    //实现截屏功能
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun captureScreen(mMediaProjection: MediaProjection?, activity: Activity?): Bitmap? {
        if (activity == null || activity.isFinishing || mMediaProjection == null) {
            return null
        }
        val windowManager = activity.windowManager
        val screenWidth = windowManager.defaultDisplay.width
        val screenHeight = windowManager.defaultDisplay.height
        // The reader matches the default display's size in RGBA_8888 and may hold up to 60 images.
        val imageReader = ImageReader.newInstance(
            screenWidth, screenHeight,
            PixelFormat.RGBA_8888, 60
        )
        //使用MediaProjection创建VD
        val vd = mMediaProjection!!.createVirtualDisplay(
            "screen",
            screenWidth, screenHeight, 1,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
            imageReader.surface, null, null
        )
        // Blocks the calling thread for one second so that a frame can reach the reader.
        // acquireLatestImage returns null if none has arrived, and that null becomes a null
        // bitmap.
        SystemClock.sleep(1000)
        val image = imageReader.acquireLatestImage()
        vd.release() //及时释放
        val bitmap = imageToBitmap(image)
        // The reader is closed only after conversion, because the image's buffer belongs to it.
        imageReader.close()
        return bitmap
    }

    /**
     * Activity中调用举报入口参数
     * reportTag: 举报发布者tag
     * reportUid:举报发布者uid
     * roomId:直播间id
     */
    fun reportFromActivity(
        activity: Activity?,
        reportTag: String? = null,
        reportUid: String? = null,
        roomId: String? = null
    ) {
        try {
            // The first call only starts the service and asks for permission; it does not open the
            // report page. Failures anywhere in this method are swallowed.
            if (firstRequest) {
                activity?.run {
                    startService(
                        Intent(
                            this,
                            MediaService::class.java
                        )
                    );
                }
                showPermissionDialog(activity)
                firstRequest = false
            } else {
                // The URL uses scene_type "1", zero dynamic and comment ids, and roomId as rid.
                AppUtils.openWebPage(
                    activity, ScreenShotHelper.buildReportUrlWithRid(reportTag, reportUid, "1", null, null,roomId),
                    "举报", 5
                )
            }
        } catch (throwable: Throwable) {
        }

    }


    /**
     * Activity退出停止服务
     */
    fun stopMediaService(activity: Activity?) {
        activity?.run {
            // The service is stopped only while the activity is not finishing.
            if (!this.isFinishing) {
                this.stopService(
                    Intent(
                        this,
                        MediaService::class.java
                    )
                );
            }
        }
    }

}
