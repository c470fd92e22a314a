/*
 * Inflates the crop layout into this frame and exposes its image view and overlay view. The init
 * block forwards each crop-rect change reported by the image view to the overlay.
 */
package velnelio.m55lp.xizjl.view.ucrop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.example.app.view.ucrop.view.GestureCropImageView
import com.example.app.view.ucrop.view.OverlayView
import velnelio.m55lp.xizjl.databinding.UcropViewBinding

/** The crop area: the movable image with the overlay that marks its crop rect on top. */
class UCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this frame as parent attaches the views at once, so both properties below are
     * ready before init runs.
     */
    private val binding = UcropViewBinding.inflate(LayoutInflater.from(context), this)
    val cropImageView: GestureCropImageView = binding.imageViewCrop
    val overlayView: OverlayView = binding.viewOverlay

    init {
        cropImageView.onCropRectChanged = { overlayView.setCropRect(it) }
    }
}
