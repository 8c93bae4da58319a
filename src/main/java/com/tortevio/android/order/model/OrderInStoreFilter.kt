/*
 * Parcelable order filter holding a java.time Month and Year, both required.
 */
package com.tortevio.android.order.model

import android.os.Parcelable
import java.time.Month
import java.time.Year
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderInStoreFilter(val month: Month, val year: Year) : Parcelable
