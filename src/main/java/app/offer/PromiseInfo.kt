/*
 * Models each delivery or pickup promise as a subclass that fixes its string resource. Some
 * subclasses also fix one text argument that fills that resource. Callers build a subclass, then
 * render it with a Context or ask whether it concerns a store.
 */
package app.offer

import android.content.Context
import androidx.annotation.StringRes
import com.tortevio.core.CoreResourceIds

sealed class PromiseInfo(
	@StringRes private val messageResId: Int,
	private val argument: String? = null
) {
	fun toText(context: Context): String {
		// The argument is passed as the single format argument. Subclasses without an argument
		// pass one null.
		return context.getString(messageResId, argument)
	}

	class FirmDrivePromise : PromiseInfo(CoreResourceIds.promiseFirmDrive)
	class LockerPromise : PromiseInfo(CoreResourceIds.promiseLocker)
	class OtherDrivePromise : PromiseInfo(CoreResourceIds.promiseOtherDrive)
	class GroceryNoContextPromise : PromiseInfo(CoreResourceIds.promiseGroceryNoContext)
	class PickupPointPromise : PromiseInfo(CoreResourceIds.promisePickupPoint)
	class ExpressPartnerPromise(partnerName: String) : PromiseInfo(CoreResourceIds.promiseExpressPartner, partnerName)
	class ShippingPromise : PromiseInfo(CoreResourceIds.promiseShipping)
	class StoreNotAvailablePromise(storeName: String) : PromiseInfo(CoreResourceIds.promiseStoreNotAvailable, storeName)
	class OnlineDayPromise(deliveryDays: String) : PromiseInfo(CoreResourceIds.promiseOnlineDay, deliveryDays)
	class OnlineNoPromise : PromiseInfo(CoreResourceIds.promiseOnlineNo)
	class OnlineWeekPromise(deliveryWeek: String) : PromiseInfo(CoreResourceIds.promiseOnlineWeek, deliveryWeek)
	class StorePickUpPromise : PromiseInfo(CoreResourceIds.promiseStorePickUp)
	class StoreSelfPromise : PromiseInfo(CoreResourceIds.promiseStoreSelf)

	/** returns true for the store pick-up, store self and store-not-available promises */
	fun isStoreOffer(): Boolean {
		/**
		 * Checks the runtime class, so every instance of these three subclasses answers true,
		 * whatever its argument.
		 */
		return this is StorePickUpPromise || this is StoreSelfPromise || this is StoreNotAvailablePromise
	}
}
