/*
 * Holds a sub-activity's name, image, link, start and end times and tab colors as strings, plus
 * two Int flags.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/**
 * A plain Serializable class rather than a data class, so equality is by reference.
 */
class SubActivityInfo(
        val type:String,
        val act_name:String,
        val act_img:String,
        val link:String,
        val start_time:String,
        val end_time:String,
        val tab_bg_color:String,
        val tab_font_color:String,
        val show_type:String,
        val is_share:Int,
        val is_selected:Int):Serializable
