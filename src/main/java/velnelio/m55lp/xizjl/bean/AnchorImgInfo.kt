/*
 * Extends the imported BaseResultInfo with a mutable, nullable AnchorImgData that starts null.
 */
package velnelio.m55lp.xizjl.bean

data class AnchorImgInfo  (
    var data: AnchorImgData? = null
) : BaseResultInfo()
