/*
 * Renders an Offer row in three steps: it resets every optional view and the radio button's bottom
 * constraint, applies the branch for the offer's subtype, then draws the selection state. A
 * recycled holder keeps whatever the previous bind set, so the reset is what stops rows from
 * inheriting views or constraints from another offer type. The three click listeners are
 * reinstalled on each bind, so each forwards the Offer and position of the latest bind to
 * OfferCallbacks.
 */
package app.offer.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.binding2.PririVanBinding
import app.commons.R
import app.offer.PromiseInfo
import app.product.card.BaseViewHolder
import app.product.detail.Offer
import app.product.detail.OfferCallbacks
import designsystem.AppDrawables
import res.ResourceHelper
import app.ui.extensions.highlightStringRes
import app.ui.extensions.setStrikeThrough
import app.ui.extensions.setTextColorRes
import app.ui.extensions.setUnderline
import app.ui.extensions.setVisible
import app.ui.extensions3.setTextOrHide
import app.util.toHtmlSpanned
import com.tortevio.core.CoreResourceIds

/**
 * Binds one Offer into a selector row. Which optional views appear depends on the offer subtype,
 * and every click is passed to pririVanActionState.
 */
class PririVanViewHolder(
    private val viewBinding: PririVanBinding,
    private val pririVanActionState: OfferCallbacks
) : BaseViewHolder<Offer>(viewBinding.root) {

    /**
     * The bottom constraint of rbOffer as inflated, read once at construction. bind restores it
     * because the grocery branch replaces it with the root's id.
     */
    private val rbOfferBottomToBottom =
        (viewBinding.rbOffer.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom

    override fun bind(state: Offer, position: Int) {
        val context = viewBinding.root.context
        viewBinding.root.setOnClickListener { onRootClicked(state, position) }
        viewBinding.btStoreSwitch.setOnClickListener { onSwitchClicked(state) }
        viewBinding.btStoreChoose.setOnClickListener { onChooseClicked(state) }

        // Hide the optional views first; each offer type shows only what it needs
        viewBinding.btStoreChoose.visibility = View.GONE
        viewBinding.btStoreSwitch.visibility = View.GONE
        viewBinding.tvDeliveryDateEstimate.visibility = View.GONE
        viewBinding.tvSellerName.visibility = View.GONE
        viewBinding.tvOldPrice.visibility = View.GONE
        viewBinding.tvPrice.visibility = View.GONE
        viewBinding.tvPromiseStoreDescription.visibility = View.GONE
        viewBinding.tvPromiseDescription.visibility = View.GONE
        viewBinding.clSellerMarketplace.visibility = View.GONE
        // Without this restore, a holder that last showed an OfferGrocery would keep rbOffer
        // pinned to the root's bottom for store and online rows.
        viewBinding.rbOffer.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomToBottom = rbOfferBottomToBottom
        }

        viewBinding.btStoreSwitch.setUnderline(true)

        when (state) {
            is Offer.OfferStore -> {
                // The highlight is applied on every store bind, even when the next step leaves
                // this text hidden.
                viewBinding.tvPromiseStoreDescription.highlightStringRes(
                    CoreResourceIds.storeDescriptionHighlight,
                    null,
                    false
                )

                // A StoreSelfPromise hides the store description, and any other promise shows it.
                viewBinding.tvPromiseStoreDescription.visibility =
                    if (state.promise is PromiseInfo.StoreSelfPromise) View.GONE else View.VISIBLE

                val storeName = state.offerUi.storeName
                if (storeName != null) {
                    // The format's argument order differs by promise. For StoreNotAvailablePromise
                    // it gets the no-store text, then the promise text. Otherwise it gets the
                    // promise text, then the store name.
                    viewBinding.tvPromise.text = when (val promise = state.promise) {
                        is PromiseInfo.StoreNotAvailablePromise -> context.getString(
                            R.string.commons_promise_format,
                            context.getString(CoreResourceIds.noStoreAvailable),
                            promise.toText(context)
                        )
                        else -> context.getString(
                            R.string.commons_promise_format,
                            state.promise.toText(context),
                            storeName
                        )
                    }
                } else {
                    // With no store name the promise text is not shown at all, only the no-store
                    // text.
                    viewBinding.tvPromise.text = context.getString(CoreResourceIds.noStoreAvailable)
                }

                // Only store offers show the switch button.
                viewBinding.btStoreSwitch.visibility = View.VISIBLE
            }

            is Offer.OfferGrocery -> {
                viewBinding.tvPromise.text = state.promise.toText(context)
                // Grocery rows attach the radio button's bottom to the root view, and the reset at
                // the top of bind undoes this on the next bind.
                viewBinding.rbOffer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bottomToBottom = viewBinding.root.id
                }
            }

            is Offer.OfferOnline -> {
                // Seller name and price are shown only for marketplace offers. If
                // sellerMarkerPlace is null, a price is never displayed even when offerUi.priceUi is
                // set.
                state.offerUi.sellerMarkerPlace?.let { seller ->
                    viewBinding.clSellerMarketplace.setVisible(true)
                    viewBinding.tvSellerName.visibility = View.VISIBLE
                    viewBinding.tvSellerName.text =
                        context.getString(R.string.seller_name_format, seller.name)
                            .toHtmlSpanned()

                    // With no priceUi, both price views stay hidden from the reset. Otherwise the
                    // price colour comes from offerPrice.status and the old price is struck
                    // through.
                    state.offerUi.priceUi?.let { offerPrice ->
                        viewBinding.tvPrice.setTextOrHide(offerPrice.price.format())
                        viewBinding.tvPrice.setTextColorRes(offerPrice.status)
                        viewBinding.tvOldPrice.setTextOrHide(offerPrice.oldPrice?.format())
                        viewBinding.tvOldPrice.setStrikeThrough(true)
                    }
                }

                // If deliveryAmount or its description is null, the description view stays GONE
                // from the reset. The same holds for deliveryState below.
                state.deliveryAmount?.describe(context)?.let { deliveryAmount ->
                    viewBinding.tvPromiseDescription.setTextOrHide(deliveryAmount)
                }

                state.deliveryState?.describe(context)?.let { deliveryState ->
                    viewBinding.tvDeliveryDateEstimate.setTextOrHide(deliveryState)
                }

                viewBinding.tvPromise.text = state.promise.toText(context)
            }
        }

        // isSelected drives both the radio state and the card's foreground drawable, so the two
        // always agree.
        viewBinding.rbOffer.isChecked = state.isSelected
        viewBinding.offerCard.foreground = ResourceHelper.getDrawable(
            context,
            if (state.isSelected) AppDrawables.offerSelected
            else AppDrawables.offerUnselected
        )
    }

    private fun onRootClicked(state: Offer, position: Int) = pririVanActionState.onOfferSelected(state, position)

    private fun onSwitchClicked(state: Offer) = pririVanActionState.onSwitchStore(state)

    private fun onChooseClicked(state: Offer) = pririVanActionState.onChooseStore(state)
}
