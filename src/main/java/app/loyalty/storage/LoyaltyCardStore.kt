/*
 * Persists loyalty cards and the default card number in the app's private SharedPreferences file
 * named after the package. The card list is stored as one JSON string, built with a Moshi adapter
 * for List<LoyaltyCard> that has a LocalDateTimeAdapter added. loadCards and saveCards build that
 * adapter the same way, so the two must stay in step. Read failures give an empty list and write
 * failures are only logged.
 */
package app.loyalty.storage

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.util.logTag
import com.tortevio.android.loyalty.model.LoyaltyCard
import com.tortevio.core.LocalDateTimeAdapter
import com.tortevio.core.json.Json
import com.squareup.moshi.Types

class LoyaltyCardStore(context: Context) {
    /**
     * Keeps the application context, so an Activity passed in is not retained by the store.
     */
    private val context: Context = context.applicationContext

    private val packageName: String = this.context.packageName

    private val preferences: SharedPreferences =
        this.context.getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)

    /**
     * Read once at construction, so writes made through another instance are not seen here.
     */
    var defaultCardNumber: String? =
        preferences.getString(Key.PREFERENCES_DEFAULT_LOYALTY_CARD_NUMBER, null)
        set(value) {
            // The field updates at once, while apply() writes to disk asynchronously. A null value
            // removes the key.
            field = value
            with(preferences.edit()) {
                putString(Key.PREFERENCES_DEFAULT_LOYALTY_CARD_NUMBER, value)
                apply()
            }
        }

    fun loadCards(): List<LoyaltyCard> =
        preferences.getString(Key.PREFERENCES_LOYALTY_CARDS, null)
            ?.let {
                val type = Types.newParameterizedType(List::class.java, LoyaltyCard::class.java)
                val adapter = Json.dateMoshi.newBuilder().add(LocalDateTimeAdapter()).build().adapter<List<LoyaltyCard>>(type)
                try {
                    // A null result or a thrown exception both fall through to emptyList().
                    adapter.fromJson(it)
                } catch (e: Exception) {
                    Log.e(this.logTag, "Unable to unmarshall -- $e")
                    null
                }
            } ?: emptyList()

    fun saveCards(cards: List<LoyaltyCard>?) {
        // Null and empty both clear the key, so a later load returns an empty list.
        if (cards.isNullOrEmpty()) {
            with(preferences.edit()) {
                remove(Key.PREFERENCES_LOYALTY_CARDS)
                apply()
            }
        } else {
            val type = Types.newParameterizedType(List::class.java, LoyaltyCard::class.java)
            val adapter = Json.dateMoshi.newBuilder().add(LocalDateTimeAdapter()).build().adapter<List<LoyaltyCard>>(type)
            try {
                with(preferences.edit()) {
                    // toJson runs before putString, so if it throws, the editor is never applied
                    // and the stored list stays unchanged.
                    putString(Key.PREFERENCES_LOYALTY_CARDS, adapter.toJson(cards))
                    apply()
                }
            } catch (e: Exception) {
                Log.e(this.logTag, "Unable to serialize -- $e")
            }
        }
    }

    companion object {
        private object Key {
            const val PREFERENCES_LOYALTY_CARDS = "loyalty_cards"
            const val PREFERENCES_DEFAULT_LOYALTY_CARD_NUMBER = "default_loyalty_card_number"
        }
    }
}
