/*
 * Supplies view messages from the mutation detector's diff. When the bridge is enabled, only
 * ComposeNode entries are kept, and otherwise the whole diff is returned. stop releases the
 * detector's last tree and clears it while holding the detector's lock.
 */
package app.capture

import webview.ids.BridgeManager

class MutationViewProvider(
    private val mutationDetector: MutationDetector,
    private val bridgeManager: BridgeManager
) : ViewProvider {

    override fun getViews(viewLight: ReplayItem, timestamp: Long): List<BaseMessage> {
        return if (bridgeManager.isEnabled()) {
            val existingViews = mutationDetector.diff(viewLight, timestamp)
            val newViews = ArrayList<ComposeNode>()
            existingViews.forEach { baseMessage ->
                if(baseMessage is ComposeNode) {
                    newViews.add(baseMessage)
                }
            }
            newViews
        } else {
            mutationDetector.diff(viewLight, timestamp)
        }
    }

    override fun stop() {
        // Other code locking on the detector sees the release and the clearing as one step.
        synchronized(mutationDetector) {
            mutationDetector.lastTree?.let {
                ReplayItem.Companion.release(it)
            }
            mutationDetector.lastTree = null
        }
    }
}
