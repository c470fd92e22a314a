/*
 * Shows one zoomable image as a pager page. The URL comes from the fragment arguments, a tap
 * closes the hosting activity, and while zoomed in, touch is kept away from the parent so panning
 * does not turn the page.
 */
package velnelio.m55lp.xizjl.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.shared.base.util.common.ImageLoadUtil
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.photoview.PhotoView

class ImageFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.item_image_preview, container, false)
        val photoView = view.findViewById<PhotoView>(R.id.iv_photo_photoview)
        photoView.setOnClickListener {
            // The check skips finish when the activity is already finishing or destroyed, for
            // example after a double tap.
            activity?.takeUnless {
                it.isFinishing || it.isDestroyed
            }?.finish()
        }
        // When the scale is above 1, for example 1.5, the parent is told not to intercept touches,
        // so a drag pans the image; at 1 or below, swipes reach the pager again.
        photoView.setOnScaleChangeListener { scaleFactor, focusX, focusY ->
            photoView.parent?.requestDisallowInterceptTouchEvent(scaleFactor > 1f)
        }

        // If the arguments or the key are missing, null is passed to the loader.
        ImageLoadUtil.loadPlain(activity, arguments?.getString(ARG_IMAGE_URL), photoView)

        return view
    }

    companion object {
        private const val ARG_IMAGE_URL = "image_url"

        /**
         * The URL is stored in the arguments Bundle, which the fragment keeps when it is
         * recreated, unlike constructor parameters.
         */
        fun newInstance(imageUrl: String): ImageFragment {
            val fragment = ImageFragment()
            val args = Bundle().apply {
                putString(ARG_IMAGE_URL, imageUrl)
            }
            fragment.arguments = args

            return fragment
        }
    }
}
