/*
 * Parcelable route argument carrying one required store id.
 */
package com.tortevio.core.route.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Scan2GoRouteParameter(val storeId: String) : Parcelable
