/*
 * Response wrapper with code, message and a nullable ImageSize list.
 */
package velnelio.m55lp.xizjl.bean

data class ImageSizeData(val code: Int, val data: List<ImageSize>?, val message: String)
