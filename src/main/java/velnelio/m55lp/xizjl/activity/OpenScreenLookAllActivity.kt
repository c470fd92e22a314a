/*
 * Shows all photos of a Recommend passed in the intent, one page each, with tabs titled by each
 * photo's size label. initDatas builds one LookImgFragment per photo in list order. It then sets
 * up the pager and links the tabs to it through TabLayoutMediator. startActivity is the matching
 * entry point that puts the Recommend under the "data" key.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.statusbar.core.StatusBarUtil
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.qcloud.tim.uikit.emoji.EmojiPagerAdapter
import velnelio.m55lp.xizjl.bean.Recommend
import velnelio.m55lp.xizjl.databinding.ActivityOpenScreenLookAllBinding
import app.extension.setStackPageEffect
import velnelio.m55lp.xizjl.fragment.LookImgFragment

class OpenScreenLookAllActivity : BaseBindingActivity<ActivityOpenScreenLookAllBinding>(ActivityOpenScreenLookAllBinding::inflate) {
    /**
     * Holds the pages in the same order as data.photos, so a page's index is also the index of its
     * photo.
     */
    private val fragments: ArrayList<Fragment> by lazy { arrayListOf() }

    override fun initDatas() {
        super.initDatas()
        StatusBarUtil.setTransparentStatusBar(this)
        binding.ivClose.setOnClickListener { finish() }
        // The key "data" must match the one used in startActivity below, or the result is null and
        // no pages are built.
        val data = intent.getParcelableExtra<Recommend>("data")
        val photos = data?.photos
        if (!photos.isNullOrEmpty()) {
            photos.forEach {
                val fragment = LookImgFragment.newInstance(it.photo_url, it.sizeDesc)
                fragments.add(fragment)
            }
        }
        // When photos is null or empty the pager gets an empty list, and no tabs or pages appear.
        binding.viewPagerTabSize.adapter = EmojiPagerAdapter(this, fragments)
        // The tab title is taken from photos at the same position as the fragment, which holds
        // because both come from one ordered pass over that list.
        TabLayoutMediator(binding.tabSize, binding.viewPagerTabSize) { tab, positon ->
            tab.text = photos?.get(positon)?.sizeDesc
        }.attach()
        binding.viewPagerTabSize.setStackPageEffect(50f, 50f)
    }

    companion object {
        fun startActivity(context: Context, data: Recommend) {
            val intent = Intent(context, OpenScreenLookAllActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }
}
