/*
 * Backend stand-in (test scope): the journey service (journey/api/JourneyApi.kt: create, read, update, the signed-in
 * user's journey, ownership, merge) and the journey search by address (api/JourneyApi.kt) over the stores of
 * data/stores.json. Journeys live in memory as the app's own Journey objects, encoded with the Moshi that the app's
 * journey Retrofit uses (Json.dateMoshi).
 */
package backend

import com.squareup.moshi.JsonAdapter
import com.tortevio.android.journey.model.ActiveContext
import com.tortevio.android.journey.model.ActiveContextType
import com.tortevio.android.journey.model.Journey
import com.tortevio.core.repositories.journey.data.Access
import com.tortevio.core.repositories.journey.data.Address
import com.tortevio.core.repositories.journey.data.Distance
import com.tortevio.core.repositories.journey.data.Hours
import com.tortevio.core.repositories.journey.data.JourneyBody
import com.tortevio.core.repositories.journey.data.Location
import com.tortevio.core.repositories.journey.data.OfferingContext
import com.tortevio.core.repositories.journey.data.OpeningSchedule
import com.tortevio.core.repositories.journey.data.Periods
import com.tortevio.core.repositories.journey.data.PointOfService
import com.tortevio.core.repositories.journey.data.ProductAvailability
import com.tortevio.core.repositories.journey.data.Seller
import com.tortevio.core.repositories.journey.data.SpecialDate
import com.tortevio.core.repositories.journey.data.SpecialOpening
import com.tortevio.core.repositories.journey.data.StoreReference
import com.tortevio.core.repositories.place.data.Phone
import com.tortevio.core.repositories.place.data.Service
import kotlinx.serialization.Serializable
import java.time.LocalDate
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import com.tortevio.core.json.Json as AppJson

/** One day's opening, or a day off ("open": false); hours as "HH:mm". */
@Serializable
class StoreException(val date: String, val open: Boolean, val from: String? = null, val to: String? = null)

/** A store of data/stores.json: where it is, when it opens (per weekday, null = closed) and what it offers. */
@Serializable
class StoreEntry(
    val id: String, val name: String, val format: String, val address: String, val town: String, val postcode: String,
    val latitude: Double, val longitude: Double, val phone: String, val image: String, val opened: String,
    val hours: Map<String, List<String>?>, val exceptions: List<StoreException>, val services: List<String>,
) {
    fun has(service: String) = service in services

    /** Great-circle distance in km. */
    fun distanceTo(latitude: Double, longitude: Double): Double {
        val rad = Math.PI / 180
        val a = sin((latitude - this.latitude) * rad / 2).pow(2) +
            cos(this.latitude * rad) * cos(latitude * rad) * sin((longitude - this.longitude) * rad / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a))
    }
}

@Serializable
private class StoresFile(val seller: String, val stores: List<StoreEntry>)

class JourneyArea(private val backend: Backend) : Area {
    private val file = Backend.json.decodeFromJsonElement(StoresFile.serializer(), backend.data.file("stores"))

    /** The stores of data/stores.json (the store locator serves them too). */
    val stores: List<StoreEntry> = file.stores

    /** The store of that id; NotFound when unknown. */
    fun store(id: String): StoreEntry = stores.firstOrNull { it.id == id } ?: throw NotFound("No store $id")

    private val journeys = LinkedHashMap<String, Journey>()
    private val owners = HashMap<String, String>()
    private var created = 0

    /** The journey of that id, as the journey service last answered it (the app's own DTO); NotFound when unknown. */
    fun journey(id: String): Journey = journeys[id] ?: throw NotFound("No journey $id")

    /** The store that the journey's grocery (else store) context points at, if it has one. */
    fun storeOf(journey: Journey): StoreEntry? =
        (journey.currentGroceryContext ?: journey.currentStoreContext)?.let { ctx ->
            (ctx.pointOfService?.id ?: ctx.seller?.storeReference?.id)?.let { id -> stores.firstOrNull { it.id == id } }
        }

    private val moshi = AppJson.dateMoshi
    private val journeyAdapter: JsonAdapter<Journey> = moshi.adapter(Journey::class.java)
    private val bodyAdapter: JsonAdapter<JourneyBody> = moshi.adapter(JourneyBody::class.java)

    private fun reply(journey: Journey) = Reply.text(journeyAdapter.toJson(journey))

