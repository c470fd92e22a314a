/*
 * Declares one hook for implementers to run statistics reporting.
 */
package app.room

interface StatsReporter {
    fun doStatistics()
}
