/*
 * Plays chat emoji animations one at a time on a single SVGA view. startPlay adds a path and its
 * ChatMessage to two parallel queues. playNextMessage starts the pair at the head only while the
 * main view's loading tag is false. Each path is parsed and animated. When it finishes, dice and
 * rock-paper-scissors types show a result image for two seconds through EffectHandler, which then
 * posts the message on the event bus and moves the queue on. Every branch that ends an entry
 * clears the loading tag before calling playNextMessage, so that tag keeps playback to one entry
 * at a time.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.event.EventBus
import app.util.LogUtil
import svga.callback.AnimationListener
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL
import java.util.LinkedList
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ChatMessage
import okhttp3.OkHttpClient
import okhttp3.Request

class PhizSVGAView : FrameLayout {

    lateinit var mGiftIv: SVGAImageView
    lateinit var mGiftSecIv: SVGAImageView
    lateinit var mPlaceholderIv: ImageView


    /**
     * Animation kind, read from the cached message when parsing completes: 1 shows a dice face, 2
     * shows a rock-paper-scissors hand, and any other value moves on at once.
     */
    private var emotionType = 0

    /**
     * Outcome index parsed from the message's emotionResult string; null or non-integer text
     * becomes 0.
     */
    private var emotionResult = 0

    private var emotionId = 0

    private lateinit var mContext: Context


    /**
     * Maps the dice outcome to a face by zero-based index, so a result of 4 gives the fifth face;
     * any index outside 0..5 falls back to the third face.
     */
    var get4Drawing: () -> Int = {
        when (emotionResult) {
            0 -> R.drawable.phiz_dice_1_icon
            1 -> R.drawable.phiz_dice_2_icon
            2 -> R.drawable.phiz_dice_3_icon
            3 -> R.drawable.phiz_dice_4_icon
            4 -> R.drawable.phiz_dice_5_icon
            5 -> R.drawable.phiz_dice_6_icon
            else -> {
                R.drawable.phiz_dice_3_icon
            }
        }
    }

    /**
     * Path of the entry now playing; EffectHandler also uses it as the key to find its message in
     * cacheEmojy.
     */
    private var currentEntry: String? = null
    private val logTag = "PhizSVGAView"
    /**
     * Paths waiting to play, kept in step with pendingMessages so that both queues are polled
     * together.
     */
    private val pendingQueue = LinkedList<String>()
    private val pendingMessages = LinkedList<ChatMessage>()


    /**
     * Message for each path, written when the path is polled; a path queued twice keeps only the
     * message polled last.
     */
    var cacheEmojy = HashMap<String, ChatMessage>()

    // 表情结果
    var get3Drawing: () -> Int = {
        when (emotionResult) {
            // Index 0 is cloth, 1 is scissors and 2 is stone; any other value falls back to
            // scissors.
            0 -> R.drawable.phiz_morra_cloth_icon
            1 -> R.drawable.phiz_morra_scissor_icon
            2 -> R.drawable.phiz_morra_stone_icon
            else -> {
                R.drawable.phiz_morra_scissor_icon
            }
        }
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs this
     * view.
     */
    private var handler = EffectHandler(this)

    /**
     * Holds the view only weakly, so a delayed two-second message still in the queue does not keep
     * a detached view alive.
     */
    class EffectHandler(adapter: PhizSVGAView) : Handler() {
        var viewRef: WeakReference<PhizSVGAView> = WeakReference(adapter)
        override fun handleMessage(msg: Message) {
            // The result image is hidden for every message before the queue moves on.
            viewRef.get()?.mPlaceholderIv?.visibility = View.GONE
            when (msg.what) {
                1 -> {
                    val svgaView = msg.obj as SVGAImageView
                    svgaView.setTag(R.id.tag_svg_loading, false)
                    val param = Bundle()
                    // If the view has already been collected, the bundle is posted empty;
                    // otherwise it carries the message cached under the current path.
                    if (null != viewRef.get()?.cacheEmojy) param.putSerializable("chatMessage", viewRef.get()?.cacheEmojy?.get(viewRef.get()?.currentEntry))
                    EventBus.getInstance().post("action_chat_emojy_animation", param)
                }
                2 -> {
                    val svgaView = msg.obj as SVGAImageView
                    svgaView.setTag(R.id.tag_svg_loading, false)
                    val param = Bundle()
                    if (null != viewRef.get()?.cacheEmojy) param.putSerializable("chatMessage", viewRef.get()?.cacheEmojy?.get(viewRef.get()?.currentEntry))
                    EventBus.getInstance().post("action_chat_emojy_animation", param)
                }
            }
            // Runs after the loading tag was cleared above, so the next queued entry can start.
            viewRef.get()?.playNextMessage()
        }
    }

    /**
     * A view that was never tagged reads as not loading.
     */
    private fun isLoading(sIv: SVGAImageView): Boolean {
        return sIv.getTag(R.id.tag_svg_loading) as Boolean? ?: false
    }


    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * Only the main view gets the finish callback, so only it drives the queue; the second view
     * stays hidden.
     */
    private fun initView(context: Context) {
        this.mContext = context
        LayoutInflater.from(context).inflate(R.layout.ns_effect_palyer_layout, this)
        mGiftIv = findViewById(R.id.il_gift_effect)
        mGiftSecIv = findViewById(R.id.il_gift_second_effect)
        mPlaceholderIv = findViewById(R.id.iv_placeholder_icon)
        mPlaceholderIv.visibility = GONE
        mGiftSecIv.visibility = GONE
        setSVGAImageViewCallBack(mGiftIv)
    }

    private fun loadSvg(path: String, mSVGAImageView: SVGAImageView) {
        // 每次播放新的礼物时，移除旧的消息
        handler.removeCallbacksAndMessages(null)
        // Set before parsing starts, so any playNextMessage call made during parsing sees the view
        // as busy and does not start a second entry.
        mSVGAImageView.setTag(R.id.tag_svg_loading, true)
        val parseCallback = ParseCallback(mSVGAImageView, this, path, mSVGAImageView)
        val parser = SVGAParser(mContext)
        // URLs go to the URL overload; a malformed one clears the tag and skips to the next entry
        // instead of leaving the queue blocked.
        if (path.startsWith("http") || path.startsWith("https")) {
            try {
                val url = URL(path)
                parser.parse(url, parseCallback)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                mSVGAImageView.setTag(R.id.tag_svg_loading, false)
                playNextMessage()
            }
        } else {
            // Any other path goes to the parser's String overload unchanged.
            parser.parse(path, parseCallback)
        }
    }

    /**
     * In the only construction shown, videoView and tagView are the same view.
     */
    private class ParseCallback(
        private val videoView: SVGAImageView, private val owner: PhizSVGAView, private val path: String, private val tagView: SVGAImageView
    ) : SVGAParser.ParseCompletion {
        @Override
        override fun onComplete(videoItem: SVGAVideoEntity) {
            LogUtil.log(owner.logTag, "ParseCompletion onComplete")

            // Looked up by path after playNextMessage has stored the message, so the type belongs
            // to this entry; an uncached path gets type 0 and moves on as soon as its animation
            // ends.
            owner.emotionType = owner.cacheEmojy[path]?.emotionType ?: 0

            videoView.setVideoItem(videoItem)
            videoView.startAnimation()
            // The tag stays true while the animation runs; onFinished or EffectHandler clears it.
            tagView.setTag(R.id.tag_svg_loading, true)
        }

        @Override
        override fun onError() {
            LogUtil.log(owner.logTag, "ParseCompletion onError ")
            // The tag is cleared and the queue moves on to the next entry.
            tagView.setTag(R.id.tag_svg_loading, false)
            owner.playNextMessage()
        }
    }

    /**
     * Starts an OkHttp fetch of the URL on a new thread, then returns what the base class's resume
     * returns.
     */
    private class UrlFileDownloader : SVGAParser.FileDownloader() {
        @Override
        override fun resume(url: URL, complete: (InputStream) -> Unit, failure: (Exception) -> Unit): () -> Unit {
            Thread(DownloadRunnable(url, complete, failure)).start()
            return super.resume(url, complete, failure)
        }

        private class DownloadRunnable(
            private val url: URL, private val complete: (InputStream) -> Unit, private val failure: (Exception) -> Unit
        ) : Runnable {
            @Override
            override fun run() {
                // Builds a new client for each download; the response body's byte stream goes to
                // complete, and an IOException goes to failure.
                val client = OkHttpClient()
                val request = Request.Builder().url(url).get().build()
                try {
                    val response = client.newCall(request).execute()
                    val io = response.body()!!.byteStream()
                    complete(io)
                } catch (e: IOException) {
                    e.printStackTrace()
                    failure(e)
                }
            }
        }
    }

    private fun setFileDownloader(parser: SVGAParser) {
        val urlFileDownloader = UrlFileDownloader()
        parser.setFileDownloader(urlFileDownloader)
    }

    /**
     * Stops and clears both animation views when the view leaves the window; any exception thrown
     * while doing so is swallowed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            if (null != mGiftIv) {
                mGiftIv.stopAnimation()
                mGiftIv.clear()
            }
            if (null != mGiftSecIv) {
                mGiftSecIv.stopAnimation()
                mGiftSecIv.clear()
            }
        } catch (e: Exception) {
        }
    }

    private fun playPath(path: String) {
        loadSvg(path, mGiftIv)
    }

    /**
     * Only onFinished acts; pause, repeat and step events are ignored.
     */
    private fun setSVGAImageViewCallBack(svgaView: SVGAImageView) {
        svgaView.setCallback(object : AnimationListener {
            override fun onFinished() {
                LogUtil.log(logTag, "onFinished =  $emotionResult   emotionType =  $emotionType")
                when (emotionType) {
                    1 -> {
                        mPlaceholderIv.visibility = View.VISIBLE
                        mPlaceholderIv.setImageResource(get4Drawing.invoke())
                        // what=1 marks a dice result for EffectHandler, and obj is the view whose
                        // loading tag it must clear.
                        val message = Message()
                        message.obj = svgaView
                        message.what = 1
                        //停留2秒
                        handler.sendMessageDelayed(message, 2000)
                    }
                    2 -> {
                        mPlaceholderIv.visibility = View.VISIBLE
                        mPlaceholderIv.setImageResource(get3Drawing.invoke())
                        val message = Message()
                        message.obj = svgaView
                        message.what = 2
                        //停留2秒
                        handler.sendMessageDelayed(message, 2000)
                    }
                    // Types without a result image free the view at once and start the next entry.
                    0 -> {
                        mGiftIv?.setTag(R.id.tag_svg_loading, false)
                        playNextMessage()
                    }
                    else -> {
                        mGiftIv?.setTag(R.id.tag_svg_loading, false)
                        playNextMessage()
                    }
                }
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        })
    }

    /**
     * Takes one path and its message off the queues and starts them; it does nothing while the
     * main view is loading or the queue is empty.
     */
    private fun playNextMessage() {
        val isFun = !isLoading(mGiftIv)
        LogUtil.log(logTag, "isFun = $isFun ")
        if (isFun && pendingQueue.size > 0) {
            currentEntry = pendingQueue.pollFirst()
            val chatMassage = pendingMessages.pollFirst()
            // currentEntry is non-null here because startPlay only queues non-null entries.
            cacheEmojy.set(currentEntry!!, chatMassage)
            // For example, "2" gives 2, while null or "x" gives 0.
            emotionResult = chatMassage.emotionResult?.toIntOrNull() ?: 0
            emotionId = chatMassage.emotionId
            if (!TextUtils.isEmpty(currentEntry)) {
                LogUtil.log(logTag, "nextHideMessage $currentEntry")
                playPath(currentEntry!!)
            }
        }
    }

    /**
     * Stops the current animation without touching the queue or the loading tag.
     */
    fun stopGift() {
        if (null != mGiftIv) mGiftIv.stopAnimation()
    }

    // 队列播放
    fun startPlay(entry: String?, chatMassage: ChatMessage?) {
        // Only the act of queuing is synchronized; the queues themselves are plain LinkedLists.
        synchronized(this) {
            if (entry != null) {
                pendingQueue.add(entry)
                // Each path is paired with the message at the same position in the other queue.
                pendingMessages.add(chatMassage!!)
                LogUtil.log(logTag, "startPlay   size = ${pendingQueue.size}     ")
                playNextMessage()
            }
        }
    }
}
