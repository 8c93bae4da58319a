/*
 * Implements geocoding by forwarding autocomplete and reverse-geocode requests to GeocodingApi,
 * replacing any error with the one ThrowableMapper.mapThrowable derives from it. Both methods
 * return Singles, so each request runs only when subscribed; the mapper defaults to a new instance
 * but can be injected.
 */
package store.location

import api.GeocodingApi
import com.tortevio.core.repositories.geocode.data.AccuracyType
import com.tortevio.android.store.model.CityLocation
import com.tortevio.android.store.model.GeocodingItem
import error.mapper.ThrowableMapper
import io.reactivex.rxjava3.core.Single

class GeocodingRepositoryImpl(
    private val service: GeocodingApi,
    private val factoryException: ThrowableMapper = ThrowableMapper()
) : GeocodingRepository {

    override fun getAutoCompleteList(
        searchText: String,
        accuracies: List<AccuracyType>,
        location: CityLocation?,
        limit: Int
    ): Single<List<GeocodingItem>> {
        // Accuracies go as one comma-joined string of their toString values, e.g. [X, Y] becomes
        // "X,Y"; with no location, latitude and longitude are passed as null.
        return service
            .autocomplete(
                query = searchText,
                accuracyType = accuracies.joinToString(separator = ","),
                latitude = location?.latitude,
                longitude = location?.longitude,
                limit = limit
            )

            .onErrorResumeNext { Single.error(factoryException.mapThrowable(it)) }
    }

    override fun reverseGeocode(
        latitude: Double,
        longitude: Double,
        accuracy: AccuracyType
    ): Single<GeocodingItem> {
        // The coordinates are wrapped in a CityLocation, and the accuracy is sent as its toString
        // text.
        return service
            .getAddressByLocation(
                accuracyType = accuracy.toString(),
                location = CityLocation(
                    longitude = longitude,
                    latitude = latitude
                )
            )

            .onErrorResumeNext { Single.error(factoryException.mapThrowable(it)) }
    }
}
