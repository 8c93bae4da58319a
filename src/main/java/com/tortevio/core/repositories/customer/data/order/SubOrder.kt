/*
 * Describes one sub-order as nullable fields, copies it through an Android Parcel by hand, and
 * orders its state history for display. writeToParcel walks the fields in constructor order. Each
 * nullable non-string field gets an int marker, 0 for null and 1 for present, followed by its
 * value; lists write their size and then each element. CREATOR.createFromParcel reads the same
 * sequence back, so adding, removing or reordering a field means changing both sides in step, or
 * every later read goes out of alignment. getStateHistoriesFiltered reads only stateHistories and
 * delivery.
 */
package com.tortevio.core.repositories.customer.data.order

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.data.Amount
import kotlinx.parcelize.parcelableCreator

data class SubOrder(
    val allowedActions: List<SubOrderAllowedAction>?,
    val delivery: Delivery?,
    val frontOffice: String?,
    val nbProducts: Int?,
    val products: List<Product>?,
    val publicState: String?,
    val reference: String?,
    val sellerId: String?,
    val simplifiedState: OrderState?,
    val stateHistories: List<StateHistory>?,
    val itemAmount: Amount?,
    val loyaltyEarnedAmount: Amount?,
    val voucherAmount: Amount?,
    val totalAmount: Amount?
        ) : Parcelable{

    /**
     * Builds the list in a fixed order: the first REGISTER entry, then every OTHER entry in its
     * original order, then the first PREPARING, the first AVAILABLE (only when allowed below), the
     * first PROGRESS_DELIVERY and the first DELIVERED. Later duplicates of a single-pick type and
     * entries with a null finalState are dropped, and a null stateHistories gives an empty list.
     * Example: [OTHER a, REGISTER b, PREPARING c, AVAILABLE d] with SHIPPING gives [b, a, c], and
     * with PICK_UP gives [b, a, c, d].
     */
    fun getStateHistoriesFiltered() : List<StateHistory>{
        val stateHistories = mutableListOf<StateHistory>()
        val registerHistory = this.stateHistories?.firstOrNull { it.finalState?.getStateType() == FinalStateType.REGISTER }
        val preparationHistory = this.stateHistories?.firstOrNull { it.finalState?.getStateType() == FinalStateType.PREPARING }
        val availableHistory = this.stateHistories?.firstOrNull { it.finalState?.getStateType() == FinalStateType.AVAILABLE }
        val progressDeliveryHistory = this.stateHistories?.firstOrNull { it.finalState?.getStateType() == FinalStateType.PROGRESS_DELIVERY }
        val deliveredHistory = this.stateHistories?.firstOrNull { it.finalState?.getStateType() == FinalStateType.DELIVERED }
        val otherHistories =  this.stateHistories?.filter { it.finalState?.getStateType() == FinalStateType.OTHER }
        registerHistory?.let { stateHistories.add(it) }
        otherHistories?.let { stateHistories.addAll(it) }
        preparationHistory?.let { stateHistories.add(it) }
        // AVAILABLE is kept for pick-up, and for shipping only when there is no PREPARING entry.
        // With a null delivery or any other code it is left out.
        if (delivery?.code == DeliveryCode.PICK_UP || (delivery?.code == DeliveryCode.SHIPPING && preparationHistory == null)) {
            availableHistory?.let { stateHistories.add(it) }
        }
        progressDeliveryHistory?.let { stateHistories.add(it) }
        deliveredHistory?.let { stateHistories.add(it) }
        return stateHistories
    }

    override fun describeContents() = 0

    /**
     * The write order here is the read order in createFromParcel. Both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // List encoding is a null marker, then the size, then each element written through its own
        // writeToParcel.
        if (allowedActions == null) {
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(allowedActions.size)
            allowedActions.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (delivery == null) {
            writeInt(0)
        }else{
            writeInt(1)
            delivery.writeToParcel(dest, flags)
        }
        // Strings carry no marker because Parcel.writeString accepts null and readString returns
        // it.
        writeString(frontOffice)
        // A marker is needed here because a plain writeInt has no way to encode a null Int.
        if (nbProducts == null) {
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(nbProducts)
        }
        if (products == null) {
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(products.size)
            products.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        writeString(publicState)
        writeString(reference)
        writeString(sellerId)
        if (simplifiedState == null) {
            writeInt(0)
        }else{
            writeInt(1)
            simplifiedState.writeToParcel(dest, flags)
        }
        if (stateHistories == null) {
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(stateHistories.size)
            stateHistories.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // All four Amount fields use the same marker-then-value layout, in the order itemAmount,
        // loyaltyEarnedAmount, voucherAmount, totalAmount.
        if (itemAmount == null) {
            writeInt(0)
        }else{
            writeInt(1)
            itemAmount.writeToParcel(dest, flags)
        }
        if (loyaltyEarnedAmount == null) {
            writeInt(0)
        }else{
            writeInt(1)
            loyaltyEarnedAmount.writeToParcel(dest, flags)
        }
        if (voucherAmount == null) {
            writeInt(0)
        }else{
            writeInt(1)
            voucherAmount.writeToParcel(dest, flags)
        }
        if (totalAmount == null) {
            writeInt(0)
        }else{
            writeInt(1)
            totalAmount.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubOrder> = object : Parcelable.Creator<SubOrder> {
            override fun createFromParcel(source: Parcel): SubOrder {
                var allowedActions: ArrayList<SubOrderAllowedAction>? = null

                val allowedActionsNull = source.readInt()
                // Any non-zero marker counts as present, although writeToParcel only ever writes
                // 1.
                if(allowedActionsNull != 0){
                    val allowedActionsSize = source.readInt()
                    // The list capacity comes from the size written just before the elements.
                    allowedActions = ArrayList(allowedActionsSize)
                    for(i in 0 until allowedActionsSize){
                        allowedActions.add(SubOrderAllowedAction.CREATOR.createFromParcel(source))
                    }
                }

                val delivery: Delivery? = if (source.readInt() == 0) {
                    null
                } else {
                    Delivery.CREATOR.createFromParcel(source)
                }
                val frontOffice: String? = source.readString()
                // Reads the marker first and then, only when it is non-zero, the int value,
                // matching the write side.
                val nbProducts: Int? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }

                var products: ArrayList<Product>? = null

                val productsNull = source.readInt()
                if(productsNull != 0){
                    val productsSize = source.readInt()
                    products = ArrayList(productsSize)
                    for(i in 0 until productsSize){
                        products.add(Product.CREATOR.createFromParcel(source))
                    }
                }

                val publicState: String? = source.readString()
                val reference: String? = source.readString()
                val sellerId: String? = source.readString()
                // OrderState is rebuilt through its own CREATOR, so its parcel layout must match
                // its writeToParcel.
                val simplifiedState = if (source.readInt() == 0) {
                    null
                } else {
                    OrderState.CREATOR.createFromParcel(source)
                }

                var stateHistories: ArrayList<StateHistory>? = null

                val stateHistoriesNull = source.readInt()
                if(stateHistoriesNull != 0){
                    val stateHistoriesSize = source.readInt()
                    stateHistories = ArrayList(stateHistoriesSize)
                    for(i in 0 until stateHistoriesSize){
                        stateHistories.add(StateHistory.CREATOR.createFromParcel(source))
                    }
                }

                val itemAmount = if (source.readInt() == 0) {
                    null
                } else {
                    // Amount's creator is obtained through kotlinx.parcelize's parcelableCreator,
                    // which needs Amount to be Parcelable.
                    parcelableCreator<Amount>().createFromParcel(source)
                }
                val loyaltyEarnedAmount = if (source.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<Amount>().createFromParcel(source)
                }
                val voucherAmount = if (source.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<Amount>().createFromParcel(source)
                }
                val totalAmount = if (source.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<Amount>().createFromParcel(source)
                }

                // Arguments follow the constructor order. The filled lists are ArrayLists, passed
                // as List.
                return SubOrder(allowedActions, delivery, frontOffice, nbProducts, products, publicState, reference, sellerId, simplifiedState, stateHistories, itemAmount, loyaltyEarnedAmount, voucherAmount, totalAmount)
            }

            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<SubOrder?> = arrayOfNulls(size)
        }


    }
}
