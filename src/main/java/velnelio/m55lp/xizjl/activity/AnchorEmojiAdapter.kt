/*
 * Binds each emoji entry into a grid cell with its image, a status badge and a check box that is
 * visible only in admin mode. Checked URLs are kept in the adapter's own set so recycled views
 * show the right state. Each user toggle is reported through checkChangeListener to the activity's
 * selection list.
 */
package velnelio.m55lp.xizjl.activity

import android.annotation.SuppressLint
import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AnchorEmojiListBean
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class AnchorEmojiAdapter(private val checkChangeListener: ((Boolean, String) -> Unit)) : BaseQuickAdapter<AnchorEmojiListBean, BaseViewHolder>(R.layout.item_anchor_emoji) {

    private var isAdmin = false

    /**
     * Outlives view recycling; convert reads it to restore each box.
     */
    private val checkedUrls = mutableSetOf<String>()

    // New data (a reload) starts with nothing checked, as the page's selection list does.
    override fun setNewData(data: List<AnchorEmojiListBean>?) {
        checkedUrls.clear()
        super.setNewData(data)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notify(isAdmin: Boolean) {
        this.isAdmin = isAdmin
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder?, item: AnchorEmojiListBean?) {
        if (helper == null || item == null) return
        ImageLoader.loadPlain(mContext, item.url, helper.getView(R.id.iv_anchor_emoji))
        val checkBox = helper.getView<CheckBox>(R.id.check_box)
        val view = helper.getView<ImageView>(R.id.iv_anchor_emoji_state)
        // Status 1 to 3 maps to badge levels 0 to 2, so status 2 gives level 1; other values leave
        // the level as it is.
        if (item.status in 1..3) {
            view.drawable.level = item.status - 1
        }
        checkBox.setVisibleOrGone(isAdmin)
        if (!isAdmin) checkBox.setVisibleOrGone(false)
        // The listener is removed before isChecked is restored, so rebinding a recycled cell does
        // not report a false toggle to the activity.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = item.url in checkedUrls
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) checkedUrls.add(item.url) else checkedUrls.remove(item.url)
            checkChangeListener.invoke(isChecked, item.url)
        }
    }

}
