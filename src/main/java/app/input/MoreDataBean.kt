/*
 * Immutable value of a name, an Int res and an Int type.
 */
package app.input

data class MoreDataBean(val name: String, val res: Int, val type: Int)
