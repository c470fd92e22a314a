package lib.live.core.module.util

import androidx.lifecycle.MutableLiveData
import velnelio.m55lp.xizjl.bean.GiftExhibitionBean

/**
 * Holds the latest gift-exhibition update pushed by the room connection, for views that show it.
 */
object ExhibitionLiveData {
    val exhibitionData = MutableLiveData<GiftExhibitionBean?>()
}
