/*
 * Returns a new logger tagged NetworkAgent on each invocation.
 */
package app.capture

internal object NetworkLoggerFactory : () -> Logs.Logger {
    override fun invoke(): Logs.Logger {
        return Logs.Logger("NetworkAgent")
    }
}
