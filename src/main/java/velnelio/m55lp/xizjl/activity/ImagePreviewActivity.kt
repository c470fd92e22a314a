/*
 * Shows a full-screen, swipeable gallery of image URLs passed in the launch intent, with a
 * coloured "current/total" counter and a close button. start packs the URL list and starting index
 * into extras, and the lazy properties read them back on first use. onCreate then builds the
 * pager, the counter and the callbacks. Selecting a page updates the counter. While a page
 * scrolls, the current page's PhotoView is found through the fragment manager and checked for
 * zoom.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.BarHide
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.photoview.PhotoView
import com.gyf.immersionbar.ImmersionBar

class ImagePreviewActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_IMAGE_URLS = "extra_image_urls"
        private const val EXTRA_INITIAL_POSITION = "extra_initial_position"

        /**
         * The list is copied into an ArrayList because putStringArrayListExtra takes that type;
         * initialPosition defaults to the first image.
         */
        fun start(context: Context, imageUrls: List<String>, initialPosition: Int = 0) {
            val intent = Intent(context, ImagePreviewActivity::class.java).apply {
                putStringArrayListExtra(EXTRA_IMAGE_URLS, ArrayList(imageUrls))
                putExtra(EXTRA_INITIAL_POSITION, initialPosition)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Falls back to an empty list when the extra is absent, and onCreate treats that as nothing to
     * show.
     */
    private val imageUrls by lazy {
        intent.getStringArrayListExtra(EXTRA_IMAGE_URLS) ?: arrayListOf()
    }
    /**
     * Clamped into the list's index range, so 7 with three URLs becomes 2 and -1 becomes 0. With
     * an empty list the upper bound is -1 and coerceIn would throw, so this must only be read
     * after the emptiness check in onCreate.
     */
    private val initialPosition by lazy {
        intent.getIntExtra(EXTRA_INITIAL_POSITION, 0).coerceIn(0, imageUrls.size - 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made transparent and the system bars are hidden before the layout is
        // inflated, so the preview fills the screen.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
        setContentView(R.layout.activity_image_preview)


        // Closes the screen at once when no URLs arrived; returning here keeps initialPosition
        // from being evaluated on an empty list.
        if (imageUrls.isEmpty()) {
            if (!isFinishing && !isDestroyed) {
                finish()
            }
            return
        }

        findViewById<ViewPager2>(R.id.viewPager).apply {
            adapter = ImagePagerAdapter(this@ImagePreviewActivity, imageUrls)
            // Jumps without animation so the pager opens directly on the requested image instead
            // of scrolling through earlier pages.
            setCurrentItem(initialPosition, false)
        }

        // The page callback is registered only after setCurrentItem, so it never sees the first
        // selection; the counter is filled here by hand.
        updatePositionIndicator(initialPosition)

        findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updatePositionIndicator(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // while the current photo is zoomed in, let the pager intercept touches again
                val current = getCurrentPhotoView()
                if (current != null && current.scale > 1f) {
                    current.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        })

        // The guard stops a second tap during finishing from calling finish again.
        findViewById<ImageView>(R.id.photo_album_close_iv).setOnClickListener {
            if (!isFinishing && !isDestroyed) {
                finish()
            }
        }
    }

    /**
     * Builds text such as "3/5" for position 2 of five images and colours only the one-based
     * current number; for position 9 of 12 the span covers the two characters of "10".
     */
    private fun updatePositionIndicator(position: Int) {
        val displayPos = position + 1
        val indicator = SpannableStringBuilder("$displayPos/${imageUrls.size}").apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@ImagePreviewActivity,
                        R.color.public_selece_textcolor
                    )
                ),
                0,
                "$displayPos".length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        findViewById<TextView>(R.id.tvPosition).text = indicator
    }

    /**
     * Returns null when no fragment matches the current item or its view does not exist yet, and
     * onPageScrolled then does nothing.
     */
    private fun getCurrentPhotoView(): PhotoView? {
        val fm = supportFragmentManager
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        // the pager adapter tags its fragments as "f" + item id
        val currentFragment = fm.findFragmentByTag("f${viewPager.currentItem}")
        return currentFragment?.view?.findViewById(R.id.iv_photo_photoview)
    }
}
