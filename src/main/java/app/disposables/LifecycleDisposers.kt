/*
 * Holds one Disposer per lifecycle event; only the onPause and onStop ones are public.
 */
package app.disposables

class LifecycleDisposers(
    private val onCreate: Disposer,
    private val onStart: Disposer,
    private val onResume: Disposer,
    val onPause: Disposer,
    val onStop: Disposer,
    private val onDestroy: Disposer,
) {

    companion object
}
