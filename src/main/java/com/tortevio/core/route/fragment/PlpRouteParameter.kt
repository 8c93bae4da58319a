/*
 * Defines the routing arguments for a product listing screen as a closed set of four variants,
 * each able to travel inside an Android Parcel. Every variant writes its fields in a fixed order
 * in writeToParcel, and its CREATOR reads them back in exactly that order, so both sides of a
 * variant must change together. A nullable nested shop context is framed by an int flag, and a
 * filter list by a count prefix. The shared base exposes shop context and filters so callers can
 * read them without knowing the variant.
 */
package com.tortevio.core.route.fragment

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.route.activity.AppFilterUi

/**
 * Base properties are open so each variant can override them with its own constructor values;
 * ByShopInShop keeps the base values of a null context and an empty filter list.
 */
sealed class PlpRouteParameter(
    open val shopContext: ShopContextParameter?,
    open val filters: List<AppFilterUi> = emptyList()
) : Parcelable {

    /**
     * Keyword search variant; its parcel layout is keyword, context flag plus context, filter
     * count plus filters, then sortId.
     */
    data class ByKeyword(
        val keyword: String,
        override val shopContext: ShopContextParameter?,
        override val filters: List<AppFilterUi> = emptyList(),
        val sortId: String? = null
    ) :
        PlpRouteParameter(shopContext, filters), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(keyword)
            // Writes 0 for an absent context, or 1 followed by the nested context, so the reader
            // knows whether to parse one; this must stay in step with the takeIf check in
            // createFromParcel.
            shopContext.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            // The count prefix lets the reader size its list: two filters write 2 followed by both
            // filter payloads, while an empty list writes only 0.
            filters.let { list ->
                parcel.writeInt(list.size)
                list.forEach { ui ->
                    ui.writeToParcel(parcel, flags)
                }
            }
            // sortId may be null; writeString records the null so readString below returns null
            // again.
            parcel.writeString(sortId)
        }

        /**
         * Returning 0 declares that the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        companion object {
            /**
             * JvmField exposes CREATOR as a static Java field, which is where the Android
             * framework looks for it when unparceling.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<ByKeyword> {
                override fun createFromParcel(parcel: Parcel): ByKeyword {
                    // keyword is written from a non-null property, so the non-null assertion holds
                    // for parcels produced by writeToParcel above.
                    val keyword = parcel.readString()!!
                    // Any nonzero flag counts as present; a 0 yields null and consumes nothing
                    // further from the parcel.
                    val shopContext = parcel.readInt().takeIf { it != 0 }
                        ?.let { ShopContextParameter.CREATOR.createFromParcel(parcel) }
                    val size = parcel.readInt()
                    // Reads exactly size filters in written order; preallocating with size avoids
                    // growing the list.
                    val filters = ArrayList<AppFilterUi>(size).apply {
                        repeat(size) {
                            add(AppFilterUi.CREATOR.createFromParcel(parcel))
                        }
                    }
                    val sortId = parcel.readString()
                    return ByKeyword(keyword, shopContext, filters, sortId)
                }

                // The framework uses this to build typed arrays, whose slots start as null.
                override fun newArray(size: Int): Array<ByKeyword?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Category variant; its layout adds catalogType between the filters and sortId, and reading
     * must follow the same order.
     */
    data class ByCategory(
        val catId: String,
        override val shopContext: ShopContextParameter?,
        override val filters: List<AppFilterUi> = emptyList(),
        val catalogType: String? = null,
        val sortId: String? = null
    ) : PlpRouteParameter(shopContext), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(catId)
            shopContext.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            filters.let { list ->
                parcel.writeInt(list.size)
                list.forEach { ui ->
                    ui.writeToParcel(parcel, flags)
                }
            }
            // catalogType precedes sortId both here and in the reader; swapping only one side
            // would assign each value to the other field.
            parcel.writeString(catalogType)
            parcel.writeString(sortId)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ByCategory> {
                override fun createFromParcel(parcel: Parcel): ByCategory {
                    val catId = parcel.readString()!!
                    val shopContext = parcel.readInt().takeIf { it != 0 }
                        ?.let { ShopContextParameter.CREATOR.createFromParcel(parcel) }
                    val size = parcel.readInt()
                    val filters = ArrayList<AppFilterUi>(size).apply {
                        repeat(size) {
                            add(AppFilterUi.CREATOR.createFromParcel(parcel))
                        }
                    }
                    val catalogType = parcel.readString()
                    val sortId = parcel.readString()
                    return ByCategory(catId, shopContext, filters, catalogType, sortId)
                }

                override fun newArray(size: Int): Array<ByCategory?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Hub variant; it shares the category layout but has no trailing sortId.
     */
    data class ByHub(
        val catId: String,
        override val shopContext: ShopContextParameter?,
        override val filters: List<AppFilterUi> = emptyList(),
        val catalogType: String? = null
    ) : PlpRouteParameter(shopContext), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(catId)
            shopContext.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            filters.let { list ->
                parcel.writeInt(list.size)
                list.forEach { ui ->
                    ui.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(catalogType)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ByHub> {
                override fun createFromParcel(parcel: Parcel): ByHub {
                    val catId = parcel.readString()!!
                    val shopContext = parcel.readInt().takeIf { it != 0 }
                        ?.let { ShopContextParameter.CREATOR.createFromParcel(parcel) }
                    val size = parcel.readInt()
                    val filters = ArrayList<AppFilterUi>(size).apply {
                        repeat(size) {
                            add(AppFilterUi.CREATOR.createFromParcel(parcel))
                        }
                    }
                    val catalogType = parcel.readString()
                    return ByHub(catId, shopContext, filters, catalogType)
                }

                override fun newArray(size: Int): Array<ByHub?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Shop-in-shop variant; it parcels only its id, so no context flag or filter count is written
     * or read.
     */
    data class ByShopInShop(
        val shopId: String
    ) : PlpRouteParameter(null), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(shopId)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ByShopInShop> {
                override fun createFromParcel(parcel: Parcel): ByShopInShop {
                    return ByShopInShop(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ByShopInShop?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
