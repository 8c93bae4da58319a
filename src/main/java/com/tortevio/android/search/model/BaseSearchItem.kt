/*
 * Parcelable open base for search result items, carrying a mutable type.
 */
package com.tortevio.android.search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class BaseSearchItem(var type: String? = null) : Parcelable
