/*
 * Backend stand-in (test scope): the store locator's services over the stores of data/stores.json (read through the
 * journey area) and the places of data/places.json: the stores near a position, nearest first (api/StoreListApi.kt,
 * place/v0), one store's details (api/StoreApi.kt, bff/store/v0) and the geocoding of addresses (api/GeocodingApi.kt:
 * autocomplete and reverse geocoding). Answers are the app's own DTOs encoded with the Moshi of the Retrofit that
 * reads them (store/di/NetworkModule.kt), except the store's details (AppPlace): the app's Moshi can read its
 * kotlinx-datetime hours but not write them, so they are encoded with their own kotlinx serializers (same names and
 * "type" discriminators). A store's point-of-service id is a UUID derived from its id in the data.
 */
package backend

import com.squareup.moshi.Types
import com.tortevio.android.store.model.CityLocation
import com.tortevio.android.store.model.GeocodingItem
import com.tortevio.core.repositories.journey.data.PointOfService
import com.tortevio.core.repositories.place.data.Country
import com.tortevio.core.repositories.place.data.Distance
import com.tortevio.core.repositories.place.data.GeoCoordinates
import com.tortevio.core.repositories.place.data.Place
import fr.tortevio.mobileapps.store.shared.v0.AppPlace
import fr.tortevio.mobileapps.store.shared.v0.AppPlaceLocation
import fr.tortevio.mobileapps.store.shared.v0.AppPlacePointOfServiceAddress
import fr.tortevio.mobileapps.store.shared.v0.AppStoreExceptionalHour
import fr.tortevio.mobileapps.store.shared.v0.AppStoreOpeningHours
import fr.tortevio.mobileapps.store.shared.v0.AppStoreOpeningState
import fr.tortevio.mobileapps.store.shared.v0.AppStorePhone
import fr.tortevio.mobileapps.store.shared.v0.AppStoreRegularHour
import fr.tortevio.mobileapps.store.shared.v0.AppStoreService
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.datetime.toKotlinLocalTime
import kotlinx.serialization.Serializable
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.UUID
import com.tortevio.core.json.Json as AppJson

/** A town of data/places.json with its postcode and position. */
@Serializable
class PlaceEntry(val town: String, val postcode: String, val latitude: Double, val longitude: Double)

/** A store service of the data as the app's service type, title and description. */
@Serializable
class ServiceEntry(val type: String, val title: String, val description: String)

@Serializable
private class PlacesFile(val places: List<PlaceEntry>, val services: Map<String, ServiceEntry>)

class StoreArea(private val backend: Backend) : Area {
    private val file = Backend.json.decodeFromJsonElement(PlacesFile.serializer(), backend.data.file("places"))
    private val journeys get() = backend.area<JourneyArea>()

    /** The point-of-service id of a store of the data (a UUID, as the app's store identification needs). */
    fun uuid(store: StoreEntry): String = UUID.nameUUIDFromBytes(store.id.toByteArray()).toString()

    /** The store of that point-of-service id; NotFound when unknown. */
    fun storeByUuid(uuid: String): StoreEntry = journeys.stores.firstOrNull { uuid(it) == uuid } ?: throw NotFound("No store $uuid")

    private val placeMoshi = AppJson.dateMoshi
    private val geocodingMoshi = AppJson.moshi
    private val placesAdapter = placeMoshi.adapter<List<Place>>(Types.newParameterizedType(List::class.java, Place::class.java))
    private val itemsAdapter = geocodingMoshi.adapter<List<GeocodingItem>>(Types.newParameterizedType(List::class.java, GeocodingItem::class.java))

    override val routes = listOf(
        // The stores within the radius (km, 60 by default) of "gpsCoordinates" ("+lat+lon/"), nearest first, of the
        // given point-of-service types; or those of "pointOfServiceIds".
        route("GET", "place/v0") { call ->
            val types = call.query("pointOfServiceTypes")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
            val ids = call.query("pointOfServiceIds")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
            val origin = call.query("gpsCoordinates")?.let { coordinates ->
                Regex("""^([+-][0-9.]+)([+-][0-9.]+)/?$""").find(coordinates)
                    ?.let { it.groupValues[1].toDouble() to it.groupValues[2].toDouble() }
                    ?: throw BadRequest("Bad gpsCoordinates $coordinates")
            }
            val radius = call.query("radius")?.toIntOrNull() ?: 60
            val places = journeys.stores
                .filter { types.isEmpty() || it.format in types }
                .filter { ids.isEmpty() || uuid(it) in ids }
                .map { it to origin?.let { (lat, lon) -> it.distanceTo(lat, lon) } }
                .filter { (_, km) -> km == null || km <= radius }
                .sortedBy { it.second ?: 0.0 }
                .map { (store, km) -> place(store, km) }
            Reply.text(placesAdapter.toJson(places))
        },
        // One store's details; the "fuelInfo" prices are not in the data, so none are sent.
        route("GET", "bff/store/v0") { call ->
            val id = call.query("pointOfServiceId") ?: throw BadRequest("No pointOfServiceId")
            Reply.text(Backend.json.encodeToString(AppPlace.serializer(), appPlace(storeByUuid(id))))
        },
        // The places whose town or postcode starts with the query (accents and case aside), nearest to the given
        // location first when there is one; "limit" of them. An unknown place gives an empty list.
        route("GET", "geocoding/v0/autocomplete") { call ->
            val query = Catalogue.fold(call.query("query").orEmpty().trim())
            if (query.isEmpty()) throw BadRequest("No query")
            val latitude = call.query("location.latitude")?.toDoubleOrNull()
            val longitude = call.query("location.longitude")?.toDoubleOrNull()
            val limit = call.query("limit")?.toIntOrNull() ?: 5
            val found = file.places
                .filter { Catalogue.fold(it.town).startsWith(query) || it.postcode.startsWith(query) || Catalogue.fold("${it.postcode} ${it.town}").startsWith(query) }
                .sortedBy { if (latitude != null && longitude != null) distance(it, latitude, longitude) else 0.0 }
                .take(limit)
            Reply.text(itemsAdapter.toJson(found.map { item(it, call.query("types")) }))
        },
        // The place nearest to the posted location (CityLocation body).
        route("POST", "geocoding/v0/reverse-geocode") { call ->
            val location = geocodingMoshi.adapter(CityLocation::class.java).fromJson(call.body)
                ?: throw BadRequest("No location")
            val nearest = file.places.minByOrNull { distance(it, location.latitude, location.longitude) }
                ?: throw NotFound("No place")
            Reply.text(geocodingMoshi.adapter(GeocodingItem::class.java).toJson(item(nearest, call.query("accuracy"))))
        },
    )

