/*
 * Holds the user's chosen physical store and their recent stores and address searches, and fronts
 * the remote APIs for nearby places, store details, store services and delivery journeys. At
 * construction it reads the saved store and both recent lists from the key-value store, using one
 * Moshi setup with custom adapters. The chosen store lives in a BehaviorSubject that callers watch
 * as a stream. saveStore moves the previous store into the recent list, updates the tracking keys,
 * saves the new store and then emits it. Both journey lookups record the search before calling the
 * API, and several results are shaped by remote config values.
 */
package com.tortevio.android.store.repository

import api.JourneyApi
import api.StoreApi
import api.StoreListApi
import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfig.ConfigKey
import app.storage2.KeyValueStore
import app.util.emptyIfNull
import app.store.mapping.toStoreFromAppPlace
import tracking.TrackingContext
import journey.OfferingType
import store.location.PhysicalStore
import store.location.StoreProvider

import com.tortevio.core.remoteconfig.data.DeliveryReference
import com.tortevio.core.remoteconfig.data.FeatureDelivery
import com.tortevio.android.config.model.PlaceConfigParam
import com.tortevio.core.remoteconfig.data.QuickAccessStore
import com.tortevio.core.remoteconfig.data.QuickAccessStores
import com.tortevio.android.journey.model.Activation
import com.tortevio.android.journey.model.Journey
import com.tortevio.android.journey.model.ProhibitedSeller
import com.tortevio.android.store.json.SpecialScheduleAdapter
import com.tortevio.android.store.model.AppStoreServiceUi
import com.tortevio.android.store.model.GeocodingItem
import com.tortevio.android.store.model.Identification
import com.tortevio.android.store.model.Store
import com.tortevio.core.repositories.place.data.Place
import com.tortevio.android.store.model.toAppStoreServiceUi
import com.tortevio.core.LocalDateTimeAdapter
import com.tortevio.core.json.Json
import com.tortevio.core.json.adapter.FrenchDayOfWeekAdapter

import com.squareup.moshi.Types

import fr.tortevio.mobileapps.store.shared.v0.AppPlace

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.Locale
import java.util.Optional
import java.util.UUID

