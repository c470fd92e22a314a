/*
 * Shows the user's submitted splash images in a swipeable banner, each with its review status, and
 * lets them upload a new one. loadData fetches the list and a waiting flag, then builds a fresh
 * OpenScreenBannerAdapter; the waiting flag later decides whether the upload button opens the
 * picker. The "look all" button reads the same list that was handed to the adapter, indexed by the
 * banner's current page. For rejected entries, the adapter shows a popup with the shared tips text
 * and that entry's reason.
 */
package velnelio.m55lp.xizjl.fragment

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tim.uikit.utils.GlideEngine
import com.youth.banner.adapter.BannerAdapter
import lib.photo.picker.PhotoPicker
import app.live.overlay.TipPopup
import app.core.AppConfig
import app.util.ImageLoader
import app.util.ToastUtil2
import api.callback.PermissionRequester
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.OpenScreenLookAllActivity
import velnelio.m55lp.xizjl.activity.RecommendScreenOpenActivity
import velnelio.m55lp.xizjl.bean.Recommend
import velnelio.m55lp.xizjl.common.util.RecommendScreenOpenHelper
import velnelio.m55lp.xizjl.databinding.FragmentOpenScreenImageBinding
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class OpenScreenImageFragment : BaseBindingFragment<FragmentOpenScreenImageBinding>(FragmentOpenScreenImageBinding::inflate) {

    companion object {
        const val REQUEST_CODE_PHOTO = 101
    }

    /**
     * Copied from each load result; while it equals 1, the upload button shows a toast instead of
     * opening the picker.
     */
    private var hasWait = 0
    /**
     * Set together with the banner adapter and used only to map the banner's current page back to
     * its Recommend.
     */
    private var currentlyDisplayedData: MutableList<Recommend>? = null

    override fun initView() {
        binding.tvUpdateImage.setOnClickListener {

            if (hasWait == 1) {
                ToastUtil2.show("已经有开屏图片在审核中啦~")
            } else {
                startPhoto()
            }
        }

        binding.tvLookAll.setOnClickListener {
            val currentItem = binding.bannerOpenScreen.currentItem

            // Checks the page index against the list size, so a page index beyond the stored list
            // is ignored instead of throwing.
            if (context != null && !currentlyDisplayedData.isNullOrEmpty() && currentItem < (currentlyDisplayedData?.size ?: 0)) {
                val recommend = currentlyDisplayedData?.get(currentItem)
                if (recommend != null) {
                    OpenScreenLookAllActivity.startActivity(requireContext(), recommend)
                }
            }
        }
    }

    override fun loadData() {
        RecommendScreenOpenHelper.loadOpenPhotos {

            hasWait = it.hasWait
            val recommendList = it.recommendList

            // A null or empty list only shows the empty group; tvLookAll is made visible only in
            // the non-empty branch.
            if (recommendList.isNullOrEmpty()) {
                setVisibleOrGone(binding.gpEmpty, true)
            } else {
                setVisibleOrGone(binding.gpEmpty, false)
                setVisibleOrGone(binding.tvLookAll, true)

                // When the fragment has no context, the whole non-empty branch is skipped,
                // including storing the list, so the previous data stays in place.
                context?.let { context ->

                    if (recommendList.size > 1 && AppConfig.getInstance().sideSlipGuidance == 0) {
                        if (activity is RecommendScreenOpenActivity) {
                            (activity as RecommendScreenOpenActivity).showGpSideSlip(true)
                            AppConfig.getInstance().sideSlipGuidance = 1
                        }
                    }
                    // A new adapter is made on every load, which also resets its tipsShown flag,
                    // so a rejected entry's popup can open again after a reload.
                    val bannerOpenScreenBannerAdapter = OpenScreenBannerAdapter(context, recommendList, it.tips)
                    currentlyDisplayedData = it.recommendList
                    binding.bannerOpenScreen.addBannerLifecycleObserver(this@OpenScreenImageFragment).isAutoLoop(false)
                        .setBannerGalleryEffect(5, 5).setAdapter(bannerOpenScreenBannerAdapter, false)
                }

            }
        }
    }

    // 开屏图片 相册拍照
    fun startPhoto() {
        // The picker opens only from allGranted, so nothing happens if permissions are refused.
        PermissionRequester.getInstance().request(this, object : PermissionRequester.PermissionCallback {
            override fun allGranted() {
                // Limited to one selection, and its result is delivered under REQUEST_CODE_PHOTO.
                val photoPicker = PhotoPicker.create(activity, false, GlideEngine.getInstance())
                    .authority("velnelio.m55lp.xizjl.provider").maxSelectable(1)
                photoPicker.forResult(REQUEST_CODE_PHOTO)
            }
        })
    }

    class OpenScreenBannerAdapter(val context: Context, data: List<Recommend>, val tips: String?) :
        BannerAdapter<Recommend, OpenScreenBannerAdapter.ViewHolder>(data) {

        /**
         * Shared by all holders of this adapter, so at most one automatic popup opens per adapter
         * instance.
         */
        private var tipsShown = false

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
            val item = LayoutInflater.from(context).inflate(R.layout.item_banner_open_screen, parent, false)
            // -1 is MATCH_PARENT for width and height, so each item fills the banner page.
            item.layoutParams = ViewGroup.LayoutParams(-1, -1)
            return ViewHolder(item)
        }

        override fun onBindView(holder: ViewHolder?, data: Recommend?, position: Int, size: Int) {

            holder ?: return
            data ?: return

            // Only the first photo is shown; entries without photos get an empty cover.
            if (data.photos.isNullOrEmpty()) holder.ivCover.setImageDrawable(null)
            else ImageLoader.loadSimpleCache(context, data.photos[0].photo_url, holder.ivCover)

            val drawableBuilder = holder.tvStatus.delegate

            // apply_status: "1" pending review, "2" approved, "3" rejected
            when (data.apply_status) {
                "1" -> {
                    holder.tvStatusText.text = "待审核"
                    setVisibleOrGone(holder.ivStatus, false)
                    drawableBuilder.setSolidColor(Color.parseColor("#F99743"))
                }
                "2" -> {
                    holder.tvStatusText.text = "已通过"
                    setVisibleOrGone(holder.ivStatus, false)
                    drawableBuilder.setSolidColor(Color.parseColor("#50B190"))
                }
                "3" -> {
                    holder.tvStatusText.text = "未通过"
                    setVisibleOrGone(holder.ivStatus, true)
                    drawableBuilder.setSolidColor(Color.parseColor("#FD4259"))
                    // The first rejected entry opens its reason popup once its view is attached.
                    holder.tvStatus.post {
                        if (!tipsShown && holder.tvStatus.isAttachedToWindow) {
                            tipsShown = true
                            showTipsPopup(holder.tvStatus, tips, data.reason_desc)
                        }
                    }
                }
            }
            // Set on every bind, which replaces the listener from the previous binding of a
            // recycled holder. Tapping opens the popup only for status "3", and TextUtils.equals
            // tolerates a null status.
            holder.tvStatus.setOnClickListener {
                if (TextUtils.equals("3", data.apply_status)) {
                    showTipsPopup(holder.tvStatus, tips, data.reason_desc)
                }
            }
        }

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val ivStatus: ImageView = view.findViewById(R.id.iv_status)
            val ivCover: ImageView = view.findViewById(R.id.iv_cover)
            val tvStatus: RoundTextView = view.findViewById(R.id.tv_status)
            val tvStatusText: TextView = view.findViewById(R.id.tv_status_text)
        }


        /**
         * The tips text goes into tv_tips and the per-entry hint goes into tv_hint1. Inflating
         * with a null parent means the root layout's own layout params are not applied. The popup
         * drops down below toView.
         */
        private fun showTipsPopup(toView: View, tips: String?, hint: String?) {
            val contentView = LayoutInflater.from(context).inflate(R.layout.popup_reason_for_failure, null)
            val tvReasonForFailure = contentView.findViewById<TextView>(R.id.tv_hint1)
            val tvReason = contentView.findViewById<TextView>(R.id.tv_tips)
            tvReason.text = tips
            tvReasonForFailure.text = hint

            val builder = TipPopup.Builder(context)
            val popup = builder.setContentView(contentView).build()
            popup.showAsDropDown(toView)
        }
    }
}
