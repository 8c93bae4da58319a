package com.tortevio.android.search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A parent category of a searched category, with its own parents up the tree.
 */
@Parcelize
data class Parent(
    val id: String?,
    val name: String?,
    val parents: List<Parent>?
) : Parcelable
