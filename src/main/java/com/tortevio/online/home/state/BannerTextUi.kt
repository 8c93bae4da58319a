/*
 * A Parcelable pair of a banner text fragment and its ProductTextPart kind.
 */
package com.tortevio.online.home.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.home.store.ProductTextPart

@Parcelize
class BannerTextUi(
    val type: ProductTextPart,
    val value: String,
) : Parcelable
