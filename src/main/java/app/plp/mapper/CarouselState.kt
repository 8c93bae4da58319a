/*
 * Wraps a SectionUi so it can travel as a ProductStateContract.
 */
package app.plp.mapper

import app.dashboard.model.SectionUi
import app.offer.ProductStateContract

data class CarouselState(
    val section: SectionUi
) : ProductStateContract
