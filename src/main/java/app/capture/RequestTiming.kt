/*
 * Read-only timing record for one request.
 */
package app.capture

internal class RequestTiming(
    private val endpoint: String,
    private val startMillis: Long,
    private val durationMillis: Long,
    private val sampled: Boolean
){
    fun getDurationMillis(): Long = durationMillis
    /**
     * Drops any query string: "/a/b?x=1" gives "/a/b", and a path with no "?" is returned whole.
     */
    fun getEndpointPath(): String = endpoint.substringBefore("?")
    fun isSampled(): Boolean = sampled
    fun getStartMillis(): Long = startMillis
}
