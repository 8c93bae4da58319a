/*
 * Builds the estimated delivery sentence by formatting the label string resource with the estimate
 * text as its argument. StandardDelivery fixes the label to estimatedDelivery.
 */
package app.offer

import android.content.Context
import androidx.annotation.StringRes
import com.tortevio.core.CoreResourceIds

sealed class EstimatedDelivery(
    @StringRes private val label: Int,
    private val estimateDelivery: String,
) {

    class StandardDelivery(
        estimateDelivery: String,
    ) : EstimatedDelivery(CoreResourceIds.estimatedDelivery, estimateDelivery)

    fun describe(context: Context): String {
        return context.getString(label, estimateDelivery)
    }
}
