/*
 * Turns a Coupon into a discount label and a CouponUi. The toCouponUi overloads resolve the label
 * against a Context and return null when no label applies.
 */
package com.tortevio.coupon.model

import android.content.Context
import app.offer.OpenMode
import com.tortevio.android.coupon.model.Coupon
import com.tortevio.core.TextResource
import com.tortevio.core.data.MonetaryAmount.Companion.toMonetaryAmount
import com.tortevio.design.state.CouponUi
import ui.product.list.CouponStrings
import java.lang.ref.WeakReference

fun Coupon.toMessageLabel(): TextResource? {
    // With requiredUnits 1 the label is the plain discount label. With 3 it is the units label,
    // with "3" as its second argument. A value of 0 or less falls to else and gives null.
    return when (requiredUnits) {
        1 -> TextResource.Formatted(
            CouponStrings.discountLabel,
            discountValue.toMonetaryAmount().format()
        )

        in 2..Int.MAX_VALUE -> TextResource.Formatted(
            CouponStrings.discountForUnitsLabel,
            discountValue.toMonetaryAmount().format(),
            requiredUnits.toString()
        )

        else -> null
    }
}


fun Coupon.toCouponUi(context: Context): CouponUi? {
    val coupon = this
    return coupon.toMessageLabel()?.resolve(context)?.let { label ->
        CouponUi(coupon.id, label, OpenMode.AUTO)
    }
}

fun Coupon.toCouponUi(context: WeakReference<Context>): CouponUi? {
    val coupon = this
    // If the weakly held Context has been collected, get() returns null and no CouponUi is built.
    return context.get()?.let { ctx ->
        coupon.toMessageLabel()
            ?.resolve(ctx)
            ?.let { label -> CouponUi(coupon.id, label, OpenMode.AUTO) }
    }
}