    override val routes = listOf(
        // createJourney (with an offering context) and createEmptyJourney (no body).
        route("POST", "journey/v2") { call ->
            val context = body(call)?.offeringContext
            val journey = Journey(id = newId()).let { if (context != null) withContext(it, context) else it }
            journeys[journey.id!!] = journey
            reply(journey)
        },
        route("GET", "journey/v2/{journeyId}") { call -> reply(journey(call.param("journeyId"))) },
        route("PATCH", "journey/v2/{journeyId}") { call ->
            val journey = journey(call.param("journeyId"))
            val context = body(call)?.offeringContext ?: throw BadRequest("No offeringContext")
            reply(withContext(journey, context).also { journeys[it.id!!] = it })
        },
        // The signed-in user's journey id as a JSON string, "" when the user has none. The journey client sends no
        // Authorization header, so an anonymous caller has none either.
        route("GET", "journey/v2/me/journey") { call ->
            val id = owner(call)?.let { owners[it] }?.takeIf { it in journeys }.orEmpty()
            Reply.text(moshi.adapter(String::class.java).toJson(id))
        },
        route("PUT", "journey/v2/{journeyId}/owner") { call ->
            val journey = journey(call.param("journeyId"))
            owner(call)?.let { owners[it] = journey.id!! }
            reply(journey)
        },
        // The source journey's contexts fill the contexts that the target journey lacks; the source is then gone.
        route("PUT", "journey/v2/{journeyId}/merge") { call ->
            val target = journey(call.param("journeyId"))
            val sourceId = call.query("sourceJourneyId") ?: throw BadRequest("No sourceJourneyId")
            val source = journey(sourceId)
            val merged = source.activeContexts.orEmpty().filter { it.context != null }
                .filter { s -> target.activeContexts.orEmpty().none { it.type == s.type && it.context != null } }
                .fold(target) { j, s -> withContext(j, s.context!!) }
            journeys.remove(sourceId)
            owners.entries.filter { it.value == sourceId }.forEach { it.setValue(merged.id!!) }
            journeys[merged.id!!] = merged
            reply(merged)
        },
        // The offerings at an address: getJourneyByAddress, and getJourney with a productId (pickup of a product).
        route("GET", "journey/v2") { call -> reply(search(call)) },
    )

    private fun newId() = "journey-%04d".format(++created)

    private fun body(call: Call): JourneyBody? = call.body.takeIf { it.isNotBlank() }?.let {
        runCatching { bodyAdapter.fromJson(it) }.getOrElse { e -> throw BadRequest("Bad journey body: ${e.message}") }
    }

    private fun owner(call: Call): String? = call.header("Authorization")?.takeIf { it.isNotBlank() }

    /**
     * The journey with that context active: a STORE seller makes it the STORE context, any other the GROCERY one.
     * A point of service of the data is taken from the data (an unknown one is NotFound); the journey's address and
     * location follow the context, and the context goes to the front of the history.
     */
    private fun withContext(journey: Journey, given: OfferingContext): Journey {
        val context = given.pointOfService?.id?.let { id ->
            val store = store(id)
            given.copy(pointOfService = pointOfService(store, given.seller?.type ?: "GROCERY", null))
        } ?: given
        val type = if (context.seller?.type == ActiveContextType.STORE.name) ActiveContextType.STORE else ActiveContextType.GROCERY
        val active = journey.activeContexts.orEmpty().filter { it.type != type } + ActiveContext(context, type)
        return journey.copy(
            address = (context.address ?: context.pointOfService?.address)?.let(::journeyAddress) ?: journey.address,
            location = context.location ?: context.pointOfService?.location ?: journey.location,
            accuracy = context.accuracy ?: journey.accuracy,
            contextHistory = (listOf(context) + journey.contextHistory.orEmpty().filter { it.isNotSame(context) }).take(5),
            activeContexts = active.sortedBy { it.type },
        )
    }

