/*
 * Closed set of map sources: two fixed variants, and two that each carry a URL string.
 */
package com.tortevio.storelocator

sealed class MapSource {
    object Default : MapSource()
    object Fallback : MapSource()
    data class Azure(val url: String) : MapSource()
    data class Shiever(val url: String) : MapSource()
}
