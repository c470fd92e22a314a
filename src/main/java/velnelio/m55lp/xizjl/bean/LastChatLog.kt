/*
 * Mutable pair of text and addtime, both nullable, marked Serializable for Java serialization.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class LastChatLog(
        var text: String?,
        var addtime: String?
) : Serializable
