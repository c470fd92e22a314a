/*
 * Holds one immutable flag telling whether something should be shown.
 */
package app.util

class VisibilityState(val show: Boolean) {}
