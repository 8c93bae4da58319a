/*
 * Turns an offer's delivery cost into display text: Online and StoreAndDriveFreeShipping insert
 * their formatted amount into a template, while FreeDelivery falls through to the free delivery
 * string.
 */
package app.offer

import android.content.Context
import com.tortevio.core.CoreResourceIds
import java.text.NumberFormat
import java.util.Locale

sealed class DeliveryCost {

    data class Online(
        val deliveryAmount: Float,
    ) : DeliveryCost()

    object FreeDelivery : DeliveryCost()

    class StoreAndDriveFreeShipping protected constructor() : DeliveryCost() {

        /**
         * Only this class can assign it, and nothing here does, so describe formats 0f for this
         * variant.
         */
        var deliveryAmount: Float = 0f
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StoreAndDriveFreeShipping) return false
            // compareTo makes NaN equal NaN and 0f unequal to -0f, which matches Float.hashCode.
            return deliveryAmount.compareTo(other.deliveryAmount) == 0
        }

        override fun hashCode(): Int = deliveryAmount.hashCode()

        override fun toString(): String = "StoreAndDriveFreeShipping(deliveryAmount=$deliveryAmount)"
    }

    /**
     * Created per instance, and the French locale gives a euro sign, comma decimals and grouped
     * thousands.
     */
    private val currencyFormat = NumberFormat.getCurrencyInstance(Locale.FRANCE).apply {
        maximumFractionDigits = 2
        isGroupingUsed = true
    }

    /** Paid variants show the formatted euro amount, everything else the free delivery text. */
    fun describe(context: Context): String {
        return when (this) {
            is Online -> context.getString(
                CoreResourceIds.deliveryCostWithAmount,
                currencyFormat.format(deliveryAmount)
            )
            is StoreAndDriveFreeShipping -> context.getString(
                CoreResourceIds.deliveryCostWithAmount,
                currencyFormat.format(deliveryAmount)
            )
            else -> context.getString(CoreResourceIds.freeDelivery)
        }
    }
}