    private fun distance(place: PlaceEntry, latitude: Double, longitude: Double) =
        StoreEntry(place.town, "", "", "", "", "", place.latitude, place.longitude, "", "", "", emptyMap(), emptyList(), emptyList())
            .distanceTo(latitude, longitude)

    /** A place of the table as a geocoding result: a town-level address. */
    private fun item(place: PlaceEntry, types: String?) = GeocodingItem(
        id = "place-${place.postcode}-${Catalogue.fold(place.town).replace(Regex("[^a-z0-9]+"), "-")}",
        fullAddress = "${place.postcode} ${place.town}",
        formattedCity = "${place.town} (${place.postcode})",
        streetNumber = "", street = "", zipcode = place.postcode, city = place.town,
        location = CityLocation(latitude = place.latitude, longitude = place.longitude),
        accuracy = types?.split(',')?.firstOrNull { it == "MUNICIPALITY" || it == "LOCALITY" } ?: "MUNICIPALITY",
    )

    /** A store as a place: its position, its distance from the search and its point of service (the journey's). */
    private fun place(store: StoreEntry, km: Double?): Place {
        val pos = journeys.pointOfService(store, "STORE", km)
        return Place(
            country = Country("France", "FR"),
            createdAt = store.opened, lastModifiedAt = store.opened,
            distance = km?.let { Distance("km", Math.round(it * 10) / 10.0) },
            geoCoordinates = GeoCoordinates(listOf(store.longitude, store.latitude), "Point"),
            id = uuid(store),
            pointOfServices = listOf(PointOfService(
                id = uuid(store), sellerId = pos.sellerId, name = pos.name, type = pos.type, access = pos.access,
                address = pos.address, location = pos.location, openingSchedule = pos.openingSchedule,
                inaugurationDate = pos.inaugurationDate, distance = pos.distance, enabled = pos.enabled,
                storeReference = pos.storeReference, url = pos.url, open = pos.open, phones = pos.phones, services = pos.services,
            )),
            version = 1,
        )
    }

    /** A store's details: hours per weekday (a day without hours is CLOSE), its exceptional days, phone and services. */
    private fun appPlace(store: StoreEntry): AppPlace {
        val now = LocalDateTime.now()
        val regular = DayOfWeek.values().map { day ->
            store.hours[day.name]?.let { AppStoreRegularHour.Open(day, LocalTime.parse(it[0]).toKotlinLocalTime(), LocalTime.parse(it[1]).toKotlinLocalTime()) }
                ?: AppStoreRegularHour.Close(day)
        }
        val special = store.exceptions.map { e ->
            val date = LocalDate.parse(e.date).toKotlinLocalDate()
            if (e.open && e.from != null) AppStoreExceptionalHour.Open(date, LocalTime.parse(e.from).toKotlinLocalTime(), e.to?.let { LocalTime.parse(it).toKotlinLocalTime() })
            else AppStoreExceptionalHour.Close(date, date)
        }
        val today = store.exceptions.firstOrNull { it.date == now.toLocalDate().toString() }
            ?.let { if (it.open && it.from != null) listOf(it.from, it.to ?: "23:59") else null }
            ?: store.hours[now.dayOfWeek.name].takeIf { store.exceptions.none { it.date == now.toLocalDate().toString() } }
        val open = today != null && now.toLocalTime() >= LocalTime.parse(today[0]) && now.toLocalTime() < LocalTime.parse(today[1])
        return AppPlace(
            id = uuid(store), storeReference = store.id, sellerId = journeys.pointOfService(store, "STORE", null).sellerId,
            name = store.name, type = store.format,
            address = AppPlacePointOfServiceAddress(line1 = store.address, zipcode = store.postcode, city = store.town, street = store.address),
            location = AppPlaceLocation(longitude = store.longitude, latitude = store.latitude),
            openingHours = AppStoreOpeningHours(
                currentState = AppStoreOpeningState(open, today?.let { LocalTime.parse(it[0]).toKotlinLocalTime() }, today?.let { LocalTime.parse(it[1]).toKotlinLocalTime() }),
                regular = regular, special = special,
            ),
            phones = listOf(AppStorePhone(type = "PROFESSIONAL", nationalNumber = store.phone.replace(" ", ""), countryCode = 33)),
            services = store.services.map { name ->
                val entry = file.services[name]
                AppStoreService(type = entry?.type ?: name.uppercase().replace('-', '_'), url = "${backend.baseUrl}services/$name",
                    title = entry?.title ?: name, description = entry?.description ?: "")
            },
            fuelSellingPrices = null,
        )
    }
}
