/*
 * Wraps one immutable integer position in a class instance.
 */
package app.dynamic

class PositionHolder(
    val position: Int
)
