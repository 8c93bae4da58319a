/*
 * Parcelable search category with link, name, parents and child strings; published defaults to
 * false.
 */
package com.tortevio.android.search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    val published: Boolean = false,
    val children: MutableList<String>?,
    val id: String?,
    val link: String?,
    var name: String?,
    val parents: MutableList<Parent>?,
    val subType: String?,
    val type: String?
) : Parcelable
