/*
 * Wraps a label's text into a new Bundle under the product list key cd30.
 */
package com.tortevio.android.analytics.model

import android.os.Bundle
import labeltext.LabelText

fun LabelText.toBundle() : Bundle {
    return BundleBuilder()
        .putProductList(this.text)
        .build()
}
