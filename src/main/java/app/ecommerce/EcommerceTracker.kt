/*
 * Builds ecommerce analytics payloads: IdFormatter flattens id lists into pipe-joined strings, and
 * BundleFactory packs offer ids into Bundles keyed by 1-based product and list positions. Each
 * EventBuilder subclass fixes an action, label, optional value and dimensions block, and create()
 * turns them into a TaggingEvent.
 */
package app.ecommerce

import app.analytics2.DimensionsBuilder
import android.os.Bundle
import app.offer.ProductUi
import tracking.TaggingEvent
import tracking.TaggingEventFactory

object EcommerceTracker {

    object IdFormatter {
        /**
         * Plain join without positions, e.g. [a, b] gives "a|b".
         */
        fun joinIds(ids: List<String>): String =
            ids.joinToString("|")

        // Position is taken from the first occurrence of the id in the list
        fun joinIdsWithIndex(ids: List<String>): String =
            ids.joinToString("|") { "${it}_${ids.indexOf(it) + 1}" }

        /**
         * Gives the same output as joinIdsWithIndex, e.g. [a, b, a] gives "a_1|b_2|a_1".
         */
        fun joinIdsWithPosition(ids: List<String>): String =
            ids.joinToString("|") { "${it}_${ids.indexOf(it) + 1}" }
    }

    object BundleFactory {
        /**
         * Returns null for empty offerIds; otherwise productIndex 0 with [x, y] stores "x||y"
         * under "pr1cd2", and pr1cc always goes under the same key, even when null.
         */
        fun productBundle(
            pr1cc: String?,
            offerIds: List<String>,
            productIndex: Int
        ): Bundle? {
            val value = offerIds.takeIf { it.isNotEmpty() } ?: return null
            return Bundle().apply {
                putString("pr1cc", pr1cc)
                putString("pr${productIndex + 1}cd2", value.joinToString("||"))
            }
        }

        /**
         * The product's pr1cdd value is passed in as pr1cc.
         */
        fun productUiBundle(productUi: ProductUi, productIndex: Int): Bundle? =
            productBundle(productUi.pr1cdd, productUi.offerIds, productIndex)

        /**
         * Returns null for empty offerIds; listIndex 1 and productIndex 2 give the key
         * "il2pi3cd2".
         */
        fun listBundle(
            offerIds: List<String>,
            productIndex: Int,
            listIndex: Int
        ): Bundle? {
            val value = offerIds.takeIf { it.isNotEmpty() } ?: return null
            return Bundle().apply {
                putString("il${listIndex + 1}pi${productIndex + 1}cd2", value.joinToString("||"))
            }
        }
    }

    /**
     * The private constructor lets only the nested event classes extend it; category defaults to
     * "ecommerce", and label, value and dimensions default to null.
     */
    abstract class EventBuilder private constructor(
        private val pageType: String,
        private val pageSubType: String,
        private val action: String,
        private val category: String = "ecommerce",
        private val label: String? = null,
        private val value: String? = null,
        private val dimensions: (DimensionsBuilder.() -> Unit)? = null
    ) : TaggingEventFactory {

        /**
         * The dimensions block is handed to TaggingEvent unevaluated, so its DimensionsBuilder
         * setters do not run during create().
         */
        override fun create(): TaggingEvent {

            return TaggingEvent(
                pageType,
                pageSubType,
                category,
                action,
                label,
                value,
                dimensions
            )
        }

        /**
         * Labels with the product id, sets no value and sets only the display type dimension.
         */
        internal class ShowPriceEvent(
            pageType: String,
            pageSubType: String,
            displayType: String?,
            productId: String
        ) : EventBuilder(
            pageType,
            pageSubType,
            action = "show_price",
            label = productId,
            dimensions = {
                setDisplayType(displayType)
            }
        )

        /**
         * Extra dimensions are applied only when a Bundle is given, after the display type.
         */
        internal class AddToListEvent(
            pageType: String,
            pageSubType: String,
            displayType: String?,
            productId: String,
            pageListId: String?,
            dimensions: Bundle?
        ) : EventBuilder(
            pageType,
            pageSubType,
            action = "addtolist",
            label = productId,
            dimensions = {
                setDisplayType(displayType)
                dimensions?.let { setExtraDimensions(it) }
            }
        )

        /**
         * Carries the price as the event value and cd27 as the product list; a null Bundle skips
         * the extra dimensions.
         */
        internal class AddToCartEvent(
            pageType: String,
            pageSubType: String,
            displayType: String?,
            productId: String,
            price: String,
            cd27: String? = null,
            dimensions: Bundle? = null
        ) : EventBuilder(
            pageType,
            pageSubType,
            action = "addtocart",
            label = productId,
            value = price,
            dimensions = {
                dimensions?.let { setExtraDimensions(it) }
                setProductList(cd27)
                setDisplayType(displayType)
            }
        )

        /**
         * Same fields and dimension order as AddToCartEvent; only the action differs.
         */
        internal class RemoveFromCartEvent(
            pageType: String,
            pageSubType: String,
            displayType: String?,
            productId: String,
            price: String,
            cd27: String? = null,
            dimensions: Bundle? = null
        ) : EventBuilder(
            pageType,
            pageSubType,
            action = "removefromcart",
            label = productId,
            value = price,
            dimensions = {
                dimensions?.let { setExtraDimensions(it) }
                setProductList(cd27)
                setDisplayType(displayType)
            }
        )

        /**
         * Replaces the default category with "merch" and sets only the display type dimension.
         */
        internal class SubstitutionStartEvent(
            pageType: String,
            pageSubType: String,
            displayType: String?,
            productId: String,
            pageListId: String?
        ) : EventBuilder(
            pageType,
            pageSubType,
            action = "substitution_start",
            category = "merch",
            label = productId,
            dimensions = {
                setDisplayType(displayType)
            }
        )
    }
}
