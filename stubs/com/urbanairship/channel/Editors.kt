// Stand-in for the Airship SDK tag and attribute editors (not served here): keeps what it is given, sends nothing.
package com.urbanairship.channel

class TagGroupsEditor(private val tagGroups: MutableMap<String, MutableSet<String>>) {
    private val edits = mutableListOf<() -> Unit>()

    fun addTag(tagGroup: String, tag: String): TagGroupsEditor {
        edits += { tagGroups.getOrPut(tagGroup) { mutableSetOf() }.add(tag) }
        return this
    }

    fun removeTag(tagGroup: String, tag: String): TagGroupsEditor {
        edits += { tagGroups[tagGroup]?.remove(tag) }
        return this
    }

    fun apply() = edits.forEach { it() }
}

class AttributeEditor(private val attributes: MutableMap<String, Any>) {
    private val edits = mutableListOf<() -> Unit>()

    fun setAttribute(key: String, value: Any): AttributeEditor {
        edits += { attributes[key] = value }
        return this
    }

    fun removeAttribute(key: String): AttributeEditor {
        edits += { attributes.remove(key) }
        return this
    }

    fun apply() = edits.forEach { it() }
}
