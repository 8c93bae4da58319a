/*
 * Turns store records into the StoreType variants the home screen shows, one mapper per kind of
 * store. The nullable StoreSealed.toUi entry point picks a mapper by subtype, and a null store or
 * an unmatched one gives Unavailable. The three home-delivery variants share buildDeliverySpan for
 * the delivery notice and the same booked-slot, fee and service-fee mappers. LAD and Drive also
 * need a Context to format the next slot through formatNextSlot. A missing store name, or a
 * missing phone number on delivery stores, throws AppException instead of producing a partial
 * model.
 */
package app.home.store

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.core.text.bold
import androidx.core.text.toSpannable
import app.home.R
import app.util.AppException
import app.util.formatRelativeDateTime
import app.util.parseZonedDateTime
import com.tortevio.core.remoteconfig.data.DeliveryHours
import com.tortevio.android.journey.model.DriveTypeUi
import com.tortevio.core.R as CoreR
import com.tortevio.online.home.state.toBookedSlotUi
import com.tortevio.online.home.state.toDeliveryCostUis
import com.tortevio.online.home.state.toServiceFeeUis
import fr.tortevio.mobileapps.hp.shared.common.store.Drive
import fr.tortevio.mobileapps.hp.shared.common.store.LAD
import fr.tortevio.mobileapps.hp.shared.common.store.LADExpress
import fr.tortevio.mobileapps.hp.shared.common.store.LADPartner
import fr.tortevio.mobileapps.hp.shared.common.store.NextAvailableSlot
import fr.tortevio.mobileapps.hp.shared.common.store.StoreSealed

/**
 * A null store, or a LAD or Drive store with no Context, maps to Unavailable. Express and
 * partner stores need no Context.
 */
fun StoreSealed?.toUi(
    context: Context?,
    deliveryHours: List<DeliveryHours>?,
): StoreType =
    when (this) {
        is LADExpress -> this.expressToUi(deliveryHours)
        is LADPartner -> this.partnerToUi(deliveryHours)
        is LAD -> context?.let { this.ladToUi(deliveryHours, it) } ?: StoreType.Unavailable
        is Drive -> context?.let { this.driveToUi(it) } ?: StoreType.Unavailable
        else -> StoreType.Unavailable
    }

/**
 * Builds a standard home-delivery card with the non-express delivery wording. nextSlotDate is null
 * when there is no next slot or its date cannot be parsed. Fees are mapped with the false flag,
 * the same as express stores.
 */
fun LAD.ladToUi(
    deliveryHours: List<DeliveryHours>?,
    context: Context,
) = StoreType.LAD(
    typeId = CoreR.string.store_type_lad,
    iconId = CoreR.drawable.ic_store_lad,
    storeReference = this.storeReference,
    name = this.name ?: throw AppException("storeName is null -- $this"),
    nextSlotDate = nextAvailableSlot?.formatNextSlot(context),
    phoneNumber = this.phoneNumber ?: throw AppException("phoneNumber is null -- $this"),
    slot = this.bookedSlot.toBookedSlotUi(),
    deliveryHours = deliveryHours?.buildDeliverySpan(false),
    deliveryCost = this.deliveryReference?.deliveryFees.toDeliveryCostUis(false),
    serviceCost = this.deliveryReference?.serviceFee.toServiceFeeUis(),
)

/**
 * Unlike a standard delivery store, this card has no next-slot date, so no Context is needed. The
 * notice uses the express wording.
 */
fun LADExpress.expressToUi(deliveryHours: List<DeliveryHours>?) =
    StoreType.LADExpress(
        typeId = CoreR.string.store_type_lad_express,
        iconId = CoreR.drawable.ic_store_lad_fast,
        storeReference = this.storeReference,
        name = this.name ?: throw AppException("storeName is null -- $this"),
        phoneNumber = this.phoneNumber ?: throw AppException("phoneNumber is null -- $this"),
        slot = this.bookedSlot.toBookedSlotUi(),
        deliveryHours = deliveryHours?.buildDeliverySpan(isExpress = true),
        deliveryCost = this.deliveryReference?.deliveryFees.toDeliveryCostUis(false),
        serviceCost = this.deliveryReference?.serviceFee.toServiceFeeUis(),
    )

