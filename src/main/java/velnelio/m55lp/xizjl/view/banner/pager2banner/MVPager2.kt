package velnelio.m55lp.xizjl.view.banner.pager2banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.tabs.adapter.BannerLoader

/**
 * A banner over ViewPager2. Pages come from the models given to setPages/setData, each made and
 * filled by a [BannerLoader]. After start() it advances one page every interval while auto play
 * is on and there is more than one page, wrapping to the first page when looping; a touch pauses
 * it. Taps report the page position (and the tapped view) to the click listeners.
 */
class MVPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnBannerViewClickListener {
        fun onClick(view: View)
    }

    fun interface OnPageClickListener {
        fun onPageClick(position: Int)
    }

    private val viewPager = ViewPager2(context)
    private val handler = Handler(Looper.getMainLooper())
    private val items = mutableListOf<Any>()
    private var loader: BannerLoader? = null
    private var autoPlay = false
    private var loop = false
    private var interval = 3000L
    private var duration = 0L
    private var startPosition = 0
    private var started = false
    private var onLookMoreClick: ((View) -> Unit)? = null
    private var onBannerClick: ((Int) -> Unit)? = null
    private var onBannerViewClick: OnBannerViewClickListener? = null
    private var onPageClick: OnPageClickListener? = null

    private val autoPlayTask = object : Runnable {
        override fun run() {
            val count = items.size
            if (count > 1) {
                val current = viewPager.currentItem
                if (current + 1 < count) {
                    viewPager.currentItem = current + 1
                } else if (loop) {
                    viewPager.setCurrentItem(0, false)
                } else {
                    return
                }
                handler.postDelayed(this, interval)
            }
        }
    }

    private val pageAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = loader?.createView(parent, viewType) ?: View(parent.context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val model = items[position]
            loader?.bindView(holder.itemView, model, position)
            holder.itemView.setOnClickListener { v ->
                val pos = holder.bindingAdapterPosition
                onBannerClick?.invoke(pos)
                onPageClick?.onPageClick(pos)
                onLookMoreClick?.invoke(v)
                onBannerViewClick?.onClick(v)
            }
        }

        override fun getItemCount(): Int = items.size
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.adapter = pageAdapter
    }

    /** The models to page through; offscreen is how many pages are kept on each side. */
    fun setPages(models: List<*>?, offscreen: Int): MVPager2 {
        replaceItems(models)
        if (offscreen > 0) viewPager.offscreenPageLimit = offscreen
        restartAutoPlay()
        return this
    }

    fun setData(models: List<*>?, offscreen: Int): MVPager2 = setPages(models, offscreen)

    fun updatePages(models: List<*>?) {
        replaceItems(models)
        restartAutoPlay()
    }

    fun updateData(models: List<*>?) = updatePages(models)

    fun refreshData(models: List<*>?) = updatePages(models)

    private fun replaceItems(models: List<*>?) {
        items.clear()
        models?.forEach { if (it != null) items.add(it) }
        pageAdapter.notifyDataSetChanged()
    }

    fun setImageLoader(loader: BannerLoader): MVPager2 = setLoader(loader)

    fun setAdapter(loader: BannerLoader): MVPager2 = setLoader(loader)

    fun setLoader(loader: BannerLoader): MVPager2 {
        this.loader = loader
        pageAdapter.notifyDataSetChanged()
        return this
    }

    fun setAutoPlay(autoPlay: Boolean): MVPager2 {
        this.autoPlay = autoPlay
        if (started) restartAutoPlay()
        return this
    }

    fun setAutoScroll(autoScroll: Boolean): MVPager2 = setAutoPlay(autoScroll)

    fun setLoop(loop: Boolean): MVPager2 {
        this.loop = loop
        return this
    }

    fun setCanLoop(loop: Boolean): MVPager2 = setLoop(loop)

    fun setInfinite(infinite: Boolean): MVPager2 = setLoop(infinite)

    fun setInterval(interval: Long): MVPager2 {
        this.interval = interval
        if (started) restartAutoPlay()
        return this
    }

    fun setAutoPlayInterval(interval: Long): MVPager2 = setInterval(interval)

    /** Length of one page change in ms (ViewPager2 animates with its own fixed length). */
    fun setDuration(duration: Long): MVPager2 {
        this.duration = duration
        return this
    }

    /** 0 horizontal, 1 vertical. */
    fun setOrientation(orientation: Int): MVPager2 {
        viewPager.orientation = if (orientation == 1) ViewPager2.ORIENTATION_VERTICAL else ViewPager2.ORIENTATION_HORIZONTAL
        return this
    }

    fun setStartPosition(position: Int): MVPager2 {
        startPosition = position
        return this
    }

    fun setCurrentItem(position: Int): MVPager2 {
        startPosition = position
        if (position in 0 until items.size) viewPager.setCurrentItem(position, false)
        return this
    }

    fun setUserInputEnabled(enabled: Boolean): MVPager2 {
        viewPager.isUserInputEnabled = enabled
        return this
    }

    /** This banner draws no indicator of its own. */
    fun setIndicatorStyle(style: Int): MVPager2 = this

    fun setIndicatorGravity(gravity: Int): MVPager2 = this

    fun setIndicatorVisible(visible: Boolean): MVPager2 = this

    fun setOnLookMoreClickListener(listener: ((View) -> Unit)?): MVPager2 {
        onLookMoreClick = listener
        return this
    }

    fun setOnBannerClickListener(listener: ((Int) -> Unit)?): MVPager2 {
        onBannerClick = listener
        return this
    }

    fun setOnBannerViewClickListener(listener: OnBannerViewClickListener?): MVPager2 {
        onBannerViewClick = listener
        return this
    }

    fun setOnPageClickListener(listener: OnPageClickListener?): MVPager2 {
        onPageClick = listener
        return this
    }

    fun addOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        viewPager.registerOnPageChangeCallback(callback)
    }

    val currentItem: Int
        get() = viewPager.currentItem

    fun start(): MVPager2 {
        started = true
        if (startPosition in 0 until items.size) viewPager.setCurrentItem(startPosition, false)
        restartAutoPlay()
        return this
    }

    fun release() {
        started = false
        handler.removeCallbacks(autoPlayTask)
    }

    private fun restartAutoPlay() {
        handler.removeCallbacks(autoPlayTask)
        if (started && autoPlay && items.size > 1) {
            handler.postDelayed(autoPlayTask, interval)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> handler.removeCallbacks(autoPlayTask)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> restartAutoPlay()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(autoPlayTask)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAutoPlay()
    }
}
