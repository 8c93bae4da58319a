/*
 * Parcelable order summary in which every field may be null, with helpers that read status from
 * simplifiedState and the delivery code of the first sub-order. The hand-written CREATOR and
 * writeToParcel must stay in lockstep. Each nullable object or list is preceded by a 0/1 presence
 * flag, lists also carry their size, and fields travel in constructor order.
 */
package com.tortevio.core.repositories.customer.data.order

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.data.Amount
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class Order(
    val date: Date?,
    val frontOffice: String?,
    val loyaltySpentAmount: Amount?,
    val paymentModes: List<PaymentMode>?,
    val reference: String?,
    val simplifiedState: OrderState?,
    val subOrders: List<SubOrder>?
) : Parcelable {

    /**
     * True only for these five preparation-phase states. A null state, AVAILABLE, SHIPPED and the
     * rest give false.
     */
    fun isInProgress() = simplifiedState == OrderState.VALIDATING ||
            simplifiedState == OrderState.PREPARING ||
            simplifiedState == OrderState.AWAITING_PREPARATION ||
            simplifiedState == OrderState.PREPARING_DRIVE ||
            simplifiedState == OrderState.PREPARING_LAD

    fun isAvailable() = simplifiedState == OrderState.AVAILABLE
    /**
     * Looks only at the first sub-order. A null or empty list, a null delivery or a null code
     * yields false, and PICK_UP yields true.
     */
    fun isDriveOrder(): Boolean = subOrders?.firstOrNull()?.delivery?.code?.name == DeliveryCode.PICK_UP.name


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel): Order {
                // Serializable slot, so a null date round-trips without a separate presence flag.
                val date = parcel.readSerializable() as Date?
                val frontOffice = parcel.readString()
                val loyaltySpentAmount = if (parcel.readInt() == 0) null else parcelableCreator<Amount>().createFromParcel(parcel)
                // Layout is flag 1, then the count, then that many PaymentMode records. For
                // example, two modes are laid out as 1, 2, mode, mode.
                val paymentModes = if (parcel.readInt() == 0) null else ArrayList<PaymentMode>().apply {
                    repeat(parcel.readInt()) { add(PaymentMode.CREATOR.createFromParcel(parcel)) }
                }
                val reference = parcel.readString()
                val simplifiedState = if (parcel.readInt() == 0) null else OrderState.CREATOR.createFromParcel(parcel)
                val subOrders = if (parcel.readInt() == 0) null else ArrayList<SubOrder>().apply {
                    repeat(parcel.readInt()) { add(SubOrder.CREATOR.createFromParcel(parcel)) }
                }
                return Order(date, frontOffice, loyaltySpentAmount, paymentModes, reference, simplifiedState, subOrders)
            }

            override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(date)
        dest.writeString(frontOffice)
        // Writes 1 before the Amount's own fields so the reader knows to call the Amount creator.
        if (loyaltySpentAmount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            loyaltySpentAmount.writeToParcel(dest, flags)
        }

        if (paymentModes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val length = paymentModes.size
            dest.writeInt(length)
            paymentModes.forEach { it.writeToParcel(dest, flags) }
        }

        dest.writeString(reference)

        if (simplifiedState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            simplifiedState.writeToParcel(dest, flags)
        }
        // This is the last block written, mirroring the final read in createFromParcel.
        if (subOrders == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val length = subOrders.size
            dest.writeInt(length)
            subOrders.forEach { it.writeToParcel(dest, flags) }
        }
    }
}
