/*
 * Lets the user crop one image file into several aspect ratios and returns the saved results to
 * the calling activity. The ratio list arrives asynchronously from
 * RecommendScreenOpenHelper.loadPhotoSizes and gets an extra first entry for the image's own size.
 * Each entry gets a CropFragment, shown one per page in a ViewPager that cannot be swiped, and
 * tapping a ratio in the list switches the page. Commit asks every fragment to crop and save; each
 * fragment's saveSuccess callback appends to fileNames and keys, and once the result count equals
 * the ratio count the activity finishes with result 202 carrying both lists. Back and the back
 * icon finish with result 203 and no data.
 */
package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.OnBackPressedCallback
import com.tencent.qcloud.tim.uikit.emoji.EmojiPagerAdapter
import java.io.File
import velnelio.m55lp.xizjl.bean.ImageSize
import velnelio.m55lp.xizjl.common.util.RecommendScreenOpenHelper
import velnelio.m55lp.xizjl.databinding.ActivityEditorImageBinding
import velnelio.m55lp.xizjl.fragment.CropFragment

class EditorImageActivity : BaseBindingActivity<ActivityEditorImageBinding>(ActivityEditorImageBinding::inflate) {
    val path: String? by lazy {
        intent?.getStringExtra("path")
    }


    private val mSizeAdapter: ImageSizeAdapter by lazy {
        ImageSizeAdapter()
    }

    companion object {
        /**
         * Starts the editor for a result with request code 201, passing the image file path in the
         * "path" extra.
         */
        fun startActivity(context: Activity, path: String) {
            val intent = Intent(context, EditorImageActivity::class.java)
            intent.putExtra("path", path)
            context.startActivityForResult(intent, 201)
        }
    }

    /**
     * Holds one CropFragment per ratio, in list order, so an index here matches a position in
     * mSizeAdapter.
     */
    val fragments: ArrayList<CropFragment> by lazy {
        arrayListOf<CropFragment>()
    }

    /**
     * Filled in the order the saveSuccess callbacks arrive, alongside keys, so the two lists stay
     * paired by index.
     */
    private val fileNames: ArrayList<String> by lazy {
        arrayListOf<String>()
    }

    val keys: ArrayList<String> by lazy {
        arrayListOf<String>()
    }

    /**
     * Only starts cropping; results come back later through each fragment's saveSuccess callback.
     */
    private fun saveImages() {
        fragments.forEach {
            it.cropAndSaveImage()
        }
    }

    /**
     * Created enabled, so system back always ends with result 203 instead of the default finish.
     */
    private val onBackPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(203)
                this@EditorImageActivity.finish()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        binding.rcScreenRadio.adapter = mSizeAdapter
        RecommendScreenOpenHelper.loadPhotoSizes {
            val list = it.toMutableList()
            // Inserted at index 0 with zero width and height; the i == 0 branches below skip the
            // division, so these zeros are never divided.
            list.add(0, ImageSize("\u539F\u59CB\u6BD4\u4F8B", 0f, 0f))
            list.forEachIndexed { i, size ->
                val uri = Uri.fromFile(File(path))
                // The output file in cacheDir is named after desc, e.g. desc "3:4" gives
                // "3:4.png", so two entries with the same desc write the same file.
                val crop = size.desc + ".png"
                val c = BitmapFactory.Options()
                // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
                // decoded.
                c.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, c)
                // Index 0 gets a label such as "1080*1920" from the decoded bounds and ratio 0f;
                // other entries get desc and width / height, e.g. 3f / 4f = 0.75.
                val fragment = CropFragment.newInstance(
                    uri, Uri.fromFile(File(cacheDir, crop)),
                    if (i == 0) "${c.outWidth}*${c.outHeight}" else (size.desc ?: ""),
                    if (i == 0) 0f else (size.width / size.height)
                )
                fragment.saveSuccess = { url, key ->
                    fileNames.add(url)
                    keys.add(key)
                    if (fileNames.size == list.size) {
                        val intent = Intent()
                        intent.putStringArrayListExtra("keys", keys)
                        intent.putStringArrayListExtra("fileNames", fileNames)
                        setResult(202, intent)
                        this.finish()

                    }
                }
                fragments.add(fragment)
            }
            // Keeps up to 8 pages on each side of the current one alive.
            binding.viewPager.offscreenPageLimit = 8
            binding.viewPager.adapter = EmojiPagerAdapter(this, fragments)
            // Paging only happens through the size list, which keeps the list selection and the
            // visible page in step.
            binding.viewPager.isUserInputEnabled = false
            mSizeAdapter.setNewData(list)
            binding.ivRecommendBack.setOnClickListener() {
                setResult(203)
                finish()
            }
        }
        // The position maps straight to a page index because the adapter data and fragments are
        // built from the same list.
        mSizeAdapter.setOnItemClickListener { adapter, view, position ->  //    切换fragment
            if (adapter is ImageSizeAdapter) {
                val item = adapter.data[position]
                adapter.setSelect(position)
                // 切换position对应的fragment
                binding.viewPager.currentItem = position
            }
        }
        binding.tvCommit.setOnClickListener {
            // The dialog cannot be cancelled; onStop dismisses it once the activity leaves the
            // screen.
            showNotCancelProgressDialog("\u6B63\u5728\u4FDD\u5B58...")
            saveImages()
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onStop() {
        super.onStop()
        dismissProgressDialog()
    }
}
