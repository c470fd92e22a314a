/*
 * Uploads a list of local images one at a time, then submits all the results as one JSON list.
 * initDatas requests one upload token per name. startUpLoadImg uses currentCount as a shared index
 * into tokens, names and keys, and calls itself from each upload callback until every name is
 * done. A missing token or list entry at the current index restarts the whole run with fresh
 * tokens. The done view appears once the final submission answers.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.content.DialogInterface
import com.blankj.utilcode.util.GsonUtils
import app.util.ToastUtil2
import api.callback.ApiCallbacks
import api.callback.ZalvoTiaApi
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PhotoListItem
import velnelio.m55lp.xizjl.bean.UploadToken
import velnelio.m55lp.xizjl.bean.UploadTokenResult
import velnelio.m55lp.xizjl.common.util.RecommendScreenOpenHelper
import velnelio.m55lp.xizjl.databinding.DialogImgUpLoadBinding
import velnelio.m55lp.xizjl.view.logException
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class ImgUpLoadDialog(context: Context, val names: ArrayList<String>, val keys: ArrayList<String>, val dismiss: () -> Unit) : BaseDialog(context) {

    /**
     * Index of the next image and count of finished uploads; it grows only in the success callback
     * and resets to zero on a retry.
     */
    internal var currentCount = 0
    /**
     * Key and upload result pairs in name order, serialised with GsonUtils for the final
     * submission.
     */
    internal val uploadPaths by lazy { arrayListOf<PhotoListItem>() }

    private val imgTokens: ArrayList<UploadToken> by lazy {
        arrayListOf()
    }

    internal val binding: DialogImgUpLoadBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        DialogImgUpLoadBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }


    internal fun startUpLoadImg() {
        try {
            // Reading past the end of any of the three lists throws IndexOutOfBoundsException,
            // which the catch below turns into a full retry.
            val token = imgTokens[currentCount]
            val path = names[currentCount]
            val pathKey = keys[currentCount]
            token?.apply {
                RecommendScreenOpenHelper.uploadImage(this, ZalvoTiaFilePathManager.getLazyInstance().resolvePath("photo/"), path) {
                    // A null result leaves currentCount unchanged and starts no further upload.
                    it?.let {
                        currentCount += 1
                        uploadPaths.add(PhotoListItem(pathKey, it))
                        // For three names the label reads 1/3, 2/3, then 3/3 after the last
                        // upload; currentCount then equals names.size and the list is submitted.
                        binding.tvNum.text = "$currentCount/${names.size}"
                        if (currentCount < names.size) {
                            startUpLoadImg()
                        } else {
                            // The collected list is submitted only while the dialog is still on
                            // screen.
                            if (isShowing) {
                                RecommendScreenOpenHelper.uploadOpenPhoto(GsonUtils.toJson(uploadPaths)) {
                                    setVisibleOrGone(binding.gpUpload, false)
                                    setVisibleOrGone(binding.gpDone, true)
                                    binding.tvUpdateDone.setOnClickListener {
                                        dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            // Tokens and files out of step: start the whole upload over
            if (isShowing) {
                logException("RecommendScreenOpen", e)
                ToastUtil2.showToast("上传失败,正在重试")
                uploadPaths.clear()
                currentCount = 0
                imgTokens.clear()
                ZalvoTiaApi.getInstance().requestUploadTokens(names.size, object : ApiCallbacks.UploadTokenCallback {
                    override fun onResult(result: UploadTokenResult) {
                        imgTokens.addAll(result.data)
                        // Starts again from the first image only when at least one token per name
                        // came back; otherwise the dialog closes.
                        if (imgTokens.size >= names.size) startUpLoadImg() else dismiss()
                    }
                })
            }
        }
    }


    override fun getContentView(): Int {
        return R.layout.dialog_img_up_load
    }

    override fun isCenter(): Boolean {
        return true
    }

    override fun setOnBackgroundDismiss(): Boolean {
        return false
    }

    override fun setDialogWith(): Float {
        return 0.75f
    }

    override fun initDatas() {
        super.initDatas()
        // Shows 1/N before any upload finishes, so the first completion leaves the label text
        // unchanged.
        binding.tvNum.text = "${currentCount + 1}/${names.size}"
        ZalvoTiaApi.getInstance().requestUploadTokens(names.size, object : ApiCallbacks.UploadTokenCallback {
            override fun onResult(result: UploadTokenResult) {
                imgTokens.addAll(result.data)
                startUpLoadImg()
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // The lambda is called explicitly with invoke, because a bare dismiss() in this class
        // resolves to the dialog's own member function.
        dismiss.invoke()
    }
}
