/*
 * Shows one image whose URL newInstance places in the arguments. Once Glide delivers the bitmap,
 * the ImageView is sized to the bitmap's pixel aspect ratio.
 */
package velnelio.m55lp.xizjl.fragment

import android.graphics.Bitmap
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import velnelio.m55lp.xizjl.databinding.FragmentLookImgBinding
import velnelio.m55lp.xizjl.view.dpToPx

class LookImgFragment : BaseBindingFragment<FragmentLookImgBinding>(FragmentLookImgBinding::inflate) {

    companion object {
        fun newInstance(img: String, size: String): LookImgFragment {
            val bundle = Bundle()
            bundle.putString("img", img)
            bundle.putString("size", size)
            val fragment = LookImgFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun loadData() {
        val img = arguments?.getString("img")
        // The image is loaded as a Bitmap so its pixel width and height are available for sizing.
        Glide.with(this).asBitmap().load(img).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                binding.ivCover.setImageBitmap(resource)
                binding.ivCover.layoutParams.let {
                    val params = it as ConstraintLayout.LayoutParams
                    // The ratio string is width:height in pixels. A 300×600 image gives ratio 0.5
                    // and "300:600"; since 0.5 is under 0.6, such tall images get a fixed height
                    // of 480 dp, and wider ones keep their layout height.
                    val ratio = resource.width.toFloat() / resource.height.toFloat()
                    params.dimensionRatio = "${resource.width}:${resource.height}"
                    if (ratio < 0.6) {
                        params.height = dpToPx(context, 480)
                    }
                    binding.ivCover.layoutParams = params
                }
            }
        })
    }

    override fun initView() {
    }


}
