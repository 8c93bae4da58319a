/*
 * Records one crash with its timestamps, identifiers, session context and thread report.
 */
package app.monitoring.model

data class Crash(
        val timestamp: Long,
        val context: CrashContext,
        val crashId: Long,
        val relativeTime: Long,
        val threadReport: AndroidThreadReport
)
