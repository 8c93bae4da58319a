/*
 * Holds the display data for one offer and turns its optional taxes and discount end date into
 * localized strings on demand. Each getter returns null when its source value is absent.
 */
package app.product.detail

import android.content.Context
import androidx.annotation.StringRes
import app.offer.BehaviorCartUI
import app.offer.BffShortDiscountFlapState
import app.offer.ProductFlapState
import app.offer.SellerMarketPlace
import app.order.common.StringResources
import app.util.formatCurrency
import com.tortevio.core.TextResource
import com.tortevio.design.state.OfferState
import com.tortevio.design.state.PriceUi
import fr.tortevio.mobileapps.product.shared.v0.AppPdpOffer

/**
 * The private tax and date fields can be read only through the text getters below, which need a
 * Context to resolve string resources.
 */
class OfferUiState(
    val productId: String,
    val priceUi: PriceUi?,
    val sellerMarkerPlace: SellerMarketPlace?,
    val flap: ProductFlapState?,
    val origin: String?,
    val storeName: String?,
    val bffShortDiscountFlapState: List<BffShortDiscountFlapState>?,
    val areaFlapState: OfferState?,
    val expireDateLabel: TextResource?,
    private val endDiscountDate: String?,
    private val ecoTax: TaxUi?,
    private val remTax: TaxUi?,
    private val ecoPartFurnitureTax: TaxUi?,
    val offer: AppPdpOffer,
    val behaviorCart: BehaviorCartUI,
    val wishlistAvailableConstraint: (Boolean, Int) -> Boolean
) {

    /**
     * Formats the tax amount as currency and inserts it into the given string resource.
     */
    private fun TaxUi.formatTax(context: Context, @StringRes stringLabel: Int): String =
        context.getString(stringLabel, value.amount.value.formatCurrency())

    fun getEcoTaxText(context: Context): String? =
        ecoTax?.formatTax(context, StringResources.tax)

    fun getRemTaxText(context: Context): String? =
        remTax?.formatTax(context, StringResources.remTax)

    /**
     * The date string is passed unchanged as the resource's format argument.
     */
    fun getEndDiscountText(context: Context): String? =
        endDiscountDate?.let { context.getString(StringResources.endDiscount, it) }


    fun getEcoPartFurnitureTaxText(context: Context): String? =
        ecoPartFurnitureTax?.formatTax(context, StringResources.tax)
}
