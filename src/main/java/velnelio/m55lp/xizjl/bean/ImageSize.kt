/*
 * One image size with a description; height and width are Floats.
 */
package velnelio.m55lp.xizjl.bean

data class ImageSize(val desc: String?, val height: Float, val width: Float)
