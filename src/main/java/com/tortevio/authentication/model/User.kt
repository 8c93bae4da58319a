/*
 * Holds a user's profile claims, read from JSON through Moshi key names and made Parcelable by the
 * parcelize plugin; every field may be null.
 */
package com.tortevio.authentication.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json

@Parcelize
data class User(
    @Json(name = "operational_customer_number")
    val operationalCustomerNumber: String?,
    @Json(name = "rcw_id")
    val rcwId: String?,
    val name: String?,
    @Json(name = "given_name")
    val givenName: String?,
    @Json(name = "family_name")
    val familyName: String?,
    val email: String?
) : Parcelable
