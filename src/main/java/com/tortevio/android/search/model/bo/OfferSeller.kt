/*
 * Immutable description of an offer's seller, made Parcelable through kotlinx.parcelize so it can
 * be passed in Android bundles.
 */
package com.tortevio.android.search.model.bo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferSeller(
    val external: Boolean,
    val id: String,
    val name: String,
    val type: String?,
    val storeReferenceId: String?
) : Parcelable
