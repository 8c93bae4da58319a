/*
 * Ties a crash to a project, session, view and user.
 */
package app.monitoring.model

data class CrashContext(
        val projectId: Int,
        val sessionNumber: Int,
        val viewNumber: Int,
        val userId: String
)
