package app.airship

import com.urbanairship.UAirship
import com.urbanairship.contacts.Contact
import java.util.Date

/**
 * Class that helps to edit Airship contact informations.
 */
class UrbanAirshipEditor {

    /**
     * Looked up again on every access, so each call acts on the contact current at that moment.
     */
    private val contact: Contact
        get() = UAirship.shared().contact

    /**
     * Single-tag form of addTags; returns this so calls can be chained.
     */
    fun addTag(keyGroup: String, key: String, isEnable: Boolean): UrbanAirshipEditor {
        addTags(listOf(Triple(keyGroup, key, isEnable)))
        return this
    }

    /**
     * Add or Remove a tag layer component from the contact
     */
    fun addTags(tags: List<Triple<String, String, Boolean>>): UrbanAirshipEditor {
        // All tags go through one editor. True adds the tag and false removes it. apply() runs once
        // after the loop, so the whole list is handled as one batch.
        contact.editTagGroups().also { tagEditor ->
            tags.forEach { t ->
                when {
                    t.third -> tagEditor.addTag(t.first, t.second)
                    t.third == false -> tagEditor.removeTag(t.first, t.second)
                    else -> {}
                }
            }
            tagEditor.apply()
        }
        return this
    }

    /**
     * Add attributes layer component to the contact, a null value removes the attribute
     * @param userAttributes Attributes modified by the user
     */
    fun addAttributes(userAttributes: Map<String, Any?>): UrbanAirshipEditor {
        // A null value removes the attribute. Values of types not listed here
        // are skipped without any error.
        contact.editAttributes().also { editor ->
            userAttributes.entries.forEach { entries ->
                when (val value = entries.value) {
                    null -> editor.removeAttribute(entries.key)
                    is Date -> editor.setAttribute(entries.key, value)
                    is Double -> editor.setAttribute(entries.key, value)
                    is Float -> editor.setAttribute(entries.key, value)
                    is Int -> editor.setAttribute(entries.key, value)
                    is Long -> editor.setAttribute(entries.key, value)
                    is String -> editor.setAttribute(entries.key, value)
                    else -> {
                    }
                }
            }
            editor.apply()
        }
        return this
    }

    /**
     * Set the RCW id on the contact, or reset it when null
     * @param rcwId mobile custID
     */
    fun setRcwId(rcwId: String?): UrbanAirshipEditor {
        // A non-null id identifies the contact. A null id resets it instead.
        rcwId?.let {
            contact.identify(rcwId)
        } ?: contact.reset()
        return this
    }

    companion object
}
