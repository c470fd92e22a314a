package velnelio.m55lp.xizjl.bean

/**
 * @param chatWord 文字内容
 * @param imgsrc 图片内容
 * @param svgaurl 动画url
 */
data class HotWord(
    val chatWord: String?,
    val imgsrc: String?,
    val type: Int = 0,
    val id: String? = null,
    val svgaurl: String? = null,
    val isUpload: Int = 0,
    val isUploadAfterDelete: Int = 0,
    val identifier: String?)
