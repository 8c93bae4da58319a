/*
 * Maps backend promise offers and the user's active contexts to PromiseInfo values. Both mappers
 * take the first grocery context and the point-of-service name of the first store context, then
 * branch on the offer type. When a branch yields null, both fall back. The product-list mapper
 * falls back to a grocery no-context promise only when a store context is set; the product-page
 * mapper always does.
 */
package app.offer

import app.offer.PromiseInfo.*
import com.tortevio.android.journey.model.ActiveContext
import com.tortevio.android.journey.model.ActiveContextType
import com.tortevio.android.journey.model.DriveTypeUi
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpProductPromiseOffer
import fr.tortevio.mobileapps.plp.shared.common.items.PromiseOfferType
import fr.tortevio.mobileapps.product.shared.v0.AppPdpOffer

/** Computes a list of promises for a product that appears in PLP.
 * Returns an empty list if no offer gives a promise to show.
 */
fun List<AppPlpProductPromiseOffer>.toPlpPromises(
	activeContexts: List<ActiveContext>?,
	fromPDP: Boolean
): List<PromiseInfo> {
	// An empty offer list becomes null here, so the elvis supplies the single fallback. A
	// non-empty list whose offers all map to null gives an empty list instead.
	return ifEmpty { null }?.mapNotNull { offer ->
		offer.toPlpPromise(activeContexts, fromPDP)
	} ?: listOf(GroceryNoContextPromise()) // no offers means no context
}

fun AppPlpProductPromiseOffer.toPlpPromise(
	activeContexts: List<ActiveContext>?,
	fromPDP: Boolean
): PromiseInfo? {
	val groceryContext = activeContexts?.find { it.type == ActiveContextType.GROCERY }?.context
	val clickAndCollectContextPromiseUi =
		activeContexts?.find { it.type == ActiveContextType.STORE }?.context?.pointOfService?.name

	// The elvis below covers every branch. For example, STORE_NOT_AVAILABLE on the PDP with a
	// store context gives null here, and the fallback then returns GroceryNoContextPromise.
	return when (type) {
		PromiseOfferType.STORE_NOT_AVAILABLE ->
			// the store name is only shown outside the PDP
			if (clickAndCollectContextPromiseUi != null && !fromPDP) {
				StoreNotAvailablePromise(clickAndCollectContextPromiseUi)
			} else null

		PromiseOfferType.STORE_PICK_UP -> StorePickUpPromise()
		PromiseOfferType.STORE_SELF -> StoreSelfPromise()

		PromiseOfferType.ONLINE_DAY -> OnlineDayPromise(deliveryValue.toString())
		PromiseOfferType.ONLINE_WEEK -> OnlineWeekPromise(deliveryValue.toString())
		PromiseOfferType.ONLINE_NO -> OnlineNoPromise()

		PromiseOfferType.STORE_NO_CONTEXT -> StorePickUpPromise()

		PromiseOfferType.GROCERY_NO_CONTEXT -> GroceryNoContextPromise()

		// Shipping is tested before express. An express context without a partner type yields
		// null. The drive kind is found by comparing the point-of-service type with each
		// DriveTypeUi's string form.
		PromiseOfferType.GROCERY -> if (groceryContext == null) null else when {
			groceryContext.isShipping -> ShippingPromise()
			groceryContext.express -> groceryContext.partnerType?.run {
				ExpressPartnerPromise(name)
			}

			groceryContext.pointOfService == null -> null
			else -> when (groceryContext.pointOfService?.type) {
				DriveTypeUi.LOCKERS.toString() -> LockerPromise()
				DriveTypeUi.PICKUP_POINT.toString() -> PickupPointPromise()
				DriveTypeUi.FIRM_DRIVE.toString() -> FirmDrivePromise()
				else -> OtherDrivePromise()
			}
		}
	} ?: if (clickAndCollectContextPromiseUi != null) { // Case of context set but not in our offer
		GroceryNoContextPromise()
	} else {
		null // no context set and no pertinent offer: nothing to show
	}
}

/** Computes promises for a product that appears in PDP.
 *  Always returns an info to process
 */
fun AppPdpOffer.toPdpPromise(
	activeContexts: List<ActiveContext>?
): PromiseInfo {
	val groceryContext = activeContexts?.find { it.type == ActiveContextType.GROCERY }?.context
	val clickAndCollectContextPromiseUi =
		activeContexts?.find { it.type == ActiveContextType.STORE }?.context?.pointOfService?.name

	// Matches on the enum constant's name, so a missing offer or type, or any name not listed,
	// goes to else and ends as GroceryNoContextPromise. A null delivery value in the ONLINE_DAY
	// branch also falls back this way.
	return when (promiseOffer?.type?.name) {
		"STORE_NOT_AVAILABLE" ->
			clickAndCollectContextPromiseUi?.run(::StoreNotAvailablePromise)

		"STORE_PICK_UP" -> StorePickUpPromise()

		"STORE_SELF" -> StoreSelfPromise()

		"GROCERY" ->
			if (groceryContext == null) null else when {
				groceryContext.isShipping -> ShippingPromise()
				groceryContext.express -> groceryContext.partnerType?.run {
					ExpressPartnerPromise(name)
				}

				groceryContext.pointOfService == null -> null
				else -> when (groceryContext.pointOfService?.type) {
					DriveTypeUi.LOCKERS.toString() -> LockerPromise()
					DriveTypeUi.PICKUP_POINT.toString() -> PickupPointPromise()
					DriveTypeUi.FIRM_DRIVE.toString() -> FirmDrivePromise()
					else -> OtherDrivePromise()
				}
			}

		"ONLINE_DAY" ->
			promiseOffer?.deliveryValue?.run(::OnlineDayPromise)

		"ONLINE_WEEK" ->
			OnlineWeekPromise(promiseOffer?.deliveryValue.toString())

		"ONLINE_NO" ->
			OnlineNoPromise()

		"GROCERY_NO_CONTEXT" -> GroceryNoContextPromise()
		else -> null
	} ?: GroceryNoContextPromise()
}
