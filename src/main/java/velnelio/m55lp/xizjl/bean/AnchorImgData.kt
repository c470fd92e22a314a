/*
 * Mutable pics list and text, both defaulting to null, so the no-argument constructor works.
 */
package velnelio.m55lp.xizjl.bean

import java.util.ArrayList

data class AnchorImgData(
    var pics: ArrayList<String>? = null,
    var text: String? = null
) {
}
