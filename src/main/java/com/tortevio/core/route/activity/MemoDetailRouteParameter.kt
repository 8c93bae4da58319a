/*
 * Parcelable route argument for a memo detail, with a required id and an optional name.
 */
package com.tortevio.core.route.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MemoDetailRouteParameter(val memoId: String, val memoName: String?) : Parcelable
