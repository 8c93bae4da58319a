/*
 * Models the states a carousel screen can be in as a closed set, so a when over CarouselState can
 * cover every case: loading, carousels, product detail with its variant, error, unavailable slot
 * and finished loading. Each case overrides toString with its own label, which can differ from the
 * class name (Loading for LoadingState).
 */
package com.tortevio.online.pdp

import app.home.store.CarouselUi
import com.tortevio.core.TextProvider
import com.tortevio.core.TextResource
import app.product.detail.ProductDetailUi

sealed class CarouselState {

    data object LoadingState : CarouselState() {
        override fun toString(): String = "Loading"
    }

    data class CarouselsState(val carousel: List<CarouselUi>) : CarouselState() {
        override fun toString(): String = "Carousels(carousel=$carousel)"
    }

    /**
     * currentVariantId may be null; toString then prints null for it.
     */
    data class ProductDetailState(val productDetailState: ProductDetailUi, val currentVariantId : String?) :
        CarouselState() {
        override fun toString(): String =
            "ProductDetail(productDetailState=$productDetailState, currentVariantId=$currentVariantId)"
    }

    data class ErrorState(val errorStrategy: TextProvider) : CarouselState() {
        override fun toString(): String = "Error(errorStrategy=$errorStrategy)"
    }

    data class MbaSlotUnavailableState(val message: TextResource) : CarouselState() {
        override fun toString(): String = "MBASlotNotAvailable(message=$message)"
    }

    data object FinishLoadingState: CarouselState() {
        override fun toString(): String = "FinishLoadingCarousel"
    }

}