/**
 * Same shape as the express card, but it is the only mapper that passes true to toDeliveryCostUis.
 */
fun LADPartner.partnerToUi(deliveryHours: List<DeliveryHours>?) =
    StoreType.LADPartner(
        typeId = CoreR.string.store_type_lad_partner,
        iconId = CoreR.drawable.ic_store_lad_fast,
        storeReference = this.storeReference,
        name = this.name ?: throw AppException("storeName is null -- $this"),
        phoneNumber = this.phoneNumber ?: throw AppException("phoneNumber is null -- $this"),
        slot = this.bookedSlot.toBookedSlotUi(),
        deliveryHours = deliveryHours?.buildDeliverySpan(isExpress = true),
        deliveryCost = this.deliveryReference?.deliveryFees.toDeliveryCostUis(true),
        serviceCost = this.deliveryReference?.serviceFee.toServiceFeeUis(),
    )

/**
 * Physical pickup store: the phone number is optional here, and a blank one becomes null. Only the
 * first three special opening-hour entries are kept.
 */
fun Drive.driveToUi(context: Context): StoreType.PhysicalStore {
    // The explicit driveType string wins, and the type enum's name is the fallback. A string that
    // DriveTypeUi cannot resolve throws, even for restricted stores.
    val driveType =
        DriveTypeUi.fromString(this.driveType ?: this.type.name)
            ?: throw AppException("type is invalid -- ${this.type}")
    // A restricted store always shows the FIRM_DRIVE label and icon, whatever type was parsed.
    val text = if (isRestricted) DriveTypeUi.FIRM_DRIVE.resId else driveType.resId
    val imageResourceId = if (isRestricted) DriveTypeUi.FIRM_DRIVE.iconId else driveType.iconId

    return StoreType.PhysicalStore(
        typeId = text,
        iconId = imageResourceId,
        name = this.name ?: throw AppException("storeName is null -- $this"),
        nextSlotDate = nextAvailableSlot?.formatNextSlot(context),
        phoneNumber = this.phoneNumber?.takeIf { it.isNotBlank() },
        address = this.address,
        slot = this.bookedSlot.toBookedSlotUi(),
        exceptionalHour = this.openingHours?.special?.take(3).toExceptionalHourUis(),
    )
}

// Delivery notice with the hour labels in bold; null when there is no DEFAULT entry.
fun List<DeliveryHours>.buildDeliverySpan(isExpress: Boolean): Spannable? {
    // Only the first DEFAULT entry is used. Without one the whole notice is null, even if an OTHER
    // entry exists.
    val delivery = firstOrNull { h -> h.type == "DEFAULT" } ?: return null
    // An OTHER entry is optional and only adds a second bold label.
    val delivery2 = firstOrNull { h -> h.type == "OTHER" }
    val deliveryAdvice = if (!isExpress) {
        "La livraison de courses à domicile se fait en moins de 24h, "
    } else {
        "La livraison Express se fait en 15 minutes chrono après le paiement de la commande, "
    }

    // For example, DEFAULT "9h-20h" with no OTHER gives advice + bold "9h-20h" + ".". Adding OTHER
    // "10h-18h" gives advice + bold "9h-20h" + " et le " + bold "10h-18h" + ".".
    return if (delivery2 == null) {
        SpannableStringBuilder(deliveryAdvice).apply {
            this.bold { append(delivery.hoursLabel) }
            append(".")
        }.toSpannable()
    } else {
        SpannableStringBuilder(deliveryAdvice).apply {
            this.bold { append(delivery.hoursLabel) }
            append(" et le ")
            this.bold { append(delivery2.hoursLabel) }
            append(".")
        }.toSpannable()
    }
}

/**
 * A sliding slot always shows the fixed next_slot_sliding text. Otherwise the result is null when
 * the date string does not parse.
 */
fun NextAvailableSlot.formatNextSlot(context: Context): String? =
    if (this.isSliding) {
        context.getString(R.string.next_slot_sliding)
    } else {
        this.date.parseZonedDateTime()?.formatRelativeDateTime(context)
    }
