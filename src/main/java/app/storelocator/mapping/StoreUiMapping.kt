/*
 * Converts offering contexts, points of service and places into StoreUi entries for the store
 * locator, and derives the filter bar from a list of those entries. toStoreUi sends shipping
 * contexts to a home-delivery builder, which picks a partner, standard or express variant along
 * with its label, icon, address text and delay subtitle. It sends all other contexts to the
 * point-of-service builder, which produces online drive entries whose clickability depends on the
 * slot subtitle and the opening badges. Physical places map to drive entries with an opening-state
 * subtitle. buildDeliveryFilters then reads the store types and flags of the built entries to
 * choose the mode and slot filters.
 */
package app.storelocator.mapping

import app.util.capitalizeEachWords
import app.util.isZonedToday
import com.tortevio.android.journey.model.DriveTypeUi
import com.tortevio.android.journey.model.FilterStoreType
import com.tortevio.core.repositories.journey.data.OfferingContext
import com.tortevio.core.repositories.journey.data.PointOfService
import com.tortevio.android.slot.model.DeliveryZoneStatus
import com.tortevio.android.slot.model.PartnerType
import com.tortevio.android.slot.model.Slot
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.CoreValues
import com.tortevio.core.TextResource
import com.tortevio.storelocator.StoreLocatorIcons
import com.tortevio.storelocator.StoreLocatorResources
import com.tortevio.storelocator.filter.models.DeliveryFilters
import com.tortevio.storelocator.filter.models.DeliverySlotFilter
import com.tortevio.storelocator.filter.models.DeliverySlotFilterType
import com.tortevio.storelocator.model.OfferingContextWithSlot
import com.tortevio.storelocator.model.PlaceUi
import com.tortevio.storelocator.model.StoreLocatorItem
import com.tortevio.storelocator.model.StoreUi
import com.tortevio.storelocator.model.SubtitleUi
import com.tortevio.storelocator.tab.DeliveryModeFilter
import designsystem.AppDrawables
import java.time.DayOfWeek
import java.time.LocalDateTime

// City, seller name and zip code, e.g. "City - Seller (12345)"
fun OfferingContext.formatCityAndZipcode(): String = buildString {
    // The isNotBlank checks below test the text built so far, so a separator is written only when
    // something comes before it. Example: city "Lyon", seller "Nord" and zip "69001" give "Lyon -
    // Nord (69001)". With no city the result is "Nord (69001)", and with nothing set it is an
    // empty string.
    address?.city?.let { append(it) }
    // A blank seller name is skipped entirely, while the city and zip code are appended as given.
    seller?.name?.takeIf { it.isNotBlank() }?.let {
        if (isNotBlank()) {
            append(" - ")
        }
        append(it)
    }
    address?.zipCode?.let {
        append(if (isNotBlank()) " ($it)" else it)
    }
}

/**
 * Derives the filter bar from the StoreUi entries of the list and ignores items of other
 * StoreLocatorItem kinds. A list with no stores yields no mode filters and no slot filters.
 */
