/*
 * Stores values in one private SharedPreferences file, writing primitives directly and objects or
 * lists as JSON strings made by Moshi. JSON reads and writes go through readString and putString,
 * so they share one key space with plain strings. Parse and serialize failures are logged and
 * swallowed: reads then return null and writes leave the key unchanged. Every write commits with
 * apply and returns this.
 */
package app.storage2

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass
import javax.inject.Inject

class SharedPreferencesStore @Inject constructor(_context: Context) : KeyValueStore {

    companion object

    private val context = _context.applicationContext
    /**
     * Used whenever a caller passes a null parser; added with addLast, the reflective Kotlin
     * factory comes after Moshi's built-in adapters, which take precedence for the types they
     * handle.
     */
    private val moshi = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory())
        .build()

    /**
     * The file is named packageName followed by "_preferences", the same name Android's default
     * shared preferences use.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    override fun readString(key: String): String? {
        return sharedPreferences.getString(key, null)
    }

    /**
     * Returns null when the key is missing, when the JSON fails to parse, or when the stored JSON
     * is null.
     */
    override fun <T : Any> getObject(key: String, clazz: KClass<T>, parser: Moshi?): T? {
        var objectValue: T? = null
        readString(key)?.let {
            try {
                objectValue = (parser ?: moshi).adapter(clazz.java).fromJson(it)
            } catch (e: Exception) {
                Log.e("SharedPrefsRepository", "Unable to unmarshall the data due to $e")
            }
        }
        return objectValue
    }

    override fun <T : Any> putJson(key: String, value: T, parser: Moshi?): KeyValueStore {
        try {
            // The adapter is chosen from value's runtime class, not from T.
            val adapter = (parser ?: moshi).adapter(value.javaClass)
            putString(key, adapter.toJson(value))
        } catch (e: Exception) {
            Log.e("SharedPrefsRepository", "Unable to serialize the data $value due to $e")
        }

        return this
    }

    override fun contains(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    override fun <T> getListOrDefault(
        key: String,
        defaultValue: List<T>,
        types: ParameterizedType,
        parser: Moshi?
    ): List<T> {
        return getList(key, types, parser) ?: defaultValue
    }

    override fun <T> getList(key: String, types: ParameterizedType, parser: Moshi?): List<T>? {
        var userList: List<T>? = null
        readString(key)?.let {
            try {
                val adapter = (parser ?: moshi).adapter<List<T>>(types)
                userList = adapter.fromJson(it)
            } catch (e: Exception) {
                Log.e("SharedPrefsRepository", "Unable to unmarshall the data due to $e")
            }
        }

        return userList
    }

    override fun putInt(key: String, value: Int?): KeyValueStore {
        sharedPreferences.edit().apply {
            // A null value removes the key, so a later getInt returns the caller's default.
            value?.let { putInt(key, it) } ?: run { remove(key) }
            apply()
        }
        return this
    }

    override fun <T> putList(key: String, value: List<T>, types: ParameterizedType, parser: Moshi?): KeyValueStore {
        try {
            val adapter = (parser ?: moshi).adapter<List<T>>(types)
            putString(key, adapter.toJson(value))
        } catch (e: Exception) {
            Log.e("SharedPrefsRepository", "Unable to serialize the data $value due to $e")
        }

        return this
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        // With a non-null default, a missing key yields defaultValue instead of null.
        return sharedPreferences.getString(key, defaultValue)!!
    }

    override fun putBoolean(key: String, value: Boolean): KeyValueStore {
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        editor.apply()

        return this
    }

    override fun putString(key: String, value: String?): KeyValueStore {
        val editor = sharedPreferences.edit()
        // A null value makes SharedPreferences drop the key, so readString then returns null.
        editor.putString(key, value)
        editor.apply()

        return this
    }

    override fun remove(key: String): KeyValueStore {
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()

        return this
    }
}
