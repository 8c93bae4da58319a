package com.tortevio.authentication.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import uf.g_2

@Parcelize
data class User(
    @g_2(name = "operational_customer_number")
    val operationalCustomerNumber: String?,
    @g_2(name = "rcw_id")
    val rcwId: String?,
    val name: String?,
    @g_2(name = "given_name")
    val givenName: String?,
    @g_2(name = "family_name")
    val familyName: String?,
    val email: String?
) : Parcelable
