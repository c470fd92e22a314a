/*
 * The two lists of the voice-live start page loaded together: the anchors and the advertisements.
 */
package velnelio.m55lp.xizjl.bean

data class BaseSingleTypeResultInfo(
    val anchorInfos: ArrayList<AnchorInfo>,
    val advertiseInfos: ArrayList<AdvertiseInfo>
)
