/*
 * Declares read-only string properties, one for each named area such as cart, customer or search,
 * plus defaultEnv; each implementation supplies every value.
 */
package com.tortevio.environment.model

interface SuffixUrl {
    val defaultEnv: String
    val cart: String
    val customer: String
    val slot: String
    val delivery: String
    val loyalty: String
    val product: String
    val store: String
    val search: String
    val content: String
    val wishlist: String
    val journey: String
    val discount: String
    val merch: String
    val coupon: String
    val solbeLio: String
    val place: String
    val geocoding: String
    val s2g: String
}
