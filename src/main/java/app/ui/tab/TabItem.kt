/*
 * One bottom tab of the main page: its title, normal and selected icons (drawable ids) and the
 * SVGA animation file it plays when chosen.
 */
package app.ui.tab

data class TabItem(
    val title: String,
    val defaultIcon: Int,
    val selectedIcon: Int,
    val svgaName: String
)
