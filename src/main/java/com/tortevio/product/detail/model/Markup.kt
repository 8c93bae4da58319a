package com.tortevio.product.detail.model

import android.annotation.SuppressLint
import android.os.Parcelable
import app.util.formatCurrency
import java.time.LocalDateTime
import java.util.Currency
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * @param triggerGroups A list of Sale Conditions and Sale Units, required by any Segment to trigger the promotion.
 * A Sale Condition group should be made of Sale Units in comma separated values, example:
 * A Group like "25240, 25250", can be triggered by any item made of sale units 25240 or 25250.
 * @param discountType An Enum representing different type of discounts.
 * @param hasSiblings field indicating if results contain sibling promotions.
 * @param id Represents the uuid of the promotion.
 * @param quantityThreshold Represents the number of products in an offer to trigger the promotion (for example 3 for "3
 * for the price of 2").
 * @param endDate End date & time of the promotion.
 * @param value The value of the markup for a promotion.
 * @param valueType The type of the value for a promotion either percentage or raw amount.
 * @param emphasis The emphasis value and promotion
 */
@Parcelize
data class Markup(
    val triggerGroups: List<TriggerGroup>?,
    val candidateTriggerGroupId: String?,
    val currency: String?,
    val discountType: DiscountTypeEnum?,
    val hasSiblings: Boolean,
    val id: String?,
    val emphasis: Int?,
    val quantityThreshold: Int?,
    val endDate: LocalDateTime?,
    val value: Int,
    val valueType: ValueTypeEnum?,
) : Parcelable {

    /**
     * Falls back to the first group when no group matches candidateTriggerGroupId, and is null
     * when there are no groups.
     */
    val candidateTriggerGroup: TriggerGroup?
        get() = triggerGroups
            ?.find { it.id == candidateTriggerGroupId }
            ?: triggerGroups?.firstOrNull()

    val hasCandidateTriggerGroupValue: Boolean
        get() = candidateTriggerGroup?.triggerType == TriggerType.VALUE

    /**
     * Priority is the candidate group's threshold, then quantityThreshold, then 0.
     */
    val candidateQuantityThreshold: Int
        get() = candidateTriggerGroup?.threshold ?: quantityThreshold ?: 0

    // With several groups, the candidate group is left out of the ids
    val triggerGroupIds: List<String>?
        get() = (triggerGroups.orEmpty()
            .takeIf { it.size > 1 }
            ?.filter { it.id != candidateTriggerGroupId }
            ?: triggerGroups)
            ?.map { it.id }

    /**
     * Return price with discount. Note that this method does not support threshold discounts.
     *
     * @param currentPrice The price to apply the discount to.
     */
    fun getPriceWithDiscount(currentPrice: Float): Float {

        // Only a raw discount with a one-item threshold changes the price; every other markup
        // returns currentPrice unchanged.
        if (
            discountType == DiscountTypeEnum.RAW_DISCOUNT &&
            candidateQuantityThreshold == 1
        ) {
            return currentPrice - when (valueType) {
                // Value is in hundredths, so 250 subtracts 2.5.
                ValueTypeEnum.RAW_AMOUNT -> (value / 100.0).toFloat()
                // For example, value 20 on 10.0 subtracts 2.0.
                ValueTypeEnum.PERCENTAGE -> (value * currentPrice) / 100
                else -> return currentPrice
            }
        }

        return currentPrice
    }

    @SuppressLint("NewApi")
    fun getMoneySaving(
        quantityInCart: Int,
        price: Float
    ): String {
        val moneySaving = if (valueType == ValueTypeEnum.PERCENTAGE) {
            if (candidateQuantityThreshold == 1)
                // For example, 2 items at 10.0 with value 25 saves 5.0.
                quantityInCart * (price * (value / 100.0))
            else
                quantityInCart / candidateQuantityThreshold.coerceAtLeast(1) * (price * (value / 100.0))
        } else {
            // With a multi-item threshold, the raw saving is counted once, whatever the quantity.
            if (candidateQuantityThreshold == 1) (value / 100.0 * quantityInCart).toFloat()
            else (value / 100.0).toFloat()
        }

        // The currency comes from the markup, or is the euro (the app's format default) when the markup has none.
        val currency = this.currency?.let { Currency.getInstance(it) } ?: Currency.getInstance(Locale.FRANCE)
        return moneySaving.formatCurrency(currency, 2)
    }
}

/**
 * Missing groups count as -1, so only two or more groups make the markup complex.
 */
fun Markup.isComplex(): Boolean =
    (candidateQuantityThreshold == 1 && value == 100 && valueType == ValueTypeEnum.PERCENTAGE) ||
        (triggerGroups?.size ?: -1) > 1
