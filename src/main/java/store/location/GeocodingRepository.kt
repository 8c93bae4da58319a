package store.location

import com.tortevio.core.repositories.geocode.data.AccuracyType
import com.tortevio.android.store.model.CityLocation
import com.tortevio.android.store.model.GeocodingItem
import io.reactivex.rxjava3.core.Single

/**
 * Both lookups return a Single, so each delivers one result or one error; an empty match list is
 * still a success.
 */
interface GeocodingRepository {

    /**
     * Returns a list of addresses for a given query.
     *
     * @param searchText The location search query for which all matching
     * locations are returned.
     */
    fun getAutoCompleteList(
        searchText: String,
        accuracies: List<AccuracyType>,
        location: CityLocation? = null,
        limit: Int = 5
    ): Single<List<GeocodingItem>>

    fun reverseGeocode(
        latitude: Double, longitude: Double,
        accuracy: AccuracyType
    ): Single<GeocodingItem>

}
