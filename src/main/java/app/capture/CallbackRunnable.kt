/*
 * A function object that simply runs the wrapped callback.
 */
package app.capture

class CallbackRunnable(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
