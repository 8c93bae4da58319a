package store.location

import com.tortevio.core.remoteconfig.data.DeliveryReference
import com.tortevio.core.remoteconfig.data.QuickAccessStore
import com.tortevio.android.journey.model.Journey
import com.tortevio.android.store.model.AppStoreServiceUi
import com.tortevio.android.store.model.GeocodingItem
import com.tortevio.android.store.model.Identification
import com.tortevio.android.store.model.Store
import com.tortevio.core.repositories.place.data.Place
import com.tortevio.android.store.repository.PhysicalStoreState
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import journey.OfferingType
import java.util.UUID

/**
 * Interface meant to expose functions related to the current store.
 */
interface StoreProvider {

    /**
     * Maybe lets a store with no known services complete without emitting a list.
     */
    fun getStoreServices(pointOfServiceId: UUID): Maybe<List<AppStoreServiceUi>>

    fun getQuickAccessStore(storeType: String): QuickAccessStore?

    /**
     * Synchronous, so callers receive the current Store, or null, without waiting on a stream.
     */
    fun getStore(): Store?

    /**
     * Same as getJourney but the journey is resolved for a single product, identified by
     * productId.
     */
    fun getJourneyForProduct(
        storeType: OfferingType,
        productId: String,
        search: GeocodingItem
    ): Single<Journey>

    /**
     * Observes the store state (for example, when the store changes).
     */
    fun observeStoreState(): Observable<PhysicalStoreState>

    /**
     * Searches a store from the given identification.
     *
     * @param identification The identification strategy to choose.
     *
     * @return A [Maybe] giving the result if any, upon subscription.
     */
    fun findStoreByIdentification(identification: Identification): Maybe<PhysicalStore>

    /**
     * Emits exactly one Journey for the offering type and searched address, or fails.
     */
    fun getJourney(storeType: OfferingType, search: GeocodingItem): Single<Journey>

    /**
     * Searches nearby places around the given position.
     *
     * @param latitude The latitude.
     * @param longitude The longitude.
     *
     * @return A list of nearby places.
     */
    fun findNearbyPlaces(latitude: Double?, longitude: Double?): Single<List<Place>>

    /**
     * Returns the recent locations.
     */
    fun getRecentLocations(): List<GeocodingItem>

    /**
     * Saves the given store.
     */
    fun saveStore(store: Store)

    /**
     * Synchronous lookup keyed by the store reference; null when the delivery feature is off or has no match.
     */
    fun getDeliveryReference(storeReference: String): DeliveryReference?
}
