/*
 * Shows an anchor's wish progress in a vertical banner, from a bean passed in the arguments under
 * "data" or later through setWishBannerData. Each call either updates the current adapter in place
 * or builds and attaches a new one, then sets a click listener tied to that call's bean.
 * onDestroyView detaches the adapter and drops it, so the next call builds a fresh one.
 */
package velnelio.m55lp.xizjl.common.wish

import android.view.View
import app.AppGlobals
import app.tracking.StatisticsUtil
import app.ui.promo.AnchorWishAdapter
import app.util.ClickGuard
import app.util.LiveRoomActions
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AnchorWishInfoBean
import velnelio.m55lp.xizjl.fragment.base.BaseLiveFragment
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.verticalbanner.VerticalBannerView

class AnchorWishFragment : BaseLiveFragment() {
    private var anchorWishBarAdapter: AnchorWishAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_anchor_wish
    }

    override fun initData() {
        arguments?.getParcelable<AnchorWishInfoBean?>("data")?.let {
            setWishBannerData(it)
        }
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<VerticalBannerView?>(R.id.verticalBannerView)?.adapter = null
        anchorWishBarAdapter = null
    }

    /**
     * Returns quietly when the bean is null or the fragment has no context, and any exception
     * thrown inside is caught and ignored.
     */
    fun setWishBannerData(b: AnchorWishInfoBean?) {
        try {
            if (b == null) return
            val ctx = context ?: return
            val wishLst = b.wishList
            //所有心愿进度都不大于0时，重新创建适配器
            var needMutableData = true
            // Stays true when the list is null, empty or has no positive minProgress; for example,
            // progresses [0, 0] build a new adapter, while [0, 3] update the existing one.
            wishLst?.forEach {
                if (it.minProgress > 0) {
                    needMutableData = false
                }
            }
            val existedAdapter = anchorWishBarAdapter
            if (existedAdapter != null && !needMutableData) {
                existedAdapter.updateWishes(
                    wishLst, b.topOneHeadImage, b.isComplete,
                    requireView().findViewById(R.id.verticalBannerView)
                )
            } else {
                // A null wish list leaves the adapter null, so the banner is still shown but gets
                // no adapter and no head image.
                anchorWishBarAdapter = wishLst?.let {
                    AnchorWishAdapter(ctx, wishLst, b.isComplete)
                }
                anchorWishBarAdapter?.headImg = b.topOneHeadImage
                requireView().findViewById<VerticalBannerView?>(R.id.verticalBannerView)
                    ?.setVisibleOrGone(true)

                requireView().findViewById<VerticalBannerView?>(R.id.verticalBannerView)
                    ?.adapter = anchorWishBarAdapter
            }

            // Replaced on every call, so clicks always use the URLs of the most recent bean.
            requireView().findViewById<VerticalBannerView>(R.id.verticalBannerView)
                ?.setOnBulletinItemClickListener(object : VerticalBannerView.OnBulletinItemClickListener {
                    override fun onItemClick(position: Int) {
                        // On tablets the click is ignored before the statistics event is logged.
                        if (ClickGuard.isTablet()) {
                            return
                        }
                        StatisticsUtil.onEventDefault("999311")
                        val user = AppGlobals.currentUser
                        // With no signed-in user nothing opens; is_anchor == 1 picks the anchor
                        // page, any other value the user page.
                        if (user != null) {
                            if (user.is_anchor == 1) { //主播
                                LiveRoomActions.openH5(b.anchorH5Url)
                            } else {
                                LiveRoomActions.openH5(b.userH5Url)
                            }
                        }
                    }
                })
        } catch (e: Throwable) {
        }
    }

}
