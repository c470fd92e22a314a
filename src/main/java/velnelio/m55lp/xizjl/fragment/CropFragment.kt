/*
 * Shows an image cropping view and saves the cropped result into a photo directory. newInstance
 * stores the source and destination URIs, the file name and a "radio" float in the arguments.
 * initView sets up the crop view and its load listener, and loadData reads those arguments to set
 * the aspect ratio and load the image. cropAndSaveImage writes the crop as a JPEG. Once permission
 * is granted, it copies that file under a timestamped name and reports both names through
 * saveSuccess.
 */
package velnelio.m55lp.xizjl.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import velnelio.m55lp.xizjl.databinding.FragmentCropBinding
import velnelio.m55lp.xizjl.view.runOnThread
import android.graphics.Bitmap
import velnelio.m55lp.xizjl.view.ucrop.view.TransformImageView
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Calendar
import velnelio.m55lp.xizjl.view.ucrop.callback.CropCallback
import api.callback.PermissionRequester

class CropFragment : BaseBindingFragment<FragmentCropBinding>(FragmentCropBinding::inflate) {

    companion object {
        /**
         * @param source 原图路径
         * @param destination 保存路径
         * @param fileName 保存名
         * @param radio 比例
         */
        fun newInstance(
            source: Uri,
            destination: Uri,
            fileName: String,
            radio: Float
        ): CropFragment {
            // The argument keys written here must match the keys read back in setImageData.
            return CropFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("velnelio.m55lp.xizjl.InputUri", source)
                    putParcelable("velnelio.m55lp.xizjl.OutputUri", destination)
                    putString("fileName", fileName)
                    putFloat("radio", radio)
                }
            }
        }
    }

    private val mGestureCropImageView by lazy { binding.ucropView.cropImageView }
    private val mOverlayView by lazy { binding.ucropView.overlayView }

    private var fileName: String? = null
    /**
     * Called after a copy finishes. The first argument is the new saved file name and the second
     * is the name given to newInstance, or an empty string if there was none.
     */
    var saveSuccess: ((String, String) -> Unit)? = null

    private val mImageListener = object : TransformImageView.TransformImageListener {
        // Only a completed load does anything: it fades the crop view to full opacity over 300 ms,
        // and the other callbacks are no-ops.
        override fun onLoadComplete() {
            binding.ucropView.animate()
                .alpha(1f)
                .setDuration(300)
                .setInterpolator(AccelerateInterpolator())
        }

        override fun onScale(currentScale: Float) = Unit

        override fun onLoadFailure(e: Exception) = Unit

        override fun onRotate(currentAngle: Float) = Unit
    }

    @SuppressLint("DefaultLocale")
    private fun copyFileToDownloads(croppedFileUri: Uri) {
        PermissionRequester.getInstance()
            .requestPermission(this, object : PermissionRequester.PermissionCallback {
                override fun allGranted() {
                    // Copies the cropped file into the photo directory and reports the saved name
                    runOnThread {
                        val root =
                            ZalvoTiaFilePathManager.getLazyInstance().resolvePath("photo/")
                        // Prefixing the current time in milliseconds keeps repeated saves apart,
                        // e.g. 12345 and a URI ending in crop.jpg give 12345_crop.jpg.
                        val fileName =
                            String.format(
                                "%d_%s",
                                Calendar.getInstance().getTimeInMillis(),
                                croppedFileUri.getLastPathSegment()
                            )
                        val dir = File(root)
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        val saveFile = File(root, fileName)
                        // The cropped URI is opened through its path as a plain file, so it has to
                        // be a file URI. The channel transfer copies from position 0 up to the
                        // input's size.
                        FileInputStream(croppedFileUri.path?.let { File(it) }).use { inputStream ->
                            FileOutputStream(saveFile).use { outputStream ->
                                val inChannel = inputStream.channel
                                val outChannel = outputStream.channel
                                inChannel.transferTo(0, inChannel.size(), outChannel)
                            }
                        }
                        // Runs inside the runOnThread block, after both streams have been closed
                        // by use.
                        saveSuccess?.invoke(fileName, this@CropFragment.fileName ?: "")
                    }
                }
            })
    }

    private fun setImageData(bundle: Bundle) {
        val inputUri = bundle.getParcelable<Uri>("velnelio.m55lp.xizjl.InputUri")
        val outputUri = bundle.getParcelable<Uri>("velnelio.m55lp.xizjl.OutputUri")

        fileName = bundle.getString("fileName")

        // Initialize target aspect ratio
        var ratioX = bundle.getFloat("radio")
        // The value comes from the "radio" argument, and Bundle.getFloat yields 0f when that key
        // is absent.
        mGestureCropImageView.setTargetAspectRatio(ratioX)

        // Without a source URI no image is loaded. The output URI is passed through even when it
        // is null.
        if (inputUri != null) {
            mGestureCropImageView.setImageUri(inputUri, outputUri)
        }
    }

    fun cropAndSaveImage() {
        // Compresses the crop as JPEG at quality 90. Only a successful crop goes on to the
        // permission request and the copy.
        mGestureCropImageView.cropAndSaveImage(
            Bitmap.CompressFormat.JPEG,
            90,
            object : CropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri,
                    offsetX: Int,
                    offsetY: Int,
                    imageWidth: Int,
                    imageHeight: Int
                ) {
                    copyFileToDownloads(resultUri)
                }

                override fun onCropFailure(t: Throwable) {}
            })
    }

    /**
     * Allows zoom up to a 10x multiplier, animates the image back within the crop bounds over 500
     * ms, attaches the fade-in listener and hides the grid.
     */
    override fun initView() {
        mGestureCropImageView.setMaxBitmapSize(0)
        mGestureCropImageView.setMaxScaleMultiplier(10.0f)
        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(500)
        mGestureCropImageView.setTransformImageListener(mImageListener)

        mOverlayView.setShowCropGrid(false)
    }

    override fun loadData() {
        // Nothing is loaded when the fragment was created without arguments.
        val bundle = arguments
        if (bundle != null) {
            setImageData(bundle)
        }
    }
}
