package com.tortevio.core.route.fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Keyword of a search without results, handed to the product request form.
 */
@Parcelize
data class NoResultParameter(val keyword: String) : Parcelable
