/*
 * Holds a list of ExhibitionGiftInfo, light_min and light_max integers and a nullable h5_url.
 */
package velnelio.m55lp.xizjl.bean

data class AnchorExhibitionData (
    val gift_list: List<ExhibitionGiftInfo>,
    val light_min:Int,
    val light_max:Int,
    val h5_url:String?
)
