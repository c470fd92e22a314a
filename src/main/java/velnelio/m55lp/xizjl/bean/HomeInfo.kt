/*
 * Holds one row of the home list for the multi-type adapter. currentType says which kind of row it
 * is, and getItemType hands that value to the adapter. Only the payload field for that kind is
 * expected to be filled.
 */
package velnelio.m55lp.xizjl.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class HomeInfo : MultiItemEntity {
    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_EXCEL_RECOMMEND = 1
        const val TYPE_ANCHOR = 2
        const val TYPE_LABEL = 3
        const val TYPE_BANNER = 4
        const val TYPE_RECOMMEND = 5
        const val TYPE_NEW = 6
        const val TYPE_HOT = 7
        const val TYPE_TEAMPK = 8
        const val TYPE_ANCHOR_BANNER = 9
        const val TYPE_SPECIAL_CHANNEL = 10
    }

    var bannerInfo: List<AdvertiseInfo?>? = null   //广告数据
    var labelInfo: List<HomeTagInfo.DataBean?>? = null     //标签数据
    var anchorInfo: AnchorInfo? = null       //主播数据
    var anchorBannerInfo: MutableList<AnchorInfo?> = ArrayList()      //广告数据
    var anchorExcelRecommend: List<AnchorInfo?>? = null //首页精品推荐
    var index: Int = 0
    var dealWithType = -1
    var titleInfo: HomeTitleInfo? = null     //标题数据

    /**
     * Returns currentType unchanged, so a row whose type was never set reports 0, which equals
     * TYPE_TITLE.
     */
    override fun getItemType(): Int {
        return currentType
    }

    var currentType = 0 //当前类型

    //保存主播数据及其位置
    fun addAnchorInfoByIndex(anchorInfo: AnchorInfo?, index: Int) {
        // Overwrites rather than appends, and index is shared with addAnchorBannerInfoByIndex, so
        // the later call's position wins.
        this.anchorInfo = anchorInfo
        this.index = index
    }

    //保存主播广告数据及其位置
    fun addAnchorBannerInfoByIndex(anchorBannerInfo: MutableList<AnchorInfo?>, index: Int) {
        // Keeps the caller's list reference, replacing the default empty list.
        this.anchorBannerInfo = anchorBannerInfo
        this.index = index
    }
}
