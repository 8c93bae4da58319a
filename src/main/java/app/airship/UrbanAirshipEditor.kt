package app.airship

import collections.s_2
import com.urbanairship.UAirship
import gg.f_2
import java.util.Date

/**
 * Class that helps to edit Airship contact informations.
 */
class UrbanAirshipEditor {

    /**
     * Looked up again on every access, so each call acts on the contact current at that moment.
     */
    private val contact: f_2
        get() = UAirship.L().p()

    /**
     * Single-tag form of addTags; returns this so calls can be chained.
     */
    fun addTag(keyGroup: String, key: String, isEnable: Boolean): UrbanAirshipEditor {
        addTags(s_2.e(Triple(keyGroup, key, isEnable)))
        return this
    }

    /**
     * Add or Remove a tag layer component from the contact
     */
    fun addTags(tags: List<Triple<String, String, Boolean>>): UrbanAirshipEditor {
        // All tags go through one editor. True goes to a and false to f. d() runs once after the
        // loop, so the whole list is handled as one batch.
        contact.J().also { tagEditor ->
            tags.forEach { t ->
                when {
                    t.third -> tagEditor.a(t.first, t.second)
                    t.third == false -> tagEditor.f(t.first, t.second)
                    else -> {}
                }
            }
            tagEditor.d()
        }
        return this
    }

    /**
     * Add attributes layer component to the contact, a null value removes the attribute
     * @param userAttributes Attributes modified by the user
     */
    fun addAttributes(userAttributes: Map<String, Any?>): UrbanAirshipEditor {
        // A null value goes to d, which the KDoc calls removal. Values of types not listed here
        // are skipped without any error.
        contact.H().also { editor ->
            userAttributes.entries.forEach { entries ->
                when (val value = entries.value) {
                    null -> editor.d(entries.key)
                    is Date -> editor.j(entries.key, value)
                    is Double -> editor.e(entries.key, value)
                    is Float -> editor.f(entries.key, value)
                    is Int -> editor.g(entries.key, value)
                    is Long -> editor.h(entries.key, value)
                    is String -> editor.i(entries.key, value)
                    else -> {
                    }
                }
            }
            editor.a()
        }
        return this
    }

    /**
     * Set the RCW id on the contact, or reset it when null
     * @param rcwId mobile custID
     */
    fun setRcwId(rcwId: String?): UrbanAirshipEditor {
        // A non-null id is passed to W. A null id calls i0 instead.
        rcwId?.let {
            contact.W(rcwId)
        } ?: contact.i0()
        return this
    }

    companion object
}
