/*
 * Immutable value with two boolean display flags and an optional, nullable package URL string.
 */
package app

data class RetentionBean(
    val cartoonShow: Boolean,
    val packageShow: Boolean,
    val packageUrl: String?
)
