/*
 * Serializable description of one SVG asset: its url, name, three placeholder lists and countdown
 * text.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/**
 * Only percentage has a default, 100, so every other field must be given.
 */
class RechargeActivitySvg(
    var url: String,
    var svgName: String,
    var text_placeholder: List<SvgPlaceHolder>,
    var img_placeholder: List<SvgPlaceHolder>,
    var click_placeholder: MutableList<SvgPlaceHolder>,
    var percentage: Int = 100,
    var showCountDown: String
) : Serializable
