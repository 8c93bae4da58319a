/*
 * Holds one sub-order's display data as a Parcelable value, with a derived flag for pick-up at
 * particular point-of-service types. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order, because a parcel carries no field names. Nullable fields other
 * than plain strings, the date and the image list are preceded by an int marker, where 0 means
 * null and 1 means a value follows. Enums travel as their name strings and are rebuilt with
 * valueOf, and lists are prefixed with their size.
 */
package com.tortevio.order.ui

import android.os.Parcel
import android.os.Parcelable
import app.order.mapping.DeliveryType
import app.order.mapping.OrderAction
import app.order.mapping.OrderState
import com.tortevio.design.state.MonetaryAmount
import fr.tortevio.mobileapps.order.shared.v0.PointOfServiceType
import java.time.LocalDateTime

data class SubOrderUi(
    val subOrderReference: String,
    val deliveryCode: DeliveryType,
    val deliveryStore: String?,
    val pointOfServiceType: PointOfServiceType?,
    val deliveryStoreReference: String?,
    val date: LocalDateTime?,
    val status: OrderState,
    val amount: MonetaryAmount,
    val nbProducts: Int,
    val productsImage: List<String>?,
    val bills: List<OrderBillingUi>?,
    val allowedActions: List<OrderAction>,
    val editUrl: String,
    val returnStatus: Int?
) : Parcelable {

    val isHPlusX  : Boolean
        get() = when{
            // True only for PICK_UP with a PROXY, HYPER or SUPER point of service; PICK_UP with a
            // null type gives false.
            deliveryCode == DeliveryType.PICK_UP && (pointOfServiceType == PointOfServiceType.PROXY || pointOfServiceType == PointOfServiceType.HYPER || pointOfServiceType == PointOfServiceType.SUPER) -> true
            else -> false
        }

    companion object CREATOR : Parcelable.Creator<SubOrderUi> {
        /**
         * A null string where `!!` is used throws, and valueOf throws if the receiving enum lacks
         * the written name.
         */
        override fun createFromParcel(parcel: Parcel): SubOrderUi = SubOrderUi(
            subOrderReference = parcel.readString()!!,
            deliveryCode = DeliveryType.valueOf(parcel.readString()!!),
            deliveryStore = parcel.readString(),
            pointOfServiceType = if (parcel.readInt() == 0) null else PointOfServiceType.valueOf(parcel.readString()!!),
            deliveryStoreReference = parcel.readString(),
            date = parcel.readSerializable() as LocalDateTime?,
            status = OrderState.valueOf(parcel.readString()!!),
            amount = parcel.readParcelable<MonetaryAmount>(SubOrderUi::class.java.classLoader)!!,
            nbProducts = parcel.readInt(),
            productsImage = parcel.createStringArrayList(),
            bills = if (parcel.readInt() == 0) null else ArrayList<OrderBillingUi>().apply {
                // Each bill is parsed in place from the same parcel by OrderBillingUi's creator,
                // so its writer and reader must stay in step with this loop.
                val size = parcel.readInt()
                (0 until size).forEach { _ ->
                    add(OrderBillingUi.CREATOR.createFromParcel(parcel))
                }
            },
            allowedActions = ArrayList<OrderAction>().apply {
                val size = parcel.readInt()
                (0 until size).forEach { _ ->
                    add(OrderAction.valueOf(parcel.readString()!!))
                }
            },
            editUrl = parcel.readString()!!,
            returnStatus = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<SubOrderUi?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subOrderReference)
        parcel.writeString(deliveryCode.name)
        parcel.writeString(deliveryStore)
        // The reader checks this marker before reading the name, so the two branches must stay
        // paired.
        if (pointOfServiceType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(pointOfServiceType.name)
        }
        parcel.writeString(deliveryStoreReference)
        parcel.writeSerializable(date)
        parcel.writeString(status.name)
        parcel.writeParcelable(amount, flags)
        parcel.writeInt(nbProducts)
        // Android's string-list helpers write a null list as a negative size, and
        // createStringArrayList turns that back into null.
        parcel.writeStringList(productsImage)
        if (bills == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(bills.size)
            bills.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // There is no null marker here because allowedActions is non-null; two actions are written
        // as 2 followed by two names.
        parcel.writeInt(allowedActions.size)
        allowedActions.forEach {
            parcel.writeString(it.name)
        }
        parcel.writeString(editUrl)
        // A return status of 5 is written as 1 then 5, and null is written as a single 0.
        if (returnStatus == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(returnStatus)
        }
    }

}
