/*
 * Holds one RetentionBean in its data property as an immutable value.
 */
package app

data class RetentionBaseBean(val data: RetentionBean)
