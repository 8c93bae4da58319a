/*
 * Builds analytics TaggingEvents for the add-to-wish-list sheet. Each subclass fixes an action,
 * and ValidateTrackingEvent also passes the product id as the label.
 */
package com.tortevio.android.wishlist.add.product

import app.analytics2.DimensionsBuilder
import com.tortevio.core.viewmodel.BaseViewModel
import tracking.TaggingEvent
import tracking.TaggingEventFactory

sealed class TrackingEvent(
    private val action: String,
    private val label: String? = null,
    private val value: String? = null,
    private val dimensions: ((DimensionsBuilder) -> Unit)? = null,
    private val viewModel: BaseViewModel
) : TaggingEventFactory {
    /**
     * Page type and subtype are read from the view model when create runs, not when the event is
     * constructed. The category is always ecommerce.
     */
    override fun create() = TaggingEvent(
        viewModel.pageType,
        viewModel.pageSubType,
        "ecommerce",
        action,
        label,
        value,
        dimensions
    )

    class StartCreateTrackingEvent(viewModel: BaseViewModel) :
        TrackingEvent(
            action = "mylists_startcreate",
            viewModel = viewModel
        )

    class ValidateTrackingEvent(productId: String, viewModel: BaseViewModel) :
        TrackingEvent(
            action = "validate_addtolist",
            label = productId,
            viewModel = viewModel
        )

    class CancelTrackingEvent(viewModel: BaseViewModel) :
        TrackingEvent(
            action = "cancel_addtolist",
            viewModel = viewModel
        )
}
