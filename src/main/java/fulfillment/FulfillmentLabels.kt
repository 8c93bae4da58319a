/*
 * Builds a display label: when shipping, the passed or own address city joined with the seller
 * name; otherwise the point of service name.
 */
package fulfillment

import com.tortevio.android.journey.model.Address
import com.tortevio.core.repositories.journey.data.OfferingContext

fun OfferingContext.resolveLabel(shippingAddress: Address? = null): String? {
    if (isShipping) {
        var label = shippingAddress?.city ?: address?.city
        if (!seller?.name.isNullOrEmpty()) {
            label = (label ?: "") + " - " + seller?.name
        }
        return label
    }
    return pointOfService?.name
}