class StoreRepository(
    private val journeyStoreService: JourneyApi,
    private val storeServices: StoreApi,
    private val placeService : StoreListApi,
    private val persistenceRepository: KeyValueStore,
    private val configManager: RemoteConfig
): StoreProvider {

    /**
     * Turns a place's services into UI items; a missing services list gives an empty result, and
     * services whose conversion returns null are dropped.
     */
    object ServiceUiMapper : Function<AppPlace, List<AppStoreServiceUi>> {
        override fun apply(it: AppPlace): List<AppStoreServiceUi> =
            it.services.orEmpty().mapNotNull { it.toAppStoreServiceUi() }
    }

    /**
     * Converts the place to a Store and wraps it in PhysicalStore; the nullable result is turned
     * into the returned MaybeSource by emptyIfNull.
     */
    object PlaceToStoreMapper : Function<AppPlace, MaybeSource<out PhysicalStore>> {
        override fun apply(it: AppPlace): MaybeSource<out PhysicalStore> =
            it.toStoreFromAppPlace()?.let { PhysicalStore(it) }.emptyIfNull()
    }

    /**
     * Every persisted read and write in this class uses this one instance, so stored JSON is
     * parsed back with the same date, schedule and day-of-week adapters that wrote it.
     */
    private val jsonConfig = Json.dateMoshi
        .newBuilder()
        .add(LocalDateTimeAdapter())
        .add(SpecialScheduleAdapter())
        .add(FrenchDayOfWeekAdapter())
        .build()
    
    /**
     * Starts from the saved store when one can be read; otherwise the saved key is removed and the
     * state starts as Invalid, so subscribers always get a current state at once.
     */
    private val storeStateSubject = BehaviorSubject.createDefault<PhysicalStoreState>(
        persistenceRepository.getObject(
            CURRENT_STORE_KEY, Store::class, jsonConfig)?.let { store ->
            PhysicalStoreState.Valid(store)
        } ?: run {
            persistenceRepository.remove(CURRENT_STORE_KEY)
            PhysicalStoreState.Invalid
        }
    )

    /**
     * hide() stops callers from casting the stream back to the subject and emitting into it;
     * distinctUntilChanged drops a state equal to the last one emitted.
     */
    private val storeStateStream by lazy {
        storeStateSubject.hide().distinctUntilChanged()
    }

    /**
     * Loaded once here; later changes go through setRecentStores, which updates memory and storage
     * together.
     */
    private var recentStores: List<Store> = persistenceRepository.getListOrDefault(
        RECENT_STORE_LIST_KEY,
        emptyList<Store>(),
        Types.newParameterizedType(List::class.java, Store::class.java),
        jsonConfig
    )

    private var recentSearches: List<GeocodingItem> = persistenceRepository.getListOrDefault(
        NEW_RECENT_SEARCHES_KEY,
        emptyList<GeocodingItem>(),
        Types.newParameterizedType(List::class.java, GeocodingItem::class.java),
        jsonConfig
    )

    fun getRecentStores(): List<Store> {
        return recentStores
    }

    /**
     * Replaces the whole list both in memory and in storage; nothing is trimmed or deduplicated
     * here.
     */
    fun setRecentSearches(value: List<GeocodingItem>) {
        recentSearches = value
        persistenceRepository.putList(
            NEW_RECENT_SEARCHES_KEY,
            value,
            Types.newParameterizedType(List::class.java, GeocodingItem::class.java),
            jsonConfig
        )
    }

    fun setRecentStores(value: List<Store>) {
        recentStores = value
        persistenceRepository.putList(
            RECENT_STORE_LIST_KEY,
            value,
            Types.newParameterizedType(List::class.java, Store::class.java),
            jsonConfig
        )
    }

    /**
     * Returns null whenever the current state is Invalid.
     */
    override fun getStore() =
        (storeStateSubject.value as? PhysicalStoreState.Valid)?.store

    /**
     * If either coordinate is null, an empty list is returned and no request is made.
     */
    override fun findNearbyPlaces(latitude: Double?, longitude: Double?): Single<List<Place>> =
        if (latitude != null && longitude != null) {
            // Signed coordinates, e.g. "+48.8500000000+2.3500000000/"
            val locationString = String.format(
                Locale.US,
                "%s%.10f%s%.10f/",
                if (latitude >= 0.0) "+" else "-",
                Math.abs(latitude),
                if (longitude >= 0.0) "+" else "-",
                Math.abs(longitude)
            )
            val defaultValue = PlaceConfigParam()
            // A default is passed in, so the exception is thrown only if the config lookup still
            // returns null.
            val placeConfigParam = configManager.getValue(ConfigKey.PLACE_CONFIG_PARAM, defaultValue, PlaceConfigParam::class)
                ?: throw IllegalArgumentException("see remote config key : PLACE_CONFIG_PARAM, param PlaceConfigParam must not be null")

            placeService.getStoreList(locationString, placeConfigParam.radius, placeConfigParam.pointOfServiceTypes)
        } else {
            Single.just(emptyList<Place>())
        }

    override fun observeStoreState(): Observable<PhysicalStoreState> =
        storeStateStream

    /**
     * The current store is added to the recent list before it is replaced, so the recent list
     * holds stores the user has left, not the one just chosen.
     */
    override fun saveStore(store: Store) {
        getStore()?.let(::addRecentStore)

        val tracking = TrackingContext.getInstance()
        // Each value is put and then removed when it is null, so a stale name or zip code from an
        // earlier store is not left in the tracking context.
        tracking.put(STORE_MODE_ID, store.identification.storeReferenceAuchan.orEmpty())
        tracking.put(STORE_MODE, store.name)
        if (store.name == null) tracking.remove(STORE_MODE)
        tracking.put(STORE_MODE_ZIPCODE, store.address.zipCode)
        if (store.address.zipCode == null) tracking.remove(STORE_MODE_ZIPCODE)

        persistenceRepository.putJson(CURRENT_STORE_KEY, store, jsonConfig)
        // The store is emitted only after it has been saved, so a subscriber that reads storage on
        // this event sees the new value.
        storeStateSubject.onNext(PhysicalStoreState.Valid(store))
    }

    /**
     * An unknown type string or a missing config entry both give null.
     */
    override fun getQuickAccessStore(storeType: String): QuickAccessStore? {
        val quickAccessStores = configManager.getValue(ConfigKey.QUICK_ACCESS_STORE_TYPES, null, QuickAccessStores::class)
        return when (storeType) {
            "SUPER" -> quickAccessStores?.superMarket
            "HYPER" -> quickAccessStores?.hyper
            "PROXY" -> quickAccessStores?.myAuchan
            else -> null
        }
    }

    override fun getRecentLocations() = recentSearches

    override fun getJourneyForProduct(
        storeType: OfferingType,
        productId: String,
        search: GeocodingItem
    ): Single<Journey> {
        // The search is recorded before the request runs, so it stays in the recent list even if
        // the journey call fails.
        addRecentSearch(search)
        return journeyStoreService.getJourney(
            productId = productId,
            streetNumber = search.streetNumber,
            street = search.street,
            zipCode = search.zipcode,
            city = search.city,
            longitude = search.location?.longitude,
            latitude = search.location?.latitude,
            accuracy = search.accuracy,
            sellerType = storeType.sellerValue
        )
    }

    override fun getJourney(storeType: OfferingType, search: GeocodingItem): Single<Journey> {
        addRecentSearch(search)
        // If the config key is missing, the list is empty and every journey is marked available.
        val prohibitedSellerIdList: List<ProhibitedSeller> = configManager.getList(
            ConfigKey.PROHIBITED_SELLER_ID,
            Types.newParameterizedType(List::class.java, ProhibitedSeller::class.java)
        ) ?: emptyList()
        
        return journeyStoreService.getJourneyByAddress(
            streetNumber = search.streetNumber,
            street = search.street,
            zipCode = search.zipcode,
            city = search.city,
            longitude = search.location?.longitude,
            latitude = search.location?.latitude,
            accuracy = search.accuracy,
            sellerType = storeType.sellerValue
        ).map { journey ->
            val isAvailable = prohibitedSellerIdList.none { it.sellerId == journey.currentGroceryContext?.seller?.id }
            journey.apply { activation = Activation(isAvailable = isAvailable) }
        }
    }

    /**
     * distinctBy keeps the first entry for each city, so a new search for a city already in the
     * list is dropped: [Lyon A] plus Lyon B stays [Lyon A]. Searches for new cities are appended,
     * and the list has no size limit.
     */
    private fun addRecentSearch(data: GeocodingItem) {
        getRecentLocations().toMutableList().apply {
            add(data)
        }.distinctBy { it.city }.let(::setRecentSearches)
    }

    override fun findStoreByIdentification(identification: Identification): Maybe<PhysicalStore> =
        storeServices.getStore(storeId = identification.uuid, fuelInfo = true)
            .flatMapMaybe(PlaceToStoreMapper)

    /**
     * Same first-one-wins rule, keyed by storeReferenceAuchan, so stores with a null reference
     * collapse into a single entry.
     */
    private fun addRecentStore(data: Store) {
        getRecentStores().toMutableList().apply {
            add(data)
        }.distinctBy { it.identification.storeReferenceAuchan }.let(::setRecentStores)
    }

    /**
     * Asks for the store with fuel info off, maps its services, and then uses mapOptional to keep
     * a result only when it is non-null.
     */
    override fun getStoreServices(pointOfServiceId: UUID): Maybe<List<AppStoreServiceUi>> =
        storeServices.getStore(storeId = pointOfServiceId, fuelInfo = false)
            .map(ServiceUiMapper)
            .mapOptional { Optional.ofNullable(it) }
    
    /**
     * Returns null unless the delivery feature config exists and isActivated is true; otherwise it
     * returns the first reference that matches exactly, with case counted.
     */
    override fun getDeliveryReference(storeReference: String): DeliveryReference? {
        return configManager.getValue(ConfigKey.FEATURE_DELIVERY, null, FeatureDelivery::class)
            .takeIf { it?.isActivated == true }
            ?.deliveryReferences?.find { it.reference.equals(storeReference, ignoreCase = false) }
    }

    companion object {

        /**
         * Keys written to the tracking context in saveStore.
         */
        const val STORE_MODE_ID = "STORE_MODE_ID"
        const val STORE_MODE = "STORE_MODE"
        const val STORE_MODE_ZIPCODE = "STORE_MODE_ZIPCODE"
        /**
         * Key-value store keys for the current store, the recent stores and the recent searches.
         */
        const val CURRENT_STORE_KEY = "CURRENT_STORE_KEY"
        const val RECENT_STORE_LIST_KEY = "RECENT_STORE_LIST_KEY"
        const val NEW_RECENT_SEARCHES_KEY = "NEW_RECENT_SEARCHES_KEY"
    }
}
