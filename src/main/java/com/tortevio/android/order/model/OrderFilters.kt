/*
 * Parcelable order filter made of a month and an optional year. The year may be null.
 */
package com.tortevio.android.order.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderFilters(val month: Int, val year: Int?) : Parcelable