fun List<StoreLocatorItem>.buildDeliveryFilters(): DeliveryFilters {
    val storeLocatorItems = this
    val stores = storeLocatorItems.filterIsInstance<StoreUi>()

    // Build delivery mode filters from the stores
    val distinctStores = stores
        .distinctBy { it.storeType.textId }

    // Only the first LAD store seen records its index. Every LAD store, whatever its label, is
    // dropped from the mapped list.
    var ladInserted = false
    var ladIndex = 0
    // If one of them is LAD, we will remove it for the moment and add a single delivery entry later at its position
    val deliveryModeFilters: MutableList<DeliveryModeFilter> = distinctStores.mapIndexedNotNull { index: Int, store: StoreUi ->
        when (store) {
            is StoreUi.LAD -> {
                if (!ladInserted) {
                    ladInserted = true
                    // Every store before the first LAD one is non-LAD and kept, so this index is a
                    // valid insertion point in the filtered list. For example, distinct [Drive,
                    // LAD, Lockers] maps to [Drive, Lockers], and inserting at 1 gives [Drive,
                    // Delivery, Lockers].
                    ladIndex = index
                }
                null
            }

            else -> {
                // Each other distinct storeType becomes one mode filter. Stores were deduplicated
                // by textId above, so the first store with a given textId wins.
                DeliveryModeFilter(storeType = store.storeType)
            }
        }
    }.toMutableList()

    // The single inserted entry uses the plain delivery label and icon, never a partner or express
    // variant.
    if (ladInserted) {
        deliveryModeFilters.add(
            index = ladIndex,
            element = DeliveryModeFilter(
                storeType = FilterStoreType.Store(
                    textId = CoreResourceIds.deliveryLabel,
                    selectedIcon = CoreValues.deliveryIcon,
                    unselectedIcon = CoreValues.deliveryIcon,
                    openingTime = "DELIVERY",
                ),
            )
        )
    }

    // Slot filters are computed over all stores, not only the distinct ones, and keep a fixed
    // order: one hour, today, Sunday. Each filter is present only when at least one store has the
    // matching flag.
    val others = buildList<DeliverySlotFilter> {

        // is in one hour delivery available
        val isDeliveryInOneHourAvailable = stores.any { it.isDeliveryInOneHourAvailable }
        if (isDeliveryInOneHourAvailable) {
            add(
                DeliverySlotFilter(
                    type = DeliverySlotFilterType.DELIVERY_IN_ONE_HOUR,
                    textId = CoreResourceIds.deliveryInOneHourLabel,
                    iconId = StoreLocatorIcons.oneHourIcon
                )
            )
        }

        // is delivery today available
        val isDeliveryTodayAvailable = stores.any { it.isDeliveryTodayAvailable }
        if (isDeliveryTodayAvailable) {
            add(
                DeliverySlotFilter(
                    type = DeliverySlotFilterType.DELIVERY_TODAY,
                    textId = CoreResourceIds.deliveryTodayLabel,
                    iconId = StoreLocatorIcons.todayIcon
                )
            )
        }

        // is open on sunday
        val isOpenSunday = stores.any { it.isOpenSunday }
        if (isOpenSunday) {
            add(
                DeliverySlotFilter(
                    type = DeliverySlotFilterType.IS_OPEN_SUNDAY,
                    textId = CoreResourceIds.openSundayLabel,
                    iconId = StoreLocatorIcons.sundayIcon
                )
            )
        }
    }

    // When there is at least one delivery mode, a generic entry is put in front of them
    val finalDeliveryModeFilters = deliveryModeFilters.takeIf { it.isNotEmpty() }?.let { filters ->
        arrayListOf(
            DeliveryModeFilter(storeType = FilterStoreType.Parameter(AppDrawables.ic_filter))
        ).apply { addAll(filters) }
    } ?: deliveryModeFilters

    // Example: the three modes above become four entries, with the filter-icon parameter first.
    // With no modes the list stays empty and no parameter entry is added.
    return DeliveryFilters(
        deliveryModeFilters = finalDeliveryModeFilters,
        deliverySlotFilters = others,
    )
}

/**
 * Builds the home-delivery entry for a shipping context. Through toStoreUi the context is always
 * shipping, so the final branches always produce a LADPartner, LADAuchan or LADExpress, and the
 * null branch is not reached from there.
 */
