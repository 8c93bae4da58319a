/*
 * Wraps one StoreLocatorMode so it can travel as a single parcelable route argument.
 */
package com.tortevio.core.route.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreLocatorRouteParameter(val mode: StoreLocatorMode) : Parcelable
