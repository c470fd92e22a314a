/*
 * Extends the imported BaseResultInfo with a mutable, nullable AnchorImgData that starts null.
 */
package velnelio.m55lp.xizjl.bean

import com.tencent.qcloud.tim.uikit.bean.BaseResultInfo

data class AnchorImgInfo  (
    var data: AnchorImgData? = null
) : BaseResultInfo()
