/*
 * Models a point of service as nullable fields, classifies it by comparing its type string with
 * DriveType values, derives a display phone number, and checks its inauguration date against the
 * current time. Parcelable is implemented by hand. writeToParcel emits fields in constructor
 * order, putting a 0/1 presence marker before each nullable object, Boolean, Int and list, and
 * CREATOR.createFromParcel reads the same sequence back. Both methods must stay in step, because a
 * field added, dropped or moved in only one of them shifts every later read. CREATOR always builds
 * the base class, even for subclasses of this open class.
 */
package com.tortevio.core.repositories.journey.data

import android.os.Parcel
import android.os.Parcelable
import app.util.isWithinLastMonth
import app.util.parseIsoDateOrNull
import com.tortevio.core.repositories.place.data.Metadata
import com.tortevio.core.repositories.place.data.Phone
import com.tortevio.core.repositories.place.data.Service
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * The Boolean and Int defaults apply only to direct construction; a parcel round trip keeps an
 * explicit null, since the reader restores null whenever the marker is 0.
 */
open class PointOfService(
    val id: String? = null,
    val sellerId: String? = null,
    val name: String? = null,
    val type: String? = null,
    val access: Access? = null,
    val address: Address? = null,
    val location: Location? = null,
    val openingSchedule: OpeningSchedule? = null,
    val inaugurationDate: String? = null,
    val distance: Distance? = null,
    val enabled: Boolean? = false,
    val createdAt: String? = null,
    val lastModifiedAt: String? = null,
    val storeReference: String? = null,
    val url: String? = null,
    val version: Int? = 0,
    val metadata: Metadata? = null,
    val open: Boolean? = false,
    val phones: List<Phone>? = null,
    val services: List<Service>? = null
) : Parcelable {

    /**
     * True only when type exactly equals the string form of one of four DriveType values; a null
     * type matches none and gives false.
     */
    fun isDrive(): Boolean {
        return type == DriveType.LOCKERS.toString() ||
            type == DriveType.DRIVE.toString() ||
            type == DriveType.PICKUP_POINT.toString() ||
            type == DriveType.FIRM_DRIVE.toString()
    }

    /**
     * Same exact, case-sensitive string test against three other DriveType values; a null type
     * gives false.
     */
    fun isStore(): Boolean {
        return type == DriveType.HYPER.toString() ||
            type == DriveType.SUPER.toString() ||
            type == DriveType.PROXY.toString()
    }

    val phoneFormatted: String?
        get() {
            // Takes the first phone whose type is exactly PROFESSIONAL; the result is null when
            // phones is null or no phone matches.
            val phone = phones?.firstOrNull { it.type == PROFESSIONAL } ?: return null

            // Every occurrence of "+33 " in the phone's string form becomes "0", e.g. "+33 1 23 45
            // 67 89" would give "01 23 45 67 89".
            return phone.toString().replace(PREFIX_FRENCH, "0")
        }

    fun hasNewOpening(): Boolean {
        // False when inaugurationDate is null or does not parse.
        return inaugurationDate?.parseIsoDateOrNull()?.isWithinLastMonth() ?: false
    }

    fun hasOpeningSoon(): Boolean {
        // True only when the parsed inauguration date is strictly later than the current time; a
        // null date or a null parse result gives false.
        return inaugurationDate?.parseIsoDateOrNull()?.after(Date()) ?: false
    }

    fun hasAvailableInLark(): Boolean {
        // A null metadata or null availableInLark yields false instead of throwing.
        return metadata?.availableInLark?.let {
            it.toBoolean()
        } ?: false
    }

    // Each nullable value is preceded by a 0/1 presence marker.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(sellerId)
        parcel.writeString(name)
        parcel.writeString(type)
        // After a marker of 1 the object writes its own fields, so the reader must call the
        // matching CREATOR at exactly this point.
        if (access == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            access.writeToParcel(parcel, flags)
        }
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        if (openingSchedule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            openingSchedule.writeToParcel(parcel, flags)
        }
        parcel.writeString(inaugurationDate)
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            distance.writeToParcel(parcel, flags)
        }
        // Booleans are encoded as a marker and then 1 for true or 0 for false, which keeps null
        // distinct from false.
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled) 1 else 0)
        }
        parcel.writeString(createdAt)
        parcel.writeString(lastModifiedAt)
        parcel.writeString(storeReference)
        parcel.writeString(url)
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(version)
        }
        if (metadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, flags)
        }
        if (open == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (open) 1 else 0)
        }
        // Lists are written as marker, element count, then each element in order; the reader uses
        // the count to know how many elements to read back.
        if (phones == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(phones.size)
            for (phone in phones) {
                phone.writeToParcel(parcel, flags)
            }
        }
        if (services == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(services.size)
            for (service in services) {
                service.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val PREFIX_FRENCH = "+33 "
        const val PROFESSIONAL = "PROFESSIONAL"

        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by that name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PointOfService> {
            override fun createFromParcel(parcel: Parcel): PointOfService {
                // Kotlin evaluates arguments left to right, so each marker readInt runs just
                // before the value it guards, matching the write order.
                return PointOfService(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Access.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<Address>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else OpeningSchedule.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<Distance>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else {
                        // This count is the one written before the elements, and the ArrayList is
                        // sized to it up front.
                        val size = parcel.readInt()
                        ArrayList<Phone>(size).apply {
                            repeat(size) { add(Phone.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<Service>(size).apply {
                            repeat(size) { add(parcelableCreator<Service>().createFromParcel(parcel)) }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<PointOfService?> {
                return arrayOfNulls(size)
            }
        }
    }
}
