/*
 * Settings for a title row; every field is mutable with a default.
 */
package velnelio.m55lp.xizjl.bean

data class HomeTitleInfo(
        var show: Boolean = true,
        var name: String?= null,
        var imgRes: Int = -1,
        var arrowShow: Boolean = true,
        var isExcelRecommend: Boolean = false) //是否是精品推荐
