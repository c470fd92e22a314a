/*
 * An entry of the live room's "more" menu is the input panel's MoreDataBean (name, icon, type).
 */
package app.live.core.model.menu

typealias MoreMenuItem = app.input.MoreDataBean
