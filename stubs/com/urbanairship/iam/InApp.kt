// Stand-in for the Airship SDK in-app messages (not served here): keeps its listeners, shows nothing.
package com.urbanairship.iam

interface DisplayContent

class InAppMessage(val name: String?, val displayContent: DisplayContent?)

class ResolutionInfo(val type: String)

interface InAppMessageListener {
    fun onInAppMessageDisplayed(scheduleId: String, message: InAppMessage)
    fun onInAppMessageResolved(scheduleId: String, message: InAppMessage, resolutionInfo: ResolutionInfo)
}

class InAppMessageManager {
    private val listeners = mutableListOf<InAppMessageListener>()

    fun addListener(listener: InAppMessageListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: InAppMessageListener) {
        listeners.remove(listener)
    }
}
