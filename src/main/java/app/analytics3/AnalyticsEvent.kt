/*
 * Defines a closed set of shopping-list and account tracking events, each fixing its action,
 * label, value and category through the sealed base constructor. Calling create() turns an event
 * into a TaggingEvent. The optional dimensions lambda is handed over without being run, and takes
 * a DimensionsBuilder to attach extra data. Events that take arguments are classes built per use,
 * and the argument-free ones are singletons.
 */
package app.analytics3

import android.os.Bundle
import app.analytics2.DimensionsBuilder
import labeltext.LabelKey
import tracking.TaggingEvent
import tracking.TaggingEventFactory

internal sealed class AnalyticsEvent(
    private val action: String,
    private val label: String? = null,
    private val value: String? = null,
    private val category: String,
    private val dimensions: ((DimensionsBuilder) -> Unit)? = null
) : TaggingEventFactory {
    /**
     * Page type and subtype are fixed for every event; the constructor's category fills the
     * category.
     */
    override fun create(): TaggingEvent {
        return TaggingEvent(
            pageType = "CUSTOMER",
            pageSubType = "SHOPPING_LISTS",
            category = category,
            action = action,
            label = label,
            value = value,
            dimensions = dimensions
        )
    }

    /**
     * The label embeds the product id, so productId "42" gives "mylists_suppressproduct_42". The
     * dimensions lambda is always non-null here, and when the Bundle is null it simply adds
     * nothing.
     */
    class SuppressProductEvent(productId: String, dimensions: Bundle?) :
        AnalyticsEvent(
            action = "myproducts",
            label = "mylists_suppressproduct_$productId",
            category = "customer",
            dimensions = {
                // Send the dimensions Bundle if not null.
                if (null != dimensions) {
                    it.setExtraDimensions(dimensions)
                }
            }
        )

    /**
     * The product count becomes the value as text, so 3 gives "3", and the dimensions set the
     * product list to the WISH_LIST label value.
     */
    class PreferredProductsImpressionEvent(productsSize: Int) :
        AnalyticsEvent(
            action = "myproducts",
            label = "preferredproducts_impression",
            value = productsSize.toString(),
            category = "customer",
            dimensions = {
                // Add Product List.
                it.setProductList(LabelKey.WISH_LIST.value)
            }
        )

    /**
     * Same count-as-value as the preferred impression but with no dimensions, so the resulting
     * TaggingEvent carries null dimensions.
     */
    class MyListsImpressionEvent(productsSize: Int) :
        AnalyticsEvent(
            action = "myproducts",
            label = "mylists_impression",
            value = productsSize.toString(),
            category = "customer"
        )

    object MyListsSuppressListEvent :
        AnalyticsEvent(
            action = "myproducts",
            label = "mylists_suppresslist",
            category = "customer"
        )

    object StartToBuyEvent : AnalyticsEvent(
        action = "myproducts",
        label = "mylists_starttobuy",
        category = "customer"
    )

    /**
     * This is the only event here with category "navigation" and an action other than
     * "myproducts".
     */
    object AnonymousAccountEvent : AnalyticsEvent(
        action = "account_connection",
        label = "my_account_anonymous",
        category = "navigation"
    )
}
