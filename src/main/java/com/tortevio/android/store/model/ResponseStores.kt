/*
 * Wraps a list of stores under results and can be parcelled.
 */
package com.tortevio.android.store.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResponseStores(val results: List<PhoceisStore>) : Parcelable
