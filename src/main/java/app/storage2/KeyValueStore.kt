/*
 * Declares a key-value store for primitives, strings and Moshi-serialized objects and lists, whose
 * write methods return the store so calls can be chained. In the shown implementation a null
 * parser falls back to that store's own Moshi instance.
 */
package app.storage2

import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

interface KeyValueStore {
    fun readString(key: String): String?
    fun <T : Any> getObject(key: String, clazz: KClass<T>, parser: Moshi?): T?
    fun <T : Any> putJson(key: String, value: T, parser: Moshi? = null): KeyValueStore

    fun contains(key: String): Boolean

    /**
     * types must describe the whole List<T> type, not only the element type, because the list is
     * read through an adapter for List<T>.
     */
    fun <T> getListOrDefault(
        key: String,
        defaultValue: List<T>,
        types: ParameterizedType,
        parser: Moshi?
    ): List<T>
    fun <T> getList(key: String, types: ParameterizedType, parser: Moshi?): List<T>?

    fun putInt(key: String, value: Int?): KeyValueStore
    fun <T> putList(key: String, value: List<T>, types: ParameterizedType, parser: Moshi?): KeyValueStore

    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getInt(key: String, defaultValue: Int): Int
    fun getString(key: String, defaultValue: String): String

    fun putBoolean(key: String, value: Boolean): KeyValueStore
    fun putString(key: String, value: String?): KeyValueStore
    fun remove(key: String): KeyValueStore
}
