/*
 * Holds one online order and carries it across an Android Parcel. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them: date, front office, loyalty amount,
 * payment modes, reference, state, sub-orders, customer. Nested values go through their own
 * CREATOR or writeToParcel. Any field change must therefore be made on both sides together, or
 * every later field is misread.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.data.Amount
import java.time.LocalDateTime

/**
 * Order, since that could be one, multiple or none sub-orders.
 */
data class Order(
    val date: LocalDateTime?,
    val frontOffice: String?,
    val loyaltySpentAmount: Amount?,
    val paymentModes: List<PaymentMode>?,
    val reference: String?,
    val simplifiedState: OrderState?,
    val subOrders: List<SubOrder>?,
    val customer : Customer?
) : Parcelable {

    // Nullable values are preceded by a 0/1 presence flag, lists additionally by their size.
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as LocalDateTime?,
        parcel.readString(),
        parcel.readParcelable(Order::class.java.classLoader),
        parcel.run {
            // A 0 flag restores a null list. Otherwise the next int is the element count: flag 1
            // and size 2 are followed by two PaymentMode records read one after another.
            if (readInt() == 0) return@run null
            else return@run mutableListOf<PaymentMode>().apply { repeat(readInt()) { add(PaymentMode.CREATOR.createFromParcel(this@run)) } }
        },
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else OrderState.CREATOR.createFromParcel(this) },
        parcel.run {
            if (readInt() == 0) return@run null
            else return@run mutableListOf<SubOrder>().apply { repeat(readInt()) { add(SubOrder.CREATOR.createFromParcel(this@run)) } }
        },
        parcel.run { if (readInt() == 0) null else Customer.CREATOR.createFromParcel(this) }
    )



    override fun describeContents() = 0

    /**
     * Mirror of the Parcel constructor. Moving any write here without the matching read shifts the
     * position of every field after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this. date)
        parcel.writeString(this. frontOffice )
        parcel.writeParcelable(this. loyaltySpentAmount, flags)
        this. paymentModes.run {
            if (this == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1) ; parcel.writeInt(this.size)
                this.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeString(this. reference)
        // The state is written through OrderState's own writeToParcel after its flag, so it lands
        // in the parcel as its name string.
        this. simplifiedState.run { if (this == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            this.writeToParcel(parcel, flags)
        } }
        this. subOrders.run {
            if (this == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1) ; parcel.writeInt(this.size)
                this.forEach { t -> t.writeToParcel(parcel, flags) }
            }
        }
        this. customer.run { if (this == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            this.writeToParcel(parcel, flags)
        } }
    }


    companion object {
        /**
         * All-null placeholder. Its isAvailable() returns false because simplifiedState is null.
         */
        val EMPTY = Order(null, null, null, null, null, null, null, null)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel) = Order(parcel)
            override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
        }
    }


    /**
     * True only for the AVAILABLE state; a null or any other state gives false.
     */
    fun isAvailable() = simplifiedState == OrderState.AVAILABLE

}