    /**
     * The offerings around the address of the query, nearest first, within 60 km: for GROCERY a drive per store
     * with a drive or lockers, and home delivery from the nearest store that delivers (within 20 km); for STORE
     * (a product's pickup) every store, with the product's availability. Without coordinates the address's
     * postcode, else its town, places it.
     */
    private fun search(call: Call): Journey {
        val sellerType = call.query("sellerType") ?: throw BadRequest("No sellerType")
        val address = Address(
            line1 = listOfNotNull(call.query("address.streetNumber"), call.query("address.street"))
                .filter { it.isNotBlank() }.joinToString(" ").ifBlank { null },
            zipCode = call.query("address.zipcode"), city = call.query("address.city"),
            streetNumber = call.query("address.streetNumber"), street = call.query("address.street"), country = "FR",
        )
        val accuracy = call.query("accuracy")
        val product = call.query("productId")?.let { backend.catalogue.product(it) }
        val latitude = call.query("location.latitude")?.toDoubleOrNull()
        val longitude = call.query("location.longitude")?.toDoubleOrNull()
        val origin = if (latitude != null && longitude != null) latitude to longitude else {
            val local = stores.filter { it.postcode == address.zipCode }
                .ifEmpty { stores.filter { Catalogue.fold(it.town) == Catalogue.fold(address.city.orEmpty()) } }
            local.takeIf { it.isNotEmpty() }?.let { s -> s.map { it.latitude }.average() to s.map { it.longitude }.average() }
        }
        val location = origin?.let { Location(longitude = it.second, latitude = it.first) }
        val near = origin?.let { (lat, lon) ->
            stores.map { it to it.distanceTo(lat, lon) }.filter { it.second <= 60.0 }.sortedBy { it.second }
        }.orEmpty()
        val seller = Seller(id = file.seller, name = backend.catalogue.seller(file.seller).name, type = sellerType)
        fun offering(store: StoreEntry, distance: Double?, channel: String, pos: Boolean) = OfferingContext(
            seller = seller.copy(storeReference = StoreReference(store.id)),
            channels = listOf(channel),
            address = address,
            ambiguous = !pos && accuracy != "HOUSE_NUMBER",
            express = false,
            location = location,
            accuracy = accuracy,
            pointOfService = if (pos) pointOfService(store, sellerType, distance) else null,
            productAvailability = product?.let {
                val state = if (it.available) ProductAvailability.AVAILABLE else "UNAVAILABLE"
                ProductAvailability(pickUp = state, self = state)
            },
        )
        val offerings = if (sellerType == ActiveContextType.STORE.name) {
            near.map { (store, km) -> offering(store, km, "PICKUP", true) }
        } else {
            near.filter { it.second <= 20.0 }.firstOrNull { it.first.has("delivery") }
                ?.let { (store, _) -> listOf(offering(store, null, "DELIVERY", false)) }.orEmpty() +
                near.filter { it.first.has("drive") || it.first.has("lockers") }
                    .map { (store, km) -> offering(store, km, "DRIVE", true) }
        }
        return Journey(
            address = journeyAddress(address), location = location, hasMultipleLocalities = false, offeringContexts = offerings,
            accuracy = accuracy, activeContexts = null,
        )
    }

    /** An offering's address as the journey's own. */
    private fun journeyAddress(a: Address) = com.tortevio.android.journey.model.Address(
        line1 = a.line1, zipCode = a.zipCode, city = a.city, streetNumber = a.streetNumber, street = a.street,
        country = a.country, hasElevator = a.hasElevator,
    )

    /** A store of the data as the journey's point of service. */
    fun pointOfService(store: StoreEntry, sellerType: String, distance: Double?): PointOfService {
        val days = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")
        fun hhmm(time: String) = time.replace(":", "")
        val today = LocalDate.now()
        val open = store.hours[today.dayOfWeek.name]
        val now = java.time.LocalTime.now().toString().take(5)
        val openNow = store.exceptions.none { it.date == today.toString() && !it.open } &&
            open != null && now >= open[0] && now < open[1]
        return PointOfService(
            id = store.id,
            sellerId = file.seller,
            name = store.name,
            // A GROCERY offering is collected at the store's drive (or its lockers); a STORE one in the store itself.
            type = if (sellerType == ActiveContextType.STORE.name) store.format
            else if (store.has("drive")) "DRIVE" else "LOCKERS",
            access = Access(restricted = false),
            address = Address(line1 = store.address, zipCode = store.postcode, city = store.town, street = store.address, country = "FR"),
            location = Location(longitude = store.longitude, latitude = store.latitude),
            openingSchedule = OpeningSchedule(
                openNow = openNow,
                periods = days.mapNotNull { day -> store.hours[day]?.let { Periods(Hours(day, hhmm(it[0])), Hours(day, hhmm(it[1]))) } },
                specials = store.exceptions.map { e ->
                    SpecialOpening(e.open, SpecialDate(e.date, e.from?.let(::hhmm)), SpecialDate(e.date, e.to?.let(::hhmm)))
                },
            ),
            inaugurationDate = store.opened,
            distance = distance?.let { Distance(Math.round(it * 10) / 10.0, "km") },
            enabled = !LocalDate.parse(store.opened).isAfter(today),
            storeReference = store.id,
            url = backend.image(store.image),
            open = openNow,
            phones = listOf(Phone(33, store.phone.replace(" ", ""), "PROFESSIONAL")),
            services = store.services.map { Service(name = it, type = it.uppercase().replace('-', '_'), url = "") },
        )
    }
}
