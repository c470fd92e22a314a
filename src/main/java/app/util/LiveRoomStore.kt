/*
 * Keeps process-wide live-room state: banner texts, viewer and fan counts, anchor wish data and
 * gift exhibition data. reset sets every one of these back to null.
 */
package app.util

import velnelio.m55lp.xizjl.bean.AnchorWishInfoBean
import velnelio.m55lp.xizjl.bean.GiftExhibitionBean
import velnelio.m55lp.xizjl.common.observer.UnPeekLiveData

object LiveRoomStore {

    var bannerTitle: String? = null

    var bannerSubtitle: String? = null

    val viewerCountLiveData=UnPeekLiveData<Int?>()

    val fansCountLiveData=UnPeekLiveData<Int?>()

    val anchorWishLiveData=UnPeekLiveData<AnchorWishInfoBean?>()

    val giftExhibitionLiveData=UnPeekLiveData<GiftExhibitionBean?>()

    /**
     * A bare boolean read and written only through isFlag and setFlag, and reset leaves it
     * unchanged.
     */
    private var flag = false


    fun isFlag(): Boolean {
        return flag
    }

    fun setFlag(b: Boolean) {
        flag = b
    }


    fun reset() {
        bannerTitle = null
        bannerSubtitle = null
        viewerCountLiveData.value=null
        fansCountLiveData.value=null
        anchorWishLiveData.value=null
        giftExhibitionLiveData.value=null
        // The gift exhibition data is the only item on which clean() is called, after its value
        // has been set to null.
        giftExhibitionLiveData.clean()
    }
}
