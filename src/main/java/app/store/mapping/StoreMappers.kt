/*
 * Maps two store sources into the app's Store model: PointOfService with an OpeningSchedule, and
 * AppPlace with AppStoreOpeningHours. Each source has a weekly-schedule helper and a
 * special-schedule helper, and its store mapper calls both on the same opening data.
 * OpeningSchedule holds times as strings parsed with the HHmm pattern, so "0830" becomes 08:30.
 * Place data already holds kotlinx-datetime values, which are converted to java.time. Depending on
 * the mapper, missing required data drops the whole store, drops one entry, or throws.
 */
package app.store.mapping

import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalTime
import com.tortevio.core.repositories.journey.data.OpeningSchedule
import com.tortevio.core.repositories.place.data.Phone
import com.tortevio.core.repositories.journey.data.PointOfService
import com.tortevio.android.store.model.Identification
import com.tortevio.android.store.model.ScheduleDay
import com.tortevio.android.store.model.ScheduleWeek
import com.tortevio.android.store.model.SpecialSchedule
import com.tortevio.android.store.model.Store
import com.tortevio.android.store.model.place.toAddress
import com.tortevio.android.store.model.toAppStoreService
import com.tortevio.android.store.model.toListOfFuelUi
import com.tortevio.android.store.repository.PhysicalStoreType
import fr.tortevio.mobileapps.store.shared.v0.AppPlace
import fr.tortevio.mobileapps.store.shared.v0.AppStoreExceptionalHour
import fr.tortevio.mobileapps.store.shared.v0.AppStoreOpeningHours
import fr.tortevio.mobileapps.store.shared.v0.AppStoreRegularHour
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.UUID

fun OpeningSchedule?.toScheduleWeek(): ScheduleWeek {
    // A null schedule yields an empty week, not null.
    if (this == null) return ScheduleWeek(scheduleDays = emptyList())

    val periods = this.periods.orEmpty()
    val formatter = DateTimeFormatter.ofPattern("HHmm")

    // Each period becomes one ScheduleDay. A null day throws through !!, and a day name that is
    // not an exact DayOfWeek constant such as "MONDAY" makes valueOf throw. Null or non-HHmm times
    // make LocalTime.parse throw, which fails the whole mapping.
    return ScheduleWeek(
        scheduleDays = periods.map { selection ->
            ScheduleDay(
                dayOfWeek = DayOfWeek.valueOf(selection.open?.day!!),
                opening = LocalTime.parse(selection.open?.time, formatter),
                closed = LocalTime.parse(selection.close?.time, formatter),
                emptyList()
            )
        }
    )
}

fun AppStoreOpeningHours?.toScheduleWeekFromPlace(): ScheduleWeek {
    val formatter = DateTimeFormatter.ofPattern("HHmm")
    if (this == null) return ScheduleWeek(scheduleDays = emptyList())

    // filterIsInstance discards regular entries that are not Open, so a closed day shows up as a
    // missing day in the week.
    return ScheduleWeek(
        // Days without an end hour are left out
        scheduleDays = this.regular.orEmpty().filterIsInstance<AppStoreRegularHour.Open>().mapNotNull {
            ScheduleDay(
                dayOfWeek = it.day,
                opening = it.startHour.toJavaLocalTime(),
                closed = it.endHour?.toJavaLocalTime() ?: return@mapNotNull null,
                emptyList()
            )
        }
    )
}

fun OpeningSchedule?.toSpecialSchedules(): List<SpecialSchedule> {
    val formatter = DateTimeFormatter.ofPattern("HHmm")

    // A null schedule or a null specials list gives an empty list.
    val specials = this?.specials.orEmpty()
    return specials.map { special ->
        if (special.open) {
            // Both times and the date come from the start and end entries, and the date is read
            // from start only. LocalDate.parse expects ISO yyyy-MM-dd, and a missing or malformed
            // value throws.
            SpecialSchedule.Open(
                opening = LocalTime.parse(special.start?.time, formatter),
                closed = LocalTime.parse(special.end?.time, formatter),
                date = LocalDate.parse(special.start?.day),
            )
        } else {
            // Only the start day is read for closures.
            SpecialSchedule.Closed(
                date = LocalDate.parse(special.start?.day),
            )
        }
    }
}

fun AppStoreOpeningHours?.toSpecialSchedulesFromPlace(): List<SpecialSchedule> {
    // Open exceptions without an end hour are dropped, while Close exceptions are always kept with
    // their startDate.
    return this?.special.orEmpty().mapNotNull { special ->
        when (special) {
            is AppStoreExceptionalHour.Open -> SpecialSchedule.Open(
                opening = special.startHour.toJavaLocalTime(),
                closed = special.endHour?.toJavaLocalTime() ?: return@mapNotNull null,
                date = special.date.toJavaLocalDate()
            )
            is AppStoreExceptionalHour.Close -> SpecialSchedule.Closed(
                date = special.startDate.toJavaLocalDate()
            )
        }
    }
}

fun PointOfService.toStore(): Store? {
    // A null id yields null; a string that is not a valid UUID makes fromString throw.
    val id = UUID.fromString(this.id ?: return null) ?: return null

    // A missing storeReference, name, type or address makes the whole function return null. type
    // must match a PhysicalStoreType constant name exactly, or valueOf throws. fuel is always
    // empty for this source.
    return Store(
        identification = Identification(
            uuid = id,
            storeReferenceAuchan = storeReference ?: return null,
        ),
        name = name ?: return null,
        type = PhysicalStoreType.valueOf(type ?: return null),
        openingSchedule = openingSchedule.toScheduleWeek(),
        specialSchedule = openingSchedule.toSpecialSchedules(),
        address = address?.toAddress() ?: return null,
        phone = phones?.firstOrNull()?.toString(),
        services = services.orEmpty(),
        fuel = emptyList()
    )
}

fun AppPlace.toStoreFromAppPlace(): Store? {
    // id, storeReference, name and type are used as given, so only a null address makes the result
    // null.
    val id = UUID.fromString(this.id) ?: return null
    // Services that toAppStoreService maps to null are dropped, and fuel is built from the place's
    // selling prices.
    return Store(
        identification = Identification(
            uuid = id,
            storeReferenceAuchan = storeReference
        ),
        name = name,
        type = PhysicalStoreType.valueOf(type),
        openingSchedule = openingHours.toScheduleWeekFromPlace(),
        specialSchedule = openingHours.toSpecialSchedulesFromPlace(),
        address = address?.toAddress() ?: return null,
        phone = phones?.firstOrNull()?.let {
            // The first phone is rebuilt as a Phone so that phone holds Phone's string form.
            Phone(
                countryCode = it.countryCode,
                nationalNumber = it.nationalNumber,
                type = it.type
            ).toString()
        },
        services = services.orEmpty().mapNotNull { service ->
            service.toAppStoreService()
        },
        fuel = fuelSellingPrices?.sellingPrices.toListOfFuelUi()
    )
}
