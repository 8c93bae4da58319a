/*
 * Chains stack traces through cause; each trace holds frames and optional exception data.
 */
package app.monitoring.model

data class ErrorStackTrace(
        val threadId: Long,
        val overflowCount: Int,
        val exception: ExceptionData?,
        val cause: ErrorStackTrace?,
        val frames: List<Frame>
)
