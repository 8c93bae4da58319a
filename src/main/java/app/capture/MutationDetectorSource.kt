/*
 * Exposes a MutationDetector as a ViewProvider by delegating getMutations to its diff.
 */
package app.capture

import viewlight.ViewLight

internal class MutationDetectorSource(val mutationDetector: MutationDetector) : ViewProvider {

    override fun getMutations(viewLight: ViewLight, browserWindowWidth: Long) = mutationDetector.diff(viewLight, browserWindowWidth)

    override fun stop() {
        // Under the detector's lock, recycles the held ViewLight and clears it, so a repeated stop
        // does nothing.
        synchronized(mutationDetector) {
            mutationDetector.viewLight?.let { ViewLight.recycle(it) }
            mutationDetector.viewLight = null
        }
    }
}
