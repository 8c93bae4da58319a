/*
 * Holds an exception's message and class name as plain strings.
 */
package app.monitoring.model

data class ExceptionData(
        val message: String,
        val clazz: String
)
