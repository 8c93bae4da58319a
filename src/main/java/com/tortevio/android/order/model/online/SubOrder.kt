/*
 * SubOrder holds one part of an online order (delivery, products, bills, amounts and state
 * history) and can be passed between Android components as a Parcelable. Raw state keys from the
 * history are sorted into FinalStateType buckets with one of two tables, picked by whether the
 * delivery is a pick-up or a shipping. The filtered history keeps only the first entry of each
 * bucket, and lookups by type read from that list. The Parcel format is hand-written, so CREATOR
 * must read fields in exactly the order, and with exactly the presence flags, that writeToParcel
 * writes them.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.data.Amount

data class SubOrder(
    val allowedActions: List<SubOrderAllowedAction>?,
    val bills: List<Billing>?,
    val delivery: Delivery?,
    val frontOffice: String?,
    val nbProducts: Int?,
    val channel: String?,
    val products: List<OrderProduct>?,
    val publicState: String?,
    val reference: String?,
    val sellerId: String?,
    val simplifiedState: OrderState?,
    val stateHistories: List<StateHistory>?,
    val itemAmount: Amount?,
    val loyaltyEarnedAmount: Amount?,
    val shippingCost: Amount?,
    val voucherAmount: Amount?,
    val totalAmount: Amount?
) : Parcelable {
    /**
     * Rebuilt on every read, with no caching. It walks stateHistories in stored order and keeps an
     * entry only when its bucket has not been seen yet. Example: shipping keys [integrated,
     * checked, preparing] map to REGISTER, REGISTER, PREPARING, so the first and third are kept.
     * Entries with a null finalState or key all share the null bucket, so only the first of them
     * survives. A null history gives an empty list.
     */
    private val stateHistoriesFiltered: List<StateHistory>
        get() {
            return stateHistories?.let {
                val typeSet = hashSetOf<FinalStateType?>()
                ArrayList<StateHistory>().apply {
                    for (stateHistory in it) {
                        val stateType = stateHistory.finalState?.key?.let { key -> getStateType(key) }
                        if (typeSet.add(stateType)) {
                            add(stateHistory)
                        }
                    }
                }
            } ?: emptyList()
        }

    /**
     * Because the filter already kept the first entry of each type, this gives the first entry of
     * that type in the raw history, or null if there is none. The result depends on the delivery
     * code at call time.
     */
    fun getFinalStateByType(finalStateType: FinalStateType): StateHistory? =
        stateHistoriesFiltered.firstOrNull { stateHistory ->
            stateHistory.finalState?.key?.let { key -> getStateType(key) } == finalStateType
        }

    /**
     * Only a PICK_UP delivery uses the drive table. Every other case uses the shipping table,
     * including a null delivery or a null code.
     */
    fun getStateType(key: String): FinalStateType {
        return if (isDriveOrder()) {
            getStateTypeDrive(key)
        } else {
            getStateTypeShipping(key)
        }
    }

    /**
     * The key lists here do not overlap, so the branch order does not change the result. Matching
     * is exact and case-sensitive, and unknown keys give OTHER. Example: "shipped_out" gives
     * PREPARING here, and "delivered" gives WITHDRAW.
     */
    private fun getStateTypeDrive(key: String): FinalStateType = when {
        KEY_REGISTER.contains(key) -> FinalStateType.REGISTER
        KEY_PREPARING_DRIVE.contains(key) -> FinalStateType.PREPARING
        KEY_AVAILABLE_DRIVE.contains(key) -> FinalStateType.AVAILABLE
        KEY_WITHDRAW.contains(key) -> FinalStateType.WITHDRAW
        KEY_CANCELING.contains(key) -> FinalStateType.CANCELING
        KEY_CANCELED.contains(key) -> FinalStateType.CANCELED
        else -> FinalStateType.OTHER
    }

    /**
     * The same keys map differently for shipping. "shipped_out" gives PROGRESS_DELIVERY,
     * "delivered" gives AVAILABLE and "partially_delivered" gives DELIVERED. These lists are also
     * disjoint.
     */
    private fun getStateTypeShipping(key: String): FinalStateType = when {
        KEY_REGISTER.contains(key) -> FinalStateType.REGISTER
        KEY_PREPARING.contains(key) -> FinalStateType.PREPARING
        KEY_SHIPPED.contains(key) -> FinalStateType.PROGRESS_DELIVERY
        KEY_AVAILABLE.contains(key) -> FinalStateType.AVAILABLE
        KEY_DELIVERED.contains(key) -> FinalStateType.DELIVERED
        KEY_CANCELING.contains(key) -> FinalStateType.CANCELING
        KEY_CANCELED.contains(key) -> FinalStateType.CANCELED
        else -> FinalStateType.OTHER
    }

    /**
     * True only for a SHIPPING delivery whose tracking carrierCode equals an AZURE_PROVIDER entry,
     * ignoring case. A null tracking or carrierCode compares false against a non-null name. The
     * trailing "== true" turns a null delivery into false.
     */
    fun isAzure(): Boolean {
        return delivery?.let { delivery ->
            delivery.code == DeliveryCode.SHIPPING && AZURE_PROVIDER.any {
                delivery.tracking?.carrierCode.equals(it, true)
            }
        } == true
    }

    /**
     * With a null delivery, both checks return false.
     */
    fun isDriveOrder() = delivery?.code == DeliveryCode.PICK_UP
    fun isShipping() = delivery?.code == DeliveryCode.SHIPPING

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubOrder> {

            // Each nullable list or object is preceded by an int flag: 0 means null, and anything
            // else means present. Lists then carry their size followed by that many elements. The
            // sizes are read straight from the Parcel, so a mismatch with writeToParcel shifts
            // every later read.
            override fun createFromParcel(p: Parcel) =
                SubOrder(
                    allowedActions = when (p.readInt()) {
                        0 -> null
                        else -> {
                            val size = p.readInt()
                            ArrayList<SubOrderAllowedAction>(size).apply {
                                repeat(size) {
                                    add(SubOrderAllowedAction.CREATOR.createFromParcel(p))
                                }
                            }
                        }
                    },
                    when (p.readInt()) {
                        0 -> null
                        else -> {
                            val size = p.readInt()
                            ArrayList<Billing>(size).apply {
                                repeat(size) {
                                    add(Billing.CREATOR.createFromParcel(p))
                                }
                            }
                        }
                    },
                    delivery = when (p.readInt()) {
                        0 -> null
                        else -> Delivery.CREATOR.createFromParcel(p)
                    },
                    frontOffice = p.readString(),
                    nbProducts = when (p.readInt()) {
                        0 -> null
                        else -> p.readInt()
                    },
                    channel = p.readString(),
                    products = when (p.readInt()) {
                        0 -> null
                        else -> {
                            val size = p.readInt()
                            ArrayList<OrderProduct>(size).apply {
                                repeat(size) {
                                    add(OrderProduct.CREATOR.createFromParcel(p))
                                }
                            }
                        }
                    },
                    publicState = p.readString(),
                    reference = p.readString(),
                    sellerId = p.readString(),
                    simplifiedState = when (p.readInt()) {
                        0 -> null
                        else -> OrderState.CREATOR.createFromParcel(p)
                    },
                    stateHistories = when (p.readInt()) {
                        0 -> null
                        else -> {
                            val size = p.readInt()
                            ArrayList<StateHistory>(size).apply {
                                repeat(size) {
                                    add(StateHistory.CREATOR.createFromParcel(p))
                                }
                            }
                        }
                    },
                    itemAmount = p.readParcelable(SubOrder::class.java.classLoader),
                    loyaltyEarnedAmount = p.readParcelable(SubOrder::class.java.classLoader),
                    shippingCost = p.readParcelable(SubOrder::class.java.classLoader),
                    voucherAmount = p.readParcelable(SubOrder::class.java.classLoader),
                    totalAmount = p.readParcelable(SubOrder::class.java.classLoader)
                )

            // Fills the array with nulls; the framework fills in the elements.
            override fun newArray(size: Int) = arrayOfNulls<SubOrder?>(size)
        }
        /**
         * Compared against the carrier code, ignoring case, in isAzure.
         */
        private val AZURE_PROVIDER = listOf("DELIVEROO")

        const val PREPARED = "prepared"
        private const val SHIPPED_OUT = "shipped_out"
        private const val PARTIALLY_SHIPPED_OUT = "partially_shipped_out"

        private const val DELIVERED = "delivered"
        private const val PARTIALLY_DELIVERED = "partially_delivered"

        private const val INTEGRATED = "integrated"
        private const val CHECKED = "checked"
        private const val SYNCHRONIZED = "synchronized"
        private const val VALIDATING = "validating"
        private const val VALIDATE_FAILED = "validate_failed"

        private const val AWAITING_PREPARATION = "awaiting_preparation"
        private const val READY_TO_PREPARE = "ready_to_prepare"
        private const val AWAITING_PREPARING_FAILED = "awaiting_preparation_failed"
        private const val PREPARING = "preparing"
        private const val SHIP_FAILED = "ship_failed"

        private const val WITHDRAWAL_AVAILABLE = "withdrawal_available"
        private const val CANCELING = "canceling"
        private const val CANCELED = "canceled"

        /**
         * Covers the states before preparation starts, which both tables map to REGISTER.
         */
        val KEY_REGISTER = listOf(INTEGRATED, CHECKED, SYNCHRONIZED, VALIDATING, VALIDATE_FAILED, AWAITING_PREPARATION, READY_TO_PREPARE, AWAITING_PREPARING_FAILED)
        val KEY_PREPARING = listOf(PREPARING, PREPARED, SHIP_FAILED)
        /**
         * Drive orders count shipped-out states as still preparing, so a pick-up order never
         * reaches PROGRESS_DELIVERY.
         */
        val KEY_PREPARING_DRIVE = KEY_PREPARING + listOf(PARTIALLY_SHIPPED_OUT, SHIPPED_OUT)


        /**
         * Used only by the shipping table.
         */
        val KEY_SHIPPED = listOf(PARTIALLY_SHIPPED_OUT, SHIPPED_OUT)
        val KEY_AVAILABLE = listOf(DELIVERED)
        val KEY_AVAILABLE_DRIVE = listOf(WITHDRAWAL_AVAILABLE)
        val KEY_DELIVERED = listOf(PARTIALLY_DELIVERED)
        /**
         * In the drive table, both partial and full delivery count as withdrawn.
         */
        val KEY_WITHDRAW = listOf(PARTIALLY_DELIVERED, DELIVERED)
        val KEY_CANCELING = listOf(CANCELING)
        val KEY_CANCELED = listOf(CANCELED)
    }

    override fun describeContents() = 0
    /**
     * The order here is the wire format, so any field added or reordered must change
     * createFromParcel in the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes flag 1, then the size, then each element. A null list writes only flag 0.
        allowedActions?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        bills?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        // A single object gets a presence flag but no size.
        delivery?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        // writeString stores null on its own, so strings need no flag.
        parcel.writeString(frontOffice)
        // Writes flag 1 then the value, or flag 0 alone, matching the read side.
        nbProducts?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(channel)
        products?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(publicState)
        parcel.writeString(reference)
        parcel.writeString(sellerId)
        simplifiedState?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        stateHistories?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        // writeParcelable writes the class name and handles null; the reader uses SubOrder's class
        // loader to resolve Amount.
        parcel.writeParcelable(itemAmount, flags)
        parcel.writeParcelable(loyaltyEarnedAmount, flags)
        parcel.writeParcelable(shippingCost, flags)
        parcel.writeParcelable(voucherAmount, flags)
        parcel.writeParcelable(totalAmount, flags)
    }
}
