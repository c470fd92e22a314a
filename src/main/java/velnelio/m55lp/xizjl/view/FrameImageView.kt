/*
 * Plays a frame-by-frame animation inside an image view. Frames come from an asset folder, or from
 * a local directory that is filled by downloading and unzipping an archive when it is missing.
 * Each loader builds nameArr, an array of frame file names ordered by the number before the first
 * dot, and then calls start, which posts one self-rescheduling runnable. On each tick the runnable
 * asks getNext for a name, builds the path from mAssetPath or from mCarnivalPath and mDirName, and
 * shows that frame. The first frame is decoded as a Drawable and sizes the view; its bitmap then
 * seeds mBitmapOptions, so later frames are decoded into one reused bitmap.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.appcompat.widget.AppCompatImageView
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager
import l.z.a.m.download.DownloadManager
import app.util.DomainConfigManager
import app.util.FileUtil
import app.util.LogUtil
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlin.math.min

class FrameImageView : AppCompatImageView {

    private val TAG = "FrameImageView"
    /**
     * Milliseconds between frame ticks. The default of 35 gives about 28 frames per second.
     */
    private var duration = 35
    /**
     * Slot n-1 holds the file whose name starts with "n.", and slots with no matching file stay
     * null. A non-empty array makes every loader just restart playback instead of reading the
     * frames again.
     */
    private var nameArr: Array<String?>? = null
    /**
     * Index of the slot that getNext returned last. -1 means nothing has been shown yet, so the
     * first call yields slot 0.
     */
    private var mIndex: Int = -1
    /**
     * Playback request, flipped by start and stop.
     */
    private var mShouldRun: Boolean = false
    /**
     * Set and cleared only by the runnable, so it lags stop by up to one tick. start checks it so
     * that it never posts a second chain.
     */
    private var mIsRunning: Boolean = false
    /**
     * Base path name, resolved again on every tick. Together with mDirName it locates the unzipped
     * frame directory.
     */
    private var mCarnivalPath: String? = null
    private var mDirName: String? = null
    /**
     * Every frame after the first is decoded into this bitmap, so frames are expected to share the
     * first frame's size and config.
     */
    private var mBitmap: Bitmap? = null

    /**
     * Null until the first frame has been shown. Once it is set, the runnable switches from the
     * Drawable path to decoding into mBitmap.
     */
    private var mBitmapOptions: BitmapFactory.Options? = null
    /**
     * When non-null, frames are read from this asset folder instead of the downloaded directory.
     */
    private var mAssetPath: String? = null

    /**
     * When set, playback stops after the last frame and this callback receives the frame count.
     * When null, playback loops.
     */
    var onFinished: ((Int) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Fits the side of the view that is not fixed to the frame's aspect ratio, capped by the
     * parent's size. Example: width MATCH_PARENT in a 1080x1920 parent with a frame 400 wide and
     * 300 tall gives a height of min(300*1080/400, 1920) = 810. Integer division truncates the
     * result. The view must have a ViewGroup parent.
     */
    private fun adjustWHbyDrawable(drawableHeight: Int, drawableWidth: Int) {
        // The caller passes 0 when there is no drawable. This check also guards the divisions
        // below.
        if (drawableHeight <= 0 || drawableWidth <= 0) return

        if (layoutParams.width != LayoutParams.WRAP_CONTENT && layoutParams.height == LayoutParams.WRAP_CONTENT) {
            val parent = parent as ViewGroup
            val width = if (layoutParams.width == LayoutParams.MATCH_PARENT) {
                parent.width
            } else {
                layoutParams.width
            }
            layoutParams.height = min(drawableHeight * width / drawableWidth, parent.height)
            // Reassigning the property goes through setLayoutParams, which requests a new layout;
            // changing the fields alone would not.
            layoutParams = layoutParams
        } else if (layoutParams.width == LayoutParams.WRAP_CONTENT && layoutParams.height != LayoutParams.WRAP_CONTENT) {
            val parent = parent as ViewGroup
            val height = if (layoutParams.height == LayoutParams.MATCH_PARENT) {
                parent.height
            } else {
                layoutParams.height
            }
            layoutParams.width = min(drawableWidth * height / drawableHeight, parent.width)
            layoutParams = layoutParams
        } else if (layoutParams.width == LayoutParams.WRAP_CONTENT && layoutParams.height == LayoutParams.WRAP_CONTENT) {
            val parent = parent as ViewGroup
            layoutParams.width = min(drawableWidth, parent.width)
            layoutParams.height = min(drawableHeight, parent.height)
            layoutParams = layoutParams
        }
    }

    /**
     * Decodes one asset using the shared options, so once inBitmap is set the pixels land in
     * mBitmap. Any failure is printed and yields null, and finally closes the stream even when
     * open or decode throws.
     */
    private fun getBitmapFromAssetsFile(
        context: Context,
        fileName: String,
        mBitmapOptions: BitmapFactory.Options?
    ): Bitmap? {
        var image: Bitmap? = null
        var ins: InputStream? = null
        try {
            val am: AssetManager = context.getResources().getAssets()
            ins = am.open(fileName)
            image = BitmapFactory.decodeStream(ins, null, mBitmapOptions)
            ins.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            try {
                ins?.close()
            } catch (e: java.io.IOException) {
                e.printStackTrace()
            }
        }
        return image

    }

    /**
     * File-based counterpart of getBitmapFromAssetsFile, with the same null-on-failure result.
     */
    private fun getBitmapFromFile(
        file: File,
        mBitmapOptions: BitmapFactory.Options?
    ): Bitmap? {
        var image: Bitmap? = null
        var ins: java.io.FileInputStream? = null
        try {
            ins = java.io.FileInputStream(file)
            image = BitmapFactory.decodeStream(ins, null, mBitmapOptions)
            ins.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            try {
                ins?.close()
            } catch (e: java.io.IOException) {
                e.printStackTrace()
            }
        }
        return image
    }

    /**
     * Decodes an asset as a plain Drawable with no bitmap reuse. It is used only while
     * mBitmapOptions is null, and failures give null.
     */
    private fun getDrawableFromAssetsFile(context: Context, fileName: String): Drawable? {
        var image: Drawable? = null
        var ins: InputStream? = null
        try {
            val am: AssetManager = context.getResources().getAssets()
            ins = am.open(fileName)
            image = Drawable.createFromStream(ins, null)
            ins.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            try {
                ins?.close()
            } catch (e: java.io.IOException) {
                e.printStackTrace()
            }
        }
        return image

    }

    private fun getDrawableFromFile(file: File): Drawable? {
        var image: Drawable? = null
        var ins: java.io.FileInputStream? = null
        try {
            ins = java.io.FileInputStream(file)
            image = Drawable.createFromStream(ins, null)
            ins.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            try {
                ins?.close()
            } catch (e: java.io.IOException) {
                e.printStackTrace()
            }
        }
        return image
    }

    /**
     * Advances mIndex and returns the name in the new slot, which can be null for a gap. With
     * onFinished set and 20 frames, the 21st call sees mIndex 20, calls onRelease, then
     * onFinished(20), and returns null. Without onFinished the index wraps to 0.
     */
    private fun getNext(): String? {
        nameArr?.let {
            mIndex++
            onFinished?.let {
                if (mIndex >= nameArr!!.size) {
                    val count = mIndex
                    // count is read before onRelease resets mIndex. The release runs before the
                    // callback, so the callback finds a clean view.
                    onRelease()
                    onFinished?.invoke(count)
                    return null
                }
            } ?: let {
                if (mIndex >= nameArr!!.size) {
                    mIndex = 0
                }
            }
            return nameArr!!.get(mIndex)
        }
        return null
    }

    fun isRunning(): Boolean {
        return mIsRunning
    }

    fun init() {
    }

    /**
     * Builds nameArr from a directory and starts playback, doing nothing if the directory is
     * missing or empty. The array is sized by file count, so "2.png", "1.png" and "cover.jpg" give
     * ["1.png", "2.png", null]. Exceptions are swallowed silently.
     */
    private fun loadFromFilePath(dirPath: String) {
        try {
            if (nameArr != null && nameArr!!.size > 0) {
                start()
                return
            }

            val dir = File(dirPath)
            if (!dir.exists() || !dir.isDirectory) {
                return
            }
            val files = dir.listFiles()
            val fileNames = if (files.size > 0) {
                arrayOfNulls<String>(files.size)
            } else {
                return
            }
            nameArr = fileNames
            // 文件名形如 "1.png",按序号放入对应位置
            files.forEach { file ->
                if (file == null) {
                    return@forEach
                }
                val name = file.name
                val split = name?.split(".")
                if (split != null && split.size > 0) {
                    val toIntOrNull = split[0].toIntOrNull()
                    toIntOrNull?.let {
                        // Numbers larger than the file count are dropped.
                        if (toIntOrNull - 1 < fileNames.size) {
                            fileNames[toIntOrNull - 1] = file.name
                        }
                    }
                }
            }
            start()
        } catch (e: Exception) {
        }
    }

    /**
     * Plays the "live_down" folder of the shared archive. The archive URL first passes through
     * DomainConfigManager.replaceOcxDomain.
     */
    fun loadDownAnimation() {
        if (nameArr != null && nameArr!!.size > 0) {
            start()
            return
        }
        mDirName = "live_down"
        val url =
            DomainConfigManager.getInstance().replaceOcxDomain("https://cdn.example/live_carnival.zip")
        val pathName = ".live_carnival"
        // Stored because the runnable rebuilds each frame's path from mCarnivalPath and mDirName.
        mCarnivalPath = pathName
        loadFromZipUrl(url, pathName, mDirName)
    }

    /**
     * Lists an asset folder into nameArr and starts playback. An empty listing returns before
     * start, and listing failures propagate as IOException.
     */
    @Throws(IOException::class)
    fun loadFromAssets(path: String) {
        if (nameArr != null && nameArr!!.size > 0) {
            start()
            return
        }

        val json = context.resources.assets.list(path)
        json?.let { array ->
            val fileNames = if (array.size > 0) {
                arrayOfNulls<String>(array.size)
            } else {
                return
            }
            nameArr = fileNames
            mAssetPath = path
            array.forEachIndexed { index, s ->
                s?.let {
                    val split = it.split(".")
                    if (split.size > 0) {
                        val toIntOrNull = split[0].toIntOrNull()
                        toIntOrNull?.let {
                            if (toIntOrNull - 1 < fileNames.size) {
                                fileNames[toIntOrNull - 1] = array[index]
                            }
                        }
                    }
                }
            }
        }
        start()
    }

    /**
     * Ensures the frames exist under resolvePath(pathName)/dirName, then loads them. A missing or
     * empty directory triggers a download of the archive into the base path, which is then
     * unzipped and deleted. Any null or empty argument makes this a no-op, and a failed download
     * leaves nothing playing.
     */
    fun loadFromZipUrl(url: String?, pathName: String?, dirName: String?) {
        if (url.isNullOrEmpty()||pathName.isNullOrEmpty()||dirName.isNullOrEmpty()) return
        val PathName = ZalvoTiaFilePathManager.getLazyInstance().resolvePath(pathName)
        val dir = File(PathName + File.separator + dirName)
        LogUtil.log(TAG,"loadFromZipUrl PathName:" + PathName)
        LogUtil.log(TAG,"loadFromZipUrl dir:" + dir)

        if (!dir.exists() || !dir.isDirectory || dir.listFiles().size == 0) {
            val index = url.lastIndexOf("/")
            if (index == -1) {
                return
            }
            // substring keeps the leading slash, so a URL ending in /a.zip yields "/a.zip".
            val name = url.substring(index)
            DownloadManager.getInstance().downloadFile(url, PathName, name, object : DownloadManager.DownloadCallback {
                override fun onDownloadSuccess(file: File?) {
                    // If the directory was filled in the meantime, the new archive is discarded
                    // and the existing frames are used.
                    if (dir.exists() && dir.isDirectory && dir.listFiles().size > 0) {
                        FileUtil.deleteFile(File(PathName, name))
                        // post runs the load on the view's UI thread, since it changes view state
                        // and starts the runnable.
                        this@FrameImageView?.post(object : Runnable {
                            override fun run() {
                                loadFromFilePath(PathName + File.separator + dirName)
                            }
                        })
                        return
                    }
                    val unzipSuccess = FileUtil.unzip(PathName, name)
                    LogUtil.log(TAG,"parent = $PathName name = $name  unzipSuccess = $unzipSuccess")
                    FileUtil.deleteFile(File(PathName, name))
                    if (unzipSuccess) {
                        this@FrameImageView?.post(object : Runnable {
                            override fun run() {
                                LogUtil.log(TAG,"dirName = $dirName")
                                loadFromFilePath(PathName + File.separator + dirName)
                            }
                        })
                    } else {
                        // An unzip failure removes the whole base directory, so the next call
                        // downloads again.
                        FileUtil.deleteFile(File(PathName))
                    }
                }

                override fun onDownloadFailed(e: java.lang.Exception?) {
                }

                override fun onDownloading(progress: Long, total: Long) {

                }
            })
        } else {
            loadFromFilePath(PathName + File.separator + dirName)
        }
    }

    fun loadPartyAnimation(dirName: String?, url: String?) {
        // dirName serves as both the base path name and the subdirectory.
        loadPartyAnimation(dirName, url, dirName)
    }

    fun loadPartyAnimation(dirName: String?, url: String?, pathName: String?) {
        if (nameArr != null && nameArr!!.size > 0) {
            start()
            return
        }
        mDirName = dirName
        mCarnivalPath = pathName
        loadFromZipUrl(url, pathName, dirName)
    }

    fun loadUpAnimation() {
        if (nameArr != null && nameArr!!.size > 0) {
            start()
            return
        }
        mDirName = "live_up"
        val pathName = ".live_carnival"
        mCarnivalPath = pathName
        // Same base path and archive name as loadDownAnimation, but plays the "live_up" folder.
        loadFromZipUrl("https://cdn.example/live_carnival.zip", pathName, mDirName)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onRelease()
    }

    /**
     * Returns the view to the unloaded state so the next load reads frames again; onFinished is
     * kept. removeCallbacks drops the tick that was already rescheduled, which matters when this
     * runs from inside getNext.
     */
    fun onRelease() {
        removeCallbacks(runnable)
        stop()
        nameArr = null
        mIndex = -1
        mShouldRun = false
        mIsRunning = false
        mDirName = null
        mBitmap = null
        mBitmapOptions = null
        mAssetPath = null
    }

    fun setFrameDuration(duration: Int) {
        this.duration = duration
    }

    fun start() {
        if (nameArr == null || nameArr!!.size == 0) {
            return
        }
        LogUtil.log(TAG,"start")
        visibility = View.VISIBLE
        mShouldRun = true
        // After stop and start within one tick the old chain is still marked running. In that case
        // it simply carries on.
        if (mIsRunning) return
        post(runnable)
    }

    /**
     * Only requests the stop; the runnable notices on its next tick and stops rescheduling. GONE
     * also makes isShown false, so no frame is drawn meanwhile.
     */
    fun stop() {
        mShouldRun = false
        setVisibility(View.GONE)
    }

    private val runnable: Runnable = object : Runnable {
        override fun run() {
            LogUtil.log(TAG,"runnable mShouldRun-" + mShouldRun +"  mIsRunning-" + mIsRunning)
            if (!mShouldRun) {
                mIsRunning = false
                return
            }
            mIsRunning = true
            // Rescheduled before the work, so a gap or a failed frame keeps the cadence. onRelease
            // removes this pending post.
            postDelayed(this, duration.toLong())
            // Hidden ticks keep rescheduling but do not advance mIndex.
            if (isShown) {
                val fileName = getNext()
                // Reached for null gaps and for the end of one-shot playback.
                if (TextUtils.isEmpty(fileName)) return
                val ossCarnivalPath =
                    ZalvoTiaFilePathManager.getLazyInstance().resolvePath(mCarnivalPath?:"")
                val filePath = ossCarnivalPath + File.separator + mDirName
                // A failed decode leaves the previous frame on screen.
                if (mBitmapOptions != null) {
                    try {
                        (if (mAssetPath != null) getBitmapFromAssetsFile(context, "$mAssetPath/$fileName", mBitmapOptions)
                        else getBitmapFromFile(File(filePath, fileName), mBitmapOptions!!))?.let {
                            setImageBitmap(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // On this first-frame path a null drawable clears the image, and the next tick
                    // tries this path again.
                    val drawable = if (mAssetPath != null) getDrawableFromAssetsFile(context, "$mAssetPath/$fileName")
                    else getDrawableFromFile(File(filePath, fileName))
                    adjustWHbyDrawable(
                        drawable?.intrinsicHeight ?: 0,
                        drawable?.intrinsicWidth ?: 0
                    )
                    setImageDrawable(drawable)

                    if (getDrawable() != null) {
                        // The bitmap's width, height and config define the reusable target.
                        val bmp = (getDrawable() as BitmapDrawable).bitmap
                        val bitmapWidth = bmp.width
                        val bitmapHeight = bmp.height
                        val config = bmp.config
                        mBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config)
                        mBitmapOptions = BitmapFactory.Options()
                        // Later decodes write into mBitmap instead of allocating a new bitmap for
                        // each frame.
                        mBitmapOptions!!.inBitmap = mBitmap

                        // 复用bitmap,设置inMutable属性.
                        mBitmapOptions!!.inMutable = true
                        // 复用bitmap,设置 inSampleSize=1
                        mBitmapOptions!!.inSampleSize = 1
                    }
                }
            }
        }
    }
}
