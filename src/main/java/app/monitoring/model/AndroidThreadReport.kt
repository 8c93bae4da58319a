/*
 * Groups a crash's stack trace and thread entries with package, version and mapping identifiers.
 */
package app.monitoring.model

data class AndroidThreadReport(
        val packageName: String,
        val applicationVersion: String,
        val errorStackTrace: ErrorStackTrace,
        val threads: List<FeatureStates>,
        val mappingVersion: String
)
