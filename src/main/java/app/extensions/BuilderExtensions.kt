/*
 * Adds every given JSON adapter factory to this Moshi builder in list order and returns the same
 * builder.
 */
package app.extensions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

fun Moshi.Builder.addItems(items: List<JsonAdapter.Factory>): Moshi.Builder = apply {
    items.forEach { add(it) }
}
