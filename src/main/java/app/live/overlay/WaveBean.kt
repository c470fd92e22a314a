/*
 * Mutable radius and alpha pair, with equals, hashCode and copy generated.
 */
package app.live.overlay

data class WaveBean(var radius: Float, var alpha: Float)
