// Stand-in for the Airship SDK contact (not served here): keeps what it is given, sends nothing.
package com.urbanairship.contacts

import com.urbanairship.PendingResult
import com.urbanairship.channel.AttributeEditor
import com.urbanairship.channel.TagGroupsEditor

enum class Scope { APP, WEB, EMAIL, SMS }

class Contact {
    private val tagGroups = mutableMapOf<String, MutableSet<String>>()
    private val attributes = mutableMapOf<String, Any>()
    private val subscriptionLists = mutableMapOf<String, MutableSet<Scope>>()
    var namedUserId: String? = null
        private set

    fun identify(externalId: String) {
        namedUserId = externalId
    }

    fun reset() {
        namedUserId = null
        tagGroups.clear()
        attributes.clear()
        subscriptionLists.clear()
    }

    fun editTagGroups() = TagGroupsEditor(tagGroups)

    fun editAttributes() = AttributeEditor(attributes)

    fun editSubscriptionLists() = ScopedSubscriptionListEditor(subscriptionLists)

    fun getSubscriptionLists(includePendingUpdates: Boolean): PendingResult<Map<String, Set<Scope>>> =
        PendingResult(subscriptionLists.mapValues { it.value.toSet() })
}

class ScopedSubscriptionListEditor internal constructor(private val lists: MutableMap<String, MutableSet<Scope>>) {
    private val edits = mutableListOf<() -> Unit>()

    fun subscribe(listId: String, scope: Scope): ScopedSubscriptionListEditor {
        edits += { lists.getOrPut(listId) { mutableSetOf() }.add(scope) }
        return this
    }

    fun unsubscribe(listId: String, scope: Scope): ScopedSubscriptionListEditor {
        edits += { lists[listId]?.remove(scope); if (lists[listId].isNullOrEmpty()) lists.remove(listId) }
        return this
    }

    fun apply() = edits.forEach { it() }
}
