/*
 * Backend stand-in (test scope): the delivery and pickup slots of the journey's store (app/slots/api/SlotsApi.kt,
 * bff/slots/v0: the slots, a slot's availability, a reservation). Slots are cut from the opening hours of
 * data/stores.json with the settings of data/slots.json; reservations live in memory. Answers are the app's own
 * DTOs (fr.tortevio.mobileapps.slots.shared.v0) encoded by their kotlinx serializers: the app's slot converter
 * (NetworkModule: Moshi by property names) reads them by the same names, and its Instant adapter parses ISO
 * instants.
 */
package backend

import fr.tortevio.mobileapps.hp.shared.common.store.BookedSlot
import fr.tortevio.mobileapps.slots.shared.v0.AppReservation
import fr.tortevio.mobileapps.slots.shared.v0.AppSlotAvailability
import fr.tortevio.mobileapps.slots.shared.v0.AppSlotStatus
import fr.tortevio.mobileapps.slots.shared.v0.AppSlots
import fr.tortevio.mobileapps.slots.shared.v0.AppSlotsContainer
import kotlinx.datetime.toKotlinInstant
import kotlinx.serialization.Serializable
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

@Serializable
private class SlotSettings(val days: Int, val slotMinutes: Long, val leadMinutes: Long, val capacity: Int,
                           val busyHours: List<String>, val holdMinutes: Int)

/**
 * `GET bff/slots/v0/?offerIds=&deliveryChannel=&sellerId=&zipCode=`: the slots of the zone that serves the zip
 * code for the channel: the store of that postcode (else of its department) with a drive or lockers for a pickup
 * channel, home delivery for DELIVERY/SHIPPING; an unknown seller or a zip code that no store serves is 404. The
 * slots run over the next days within the store's opening hours (a closed day has none), from the lead time on;
 * a slot with as many reservations as its capacity is FULL, and the busy hours are flagged strongAffluence.
 * `GET bff/slots/v0/checkAvailability` says whether a slot of that zone can still be reserved.
 * `POST bff/slots/v0/{slotId}?deliveryZoneId=&reservationId=` reserves the slot under that reservation id,
 * moving that reservation if it held another slot (404 for an unknown slot or zone, 409 for a full one).
 */
class SlotArea(private val backend: Backend) : Area {
    private val settings = Backend.json.decodeFromJsonElement(SlotSettings.serializer(), backend.data.file("slots"))
    private val zone = ZoneId.of("Europe/Paris")

    /** The slot id held by each reservation id. */
    private val reservations = LinkedHashMap<String, String>()

    private class Slot(val id: String, val start: Instant, val end: Instant, val busy: Boolean)

    override val routes = listOf(
        route("GET", "bff/slots/v0/checkAvailability") { call ->
            val zoneId = zoneId(call.query("sellerId"), call.query("deliveryChannel"), call.query("zipCode"))
            val slotId = call.query("slotId") ?: throw BadRequest("No slotId")
            val available = synchronized(this) { slots(zoneId).any { it.id == slotId && !full(it.id) } }
            Reply.text(Backend.json.encodeToString(AppSlotAvailability.serializer(), AppSlotAvailability(available)))
        },
        route("GET", "bff/slots/v0") { call ->
            val zoneId = zoneId(call.query("sellerId"), call.query("deliveryChannel"), call.query("zipCode"))
            val slots = synchronized(this) {
                slots(zoneId).map {
                    AppSlots(it.id, if (full(it.id)) AppSlotStatus.FULL else AppSlotStatus.AVAILABLE, it.busy, false,
                        it.start.toKotlinInstant(), it.end.toKotlinInstant())
                }
            }
            Reply.text(Backend.json.encodeToString(AppSlotsContainer.serializer(), AppSlotsContainer(slots, zoneId)))
        },
        route("POST", "bff/slots/v0/{slotId}") { call ->
            val slotId = call.param("slotId")
            val zoneId = call.query("deliveryZoneId") ?: throw BadRequest("No deliveryZoneId")
            val reservationId = call.query("reservationId")?.takeIf { it.isNotBlank() } ?: throw BadRequest("No reservationId")
            synchronized(this) {
                slots(zoneId).firstOrNull { it.id == slotId } ?: throw NotFound("No slot $slotId in zone $zoneId")
                if (reservations[reservationId] != slotId && full(slotId)) Reply.error(409, "Slot $slotId is full")
                else {
                    reservations[reservationId] = slotId
                    Reply.text(Backend.json.encodeToString(AppReservation.serializer(),
                        AppReservation(reservationId, slotId, settings.holdMinutes)))
                }
            }
        },
    )

    /** The slot that a reservation holds, as the home page shows it (Invalid when the reservation is unknown). */
    fun booked(reservationId: String): BookedSlot = synchronized(this) {
        reservations[reservationId]?.let { id -> slots(id.substringBeforeLast('~')).firstOrNull { it.id == id } }
            ?.let { BookedSlot.Valid(it.id, it.start.toKotlinInstant(), it.end.toKotlinInstant(), false) } ?: BookedSlot.Invalid()
    }

    private fun full(slotId: String) = reservations.values.count { it == slotId } >= settings.capacity

    /** The zone id ("<storeId>~<channel>") of the store that serves the zip code for the channel. */
    private fun zoneId(sellerId: String?, channel: String?, zipCode: String?): String {
        val journeys = backend.area<JourneyArea>()
        runCatching { backend.catalogue.seller(sellerId ?: throw BadRequest("No sellerId")) }.getOrNull() ?: throw NotFound("No seller $sellerId")
        val c = channel ?: throw BadRequest("No deliveryChannel")
        val zip = zipCode ?: throw BadRequest("No zipCode")
        val serving = journeys.stores.filter { s -> if (delivery(c)) s.has("delivery") else s.has("drive") || s.has("lockers") }
        val store = serving.firstOrNull { it.postcode == zip } ?: serving.firstOrNull { it.postcode.take(2) == zip.take(2) }
            ?: throw NotFound("No store of seller $sellerId serves $zip for $c")
        return "${store.id}~$c"
    }

    private fun delivery(channel: String) = channel == "DELIVERY" || channel == "SHIPPING"

    /** The slots of a zone, from the lead time on, over the next days' opening hours. */
    private fun slots(zoneId: String): List<Slot> {
        val store = backend.area<JourneyArea>().store(zoneId.substringBefore('~'))
        val from = Instant.now().plusSeconds(settings.leadMinutes * 60)
        val today = LocalDate.now(zone)
        return (0 until settings.days).flatMap { d ->
            val day = today.plusDays(d.toLong())
            val exception = store.exceptions.firstOrNull { it.date == day.toString() }
            val hours = when {
                exception == null -> store.hours[day.dayOfWeek.name]
                exception.open && exception.from != null && exception.to != null -> listOf(exception.from, exception.to)
                else -> null
            } ?: return@flatMap emptyList()
            val close = LocalTime.parse(hours[1]).toSecondOfDay() / 60
            // Slots start on the hour from opening and end by closing time.
            val open = (LocalTime.parse(hours[0]).toSecondOfDay() / 60 + 59) / 60 * 60
            (open..close - settings.slotMinutes.toInt() step settings.slotMinutes.toInt()).mapNotNull { minute ->
                val start = LocalDateTime.of(day, LocalTime.of(minute / 60, minute % 60))
                val begin = start.atZone(zone).toInstant()
                if (begin.isBefore(from)) null
                else Slot("$zoneId~$start", begin, begin.plusSeconds(settings.slotMinutes * 60), start.toLocalTime().toString() in settings.busyHours)
            }
        }
    }
}