private fun OfferingContextWithSlot.buildLadStoreUi(): StoreUi? {
    val oc = offeringContext
    val slot = this.slot

    // This value is used for both marker icons. Since && binds tighter than ||, the express icon
    // applies to Deliveroo, or to an express context of any partner other than Cagette; an express
    // Cagette context keeps the plain delivery icon.
    val textColor = when {
        oc.partnerType == PartnerType.DELIVEROO
                || oc.partnerType != PartnerType.CAGETTE && oc.express -> CoreValues.expressDeliveryIcon

        else -> CoreValues.deliveryIcon
    }

    // Label priority is Deliveroo, then Cagette, then express, then plain delivery, so an express
    // Deliveroo context is labelled Deliveroo.
    val textId = when {
        oc.partnerType == PartnerType.DELIVEROO -> CoreResourceIds.deliverooLabel
        oc.partnerType == PartnerType.CAGETTE -> CoreResourceIds.cagetteLabel
        oc.express -> CoreResourceIds.expressLabel
        else -> CoreResourceIds.deliveryLabel
    }

    val storeType = FilterStoreType.Store(
        textId = textId,
        selectedIcon = textColor,
        unselectedIcon = textColor,
        openingTime = "DELIVERY",
    )

    val delayMessage: SubtitleUi? = when {
        oc.partnerType == PartnerType.DELIVEROO -> {
            // For Deliveroo the subtitle is null when there is no delivery zone. Otherwise it
            // starts as unavailable and is replaced only when the zone is not CLOSED and both
            // interval bounds exist.
            oc.deliveryZone?.let { deliveryZone ->
                var messageUi: SubtitleUi = SubtitleUi.Unavailable(
                    icon = AppDrawables.ic_close,
                    title = TextResource.NoArgs(CoreResourceIds.deliveryUnavailableLabel),
                )

                when (deliveryZone.status) {
                    DeliveryZoneStatus.CLOSED -> {}

                    else -> {
                        // Example: bounds of 20 and 35 minutes fill the duration-range text with
                        // "20" and "35".
                        deliveryZone.expressDurationInterval?.begin?.let { begin ->
                            deliveryZone.expressDurationInterval?.end?.let { end ->
                                messageUi = SubtitleUi.Available(
                                    icon = AppDrawables.ic_check,
                                    title = TextResource.Formatted(
                                        CoreResourceIds.deliveryDurationRange,
                                        begin.toMinutes().toString(),
                                        end.toMinutes().toString(),
                                    ),
                                )
                            }
                        }
                    }
                }
                messageUi
            }
        }

        // Cagette contexts get no subtitle at all.
        oc.partnerType == PartnerType.CAGETTE -> {
            null
        }

        oc.express -> {
            SubtitleUi.Available(
                icon = AppDrawables.ic_check,
                title = TextResource.NoArgs(CoreResourceIds.expressDelayLabel),
            )
        }

        else -> {
            // Standard delivery uses the slot message with isDrive set to false, and shows no
            // subtitle when there is no slot.
            slot?.toMessage(isDrive = false)
                ?.let {
                    SubtitleUi.Available(
                        icon = AppDrawables.ic_check,
                        title = it,
                    )
                }
        }
    }


    // The street address is shown only for partner or express contexts; all others show just the
    // city, seller and zip line.
    val ladAvailableInfos = when {
        oc.asPartner || oc.express -> oc
        else -> null
    }

    // Example: number "12", street "Rue Haute" and city line "Lyon (69001)" give "12 Rue
    // Haute\nLyon (69001)". A blank number or street is omitted, and a missing address falls back
    // to the city line alone.
    val finalInfos = ladAvailableInfos?.address?.let { address ->
        buildString {
            address.streetNumber?.takeIf { it.isNotBlank() }?.let {
                append("$it ")
            }
            address.street?.takeIf { it.isNotBlank() }?.let {
                append("$it\n")
            }
            append(oc.formatCityAndZipcode())
        }
    } ?: oc.formatCityAndZipcode()

    // Branch order matters here. asPartner is tested first, so a partner that is also express or
    // shipping still becomes LADPartner, and only non-partner express contexts reach LADExpress.
    return when {
        oc.asPartner -> {
            StoreUi.LAD.LADPartner(
                storeType = storeType,
                storeName = finalInfos,
                sellerId = oc.seller?.id,
                pointOfServiceId = oc.pointOfService?.id,
                subtitle = delayMessage,
            )
        }

        oc.isShipping && !oc.express -> {
            StoreUi.LAD.LADAuchan(
                storeType = storeType,
                storeName = finalInfos,
                sellerId = oc.seller?.id,
                pointOfServiceId = oc.pointOfService?.id,
                subtitle = delayMessage,
            )
        }

        oc.express -> {
            StoreUi.LAD.LADExpress(
                storeType = storeType,
                storeName = finalInfos,
                sellerId = oc.seller?.id,
                pointOfServiceId = oc.pointOfService?.id,
                subtitle = delayMessage,
            )
        }

        else -> null
    }
}

/**
 * Builds the online drive entry for a non-shipping context, or returns null when the context has
 * no point of service.
 */
private fun OfferingContextWithSlot.buildPlaceStoreUi(
    overrideSubtitle: SubtitleUi?,
): StoreUi? {
    val pointOfService = offeringContext.pointOfService
    val slot = this.slot

    return pointOfService?.toOnlineDriveStoreUi(slot, overrideSubtitle)
}

/**
 * Returns null when the point of service has no type, when DriveTypeUi.fromString does not
 * recognise its type string, or when it has no name.
 */
