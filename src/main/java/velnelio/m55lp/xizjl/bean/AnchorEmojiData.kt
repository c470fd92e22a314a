/*
 * Holds an integer code, a message string and a list of ExpressionObject.CollectionFaceBean
 * entries.
 */
package velnelio.m55lp.xizjl.bean

import com.tencent.qcloud.tim.uikit.bean.ExpressionObject

data class AnchorEmojiData (
    val code: Int,
    val data: List<ExpressionObject.CollectionFaceBean>,
    val message: String

)
