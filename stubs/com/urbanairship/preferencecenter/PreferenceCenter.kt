// Stand-in for the Airship SDK preference center (not served here): nothing is fetched from Airship, so a preference
// center has a configuration only when the host gives it one, as the JVM property "airship.preferencecenter.<id>"
// (what Airship's remote data would bring): its subscription lists in one section, separated by ';', each
// "listId=Name|Description", e.g. -Dairship.preferencecenter.app="orders=My orders|Order follow-up;offers=Offers|Our deals".
package com.urbanairship.preferencecenter

import com.urbanairship.PendingResult
import com.urbanairship.preferencecenter.data.CommonDisplay
import com.urbanairship.preferencecenter.data.Item
import com.urbanairship.preferencecenter.data.PreferenceCenterConfig
import com.urbanairship.preferencecenter.data.Section

class PreferenceCenter private constructor() {
    fun getConfig(preferenceCenterId: String): PendingResult<PreferenceCenterConfig> =
        PendingResult(System.getProperty("airship.preferencecenter.$preferenceCenterId")?.let { lists ->
            PreferenceCenterConfig(preferenceCenterId, listOf(Section(lists.split(';').filter { '=' in it }.map { list ->
                val display = list.substringAfter('=').split('|')
                Item.ContactSubscription(list.substringBefore('=').trim(), CommonDisplay(display[0], display.getOrNull(1)))
            })))
        })

    companion object {
        private val instance = PreferenceCenter()

        @JvmStatic
        fun shared() = instance
    }
}
