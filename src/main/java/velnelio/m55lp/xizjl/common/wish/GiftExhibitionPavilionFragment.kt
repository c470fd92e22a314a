/*
 * Shows gift exhibition progress as a lit count over a maximum, a progress bar and a collected
 * badge, filled from the "data" argument bean in initData. refreshData can be called again with
 * newer data, while the background click opens the H5 page of the bean read at initData.
 */
package velnelio.m55lp.xizjl.common.wish

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.util.LiveRoomActions
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.GiftExhibitionBean
import velnelio.m55lp.xizjl.fragment.base.BaseLiveFragment
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class GiftExhibitionPavilionFragment : BaseLiveFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_exhibition_pavilion
    }

    override fun initData() {
        super.initData()
        arguments?.getParcelable<GiftExhibitionBean?>("data")?.let {
            refreshData(it)
            requireView().findViewById<ImageView>(R.id.iv_bg)
                .setOnClickListener(H5ClickListener(it))
        }
    }

    /**
     * Returns early if either count text view is missing from the layout.
     */
    fun refreshData(data: GiftExhibitionBean) {
        if (requireView().findViewById<TextView>(R.id.tvExhibitionNum) == null ||
            requireView().findViewById<TextView>(R.id.tvExhibitionNum2) == null
        ) return
        // A null light_min leaves the count text null.
        requireView().findViewById<TextView>(R.id.tvExhibitionNum).text =
            data.light_min?.toString()
        requireView().findViewById<TextView>(R.id.tvExhibitionNum2).text =
            "/" + data.light_max
        // The badge is shown only when collect_status is exactly 1.
        requireView().findViewById<ImageView?>(R.id.iv_bg2)
            .setVisibleOrGone(data.collect_status == 1)
        // Null counts fall back to 0 for both progress and max.
        requireView().findViewById<ProgressBar>(R.id.progress_gift_exhibition).apply {
            progress = data.light_min ?: 0
            max = data.light_max ?: 0
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keeps the bean it was created with, so later refreshData calls do not change which page
     * opens.
     */
    class H5ClickListener(val bean: GiftExhibitionBean) : View.OnClickListener {
        override fun onClick(view: View?) {
            LiveRoomActions.openH5(bean.h5_url)
        }
    }
}
