/*
 * Receives one boolean result of a permission check.
 */
package app.evronex.permission

interface PermissionCallback {
    fun permissionResult(isOpen: Boolean)
}
