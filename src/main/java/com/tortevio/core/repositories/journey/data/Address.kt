/*
 * Parcelable postal address whose fields all default to null, except hasElevator, which defaults
 * to false; Moshi reads zipCode from the JSON key "zipcode".
 */
package com.tortevio.core.repositories.journey.data

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class Address(
    val line1: String? = null,
    @Json(name = "zipcode") val zipCode: String? = null,
    val city: String? = null,
    val streetNumber: String? = null,
    val street: String? = null,
    val country: String? = null,
    val hasElevator : Boolean? = false
) : Parcelable {
    /**
     * Only line1 is lowercased, using the device locale; a null part prints as "null", so
     * Address() gives "null, null, null".
     */
    override fun toString() = "${line1?.lowercase(Locale.getDefault())}, $zipCode, $city"
}
