/*
 * Shows the image of one in-store ticket, found by the ticket id and loyalty card that the store
 * list puts into the arguments. The view model's image state either delivers a bitmap for the
 * ticket view or an error, shown as a snackbar with an optional action. Two buttons step the zoom
 * by a fifth of the view's maxZoom, keeping the scroll position.
 */
package com.tortevio.order.ui.store

import android.view.View
import com.tortevio.core.analytics.AnalyticsTracker
import com.tortevio.core.repositories.customer.data.loyaltyCard.LoyaltyCard
import com.tortevio.order.OrderLayouts
import com.tortevio.order.databinding.OrderStoreTicketDetailBinding
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.data.UiState
import com.tortevio.ui.extensions.observe
import com.google.android.material.snackbar.Snackbar
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderStoreTicketDetailFragment :
    BaseFragment<OrderStoreTicketDetailBinding, TicketDetailViewModel>(OrderLayouts.fragmentOrderStoreTicketDetail) {

    private val loyaltyCard: LoyaltyCard? by lazy { arguments?.get("loyalty_card") as? LoyaltyCard }

    /**
     * Null when the argument is missing or not a String; it is passed to the view model together
     * with the card.
     */
    private val ticketId: String? by lazy { arguments?.get("EXTRA_TICKET_ID") as? String }

    override val viewModel: TicketDetailViewModel by viewModel {
        parametersOf(loyaltyCard, ticketId)
    }

    override fun trackScreen() {
        AnalyticsTracker.trackEvent(
            analyticsContext(),
            "ACCOUNT",
            "ACCOUNT_INSTOREHISTORY_DETAIL"
        )
    }

    override fun bindViewModel() {
        // The idle state does nothing, so no loading indicator is shown while the image loads.
        observe(viewModel.image(), owner = viewLifecycleOwner) {
            when (it) {
                is UiState.IdleState -> {
                }
                is UiState.Error -> {
                    // Errors whose value is not an ErrorDetail are not shown at all.
                    if (it.value is ErrorDetail) {
                        Snackbar.make(
                            viewBinding.root,
                            (it.value as ErrorDetail).message,
                            Snackbar.LENGTH_LONG
                        ).apply {
                            // The action button is added only for non-empty action text; tapping
                            // it runs onAction when one is set.
                            if ((it.value as ErrorDetail).actionText.isNullOrEmpty().not()) {
                                setAction((it.value as ErrorDetail).actionText) {
                                    (it.value as ErrorDetail).onAction?.invoke()
                                }
                            }
                        }.show()
                    }
                }
                is UiState.DismissResult -> {
                    viewBinding.ticketImage.M()
                    viewBinding.ticketImage.setImageBitmap(it.value)
                }
            }
        }
        viewBinding.zoomOutClickListener = View.OnClickListener(::onZoomOutClicked)
        viewBinding.zoomInClickListener = View.OnClickListener(::onZoomInClicked)
    }

    private fun onZoomOutClicked(view: View) {
        viewBinding.ticketImage.run {
            // Example: maxZoom 5 and current zoom 2 gives 1; if the result falls below minZoom,
            // for example 1.5 - 1 = 0.5 with minZoom 1, it is held at minZoom.
            val zoom = currentZoom - maxZoom / 5
            S(if (zoom < minZoom) minZoom else zoom, scrollPosition.x, scrollPosition.y)
        }
    }

    private fun onZoomInClicked(view: View) {
        viewBinding.ticketImage.run {
            // Example: maxZoom 5 and current zoom 2 gives 3; the new zoom is passed with the
            // current scroll position.
            val zoom = currentZoom + maxZoom / 5
            S(zoom, scrollPosition.x, scrollPosition.y)
        }
    }

    companion object
}