fun PointOfService.toOnlineDriveStoreUi(slot: Slot?, overrideSubtitle: SubtitleUi?): StoreUi? {
    val driveTypeString = type
    if (driveTypeString != null) {
        // Restricted access forces FIRM_DRIVE, whatever the type string says.
        val drive = if (access?.restricted == true) {
            DriveTypeUi.FIRM_DRIVE
        } else {
            DriveTypeUi.fromString(driveTypeString)
        }
        drive?.let {
            val iconRes = when (drive) {
                DriveTypeUi.FIRM_DRIVE -> StoreLocatorIcons.firmDriveIcon
                DriveTypeUi.LOCKERS -> StoreLocatorIcons.lockersIcon
                DriveTypeUi.PICKUP_POINT -> StoreLocatorIcons.pickupPointIcon
                DriveTypeUi.DRIVE -> StoreLocatorIcons.driveIcon
                else -> StoreLocatorIcons.defaultDriveIcon
            }

            // A caller-supplied subtitle wins over the one built from the slot; with neither, the
            // subtitle is null.
            val subtitle = overrideSubtitle ?: slot.buildSlotSubtitle(isDrive = isDrive())
            // An explicit enabled flag wins. When it is null, the entry is clickable only if the
            // subtitle is Available, so a store with no slot and no override is not clickable.
            var isEnabled = this.enabled ?: (subtitle is SubtitleUi.Available)

            // Sunday opening compares each period's opening-day text with DayOfWeek.SUNDAY.name. A
            // missing schedule or missing periods counts as not open on Sunday.
            val isOpenSunday = this.openingSchedule?.periods?.any { period ->
                period.open?.day == DayOfWeek.SUNDAY.name
            } ?: false
            val isDeliveryTodayAvailable = slot?.startDate?.isZonedToday() ?: false
            // The one-hour flag is set when the slot start, converted to local date-time, falls
            // before now plus one hour. With no slot or no start date, both delivery flags are
            // false.
            val isDeliveryOneHourAvailable = slot?.startDate?.toLocalDateTime()?.isBefore(
                LocalDateTime.now().plusHours(1)
            ) ?: false

            // A store opening soon is shown with its badge but disabled
            val badge: Int? = if (this.hasOpeningSoon()) {
                // Opening soon takes precedence over new opening, and it disables the entry even
                // when enabled is true.
                isEnabled = false
                StoreLocatorResources.openingSoonBadge
            } else if (this.hasNewOpening()) {
                StoreLocatorResources.newOpeningBadge
            } else {
                null
            }

            return name?.let {
                StoreUi.Drive.Online(
                    id = id,
                    type = drive,
                    isOpenSunday = isOpenSunday,
                    isDeliveryTodayAvailable = isDeliveryTodayAvailable,
                    isDeliveryInOneHourAvailable = isDeliveryOneHourAvailable,
                    storeName = it,
                    markerRes = iconRes,
                    latitude = location?.latitude,
                    longitude = location?.longitude,
                    eventName = badge,
                    isClickable = isEnabled,
                    sellerId = sellerId,
                    subtitle = subtitle,
                )
            }
        }
    }
    return null
}

/**
 * Maps a physical place to a drive entry, or returns null when DriveTypeUi.fromString does not
 * recognise the store type name. The delivery flags are always false here.
 */
fun PlaceUi.toPhysicalDriveStoreUi(): StoreUi.Drive.Physical? {
    val driveTypeString = store.type
    val driveType = DriveTypeUi.fromString(driveTypeString.name)
    if (driveType != null) {
        val iconRes = when (driveType) {
            DriveTypeUi.FIRM_DRIVE -> StoreLocatorIcons.firmDriveIcon
            DriveTypeUi.LOCKERS -> StoreLocatorIcons.lockersIcon
            DriveTypeUi.PICKUP_POINT -> StoreLocatorIcons.pickupPointIcon
            DriveTypeUi.DRIVE -> StoreLocatorIcons.driveIcon
            else -> StoreLocatorIcons.defaultDriveIcon
        }

        // The opening state only chooses the icon: check when open, close otherwise. The subtitle
        // is always Available and carries the state's formatted text.
        val subtitle = store.computeOpeningState()

        // Coordinates are read longitude first and latitude second, and a list that is too short
        // leaves the missing value null. The store name is capitalised word by word.
        return StoreUi.Drive.Physical(
            id = id,
            type = driveType,
            isOpenSunday = store.openingSchedule.scheduleDays.any { scheduleDay -> scheduleDay.dayOfWeek == DayOfWeek.SUNDAY },
            isDeliveryTodayAvailable = false,
            isDeliveryInOneHourAvailable = false,
            storeName = store.name.capitalizeEachWords(),
            markerRes = iconRes,
            longitude = geoCoordinates.coordinates.getOrNull(0),
            latitude = geoCoordinates.coordinates.getOrNull(1),
            subtitle = SubtitleUi.Available(
                icon = if (subtitle.isOpen) {
                    AppDrawables.ic_check
                } else {
                    AppDrawables.ic_close
                },
                title = subtitle.dateFormatted,
            ),
        )
    }
    return null
}

/**
 * Shipping contexts go to the home-delivery builder, which ignores overrideSubtitle; all other
 * contexts go to the point-of-service builder.
 */
fun OfferingContextWithSlot.toStoreUi(
    overrideSubtitle: SubtitleUi? = null,
): StoreUi? = if (offeringContext.isShipping) {
    buildLadStoreUi()
} else {
    buildPlaceStoreUi(overrideSubtitle)
}

/**
 * A null slot gives a null subtitle, which toOnlineDriveStoreUi treats as not available when
 * deciding clickability.
 */
fun Slot?.buildSlotSubtitle(isDrive: Boolean): SubtitleUi.Available? = this?.let {
    SubtitleUi.Available(
        icon = AppDrawables.ic_check,
        title = it.toMessage(isDrive),
    )
}
