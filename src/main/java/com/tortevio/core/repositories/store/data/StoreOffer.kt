package com.tortevio.core.repositories.store.data

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.environment.model.ProdEnvironment

/**
 * @property id getting the offer id for each store offer
 * @property title getting the operation title for each store offer
 * @property description getting the operation description for each store offer
 * @property cgv getting the operation cgv for each store offer
 * @property price getting the operation price for each store offer
 * @property priceCrossed getting the operation price crossed for each store offer
 * @property moneyboxAmount getting the operation moneybox for each store offer
 * @property moneyboxPercent getting the operation percent for each store offer
 * @property unit getting the operation unit for each store offer
 * @property categoriesWithDescription getting the operation categories for each store offer
 * @property categories getting the operation categories for each store offer
 * @property originAndWarranty getting the operation origin and warranty for each store offer
 */
data class StoreOffer(
    val id: Int?,
    val title: String?,
    val description: String?,
    val cgv: String?,
    val price: String?,
    val priceCrossed: String?,
    val moneyboxAmount: String?,
    val moneyboxPercent: String?,
    val unit: String?,
    var categoriesWithDescription: List<Category>?,
    val categories: List<Int>?,
    val originAndWarranty: String?
) : Parcelable {

    /**
     * Builds the offer image path from config.imageUrl, operationId, id and a square size. For
     * example, dimension 600 and id 12 give
     * "<imageUrl>Images/Operation/<operationId>/Offer/12/600x600". No separator is added after
     * imageUrl.
     */
    fun getImageUrl(operationId: String, dimension: Int? = 600): String {
        val environment = ProdEnvironment()
        val config = environment.urls
        val fullDimension = String.format(DIMENSION, dimension, dimension)


        return String.format(
            PATH_IMAGE, config.baseImage, operationId, id, fullDimension
        )
    }
    companion object {
        /**
         * The digits in DIMENSION and PATH_IMAGE are minimum widths, not argument indexes, so
         * arguments fill the placeholders strictly in call order.
         */
        const val DIMENSION = "%1sx%2s"
        const val PATH_IMAGE = "%1sImages/Operation/%2s/Offer/%3s/%4s"
        @JvmField
        val CREATOR: Parcelable.Creator<StoreOffer> = object : Parcelable.Creator<StoreOffer> {
            override fun createFromParcel(source: Parcel): StoreOffer {
                // Fields are read in the same order as writeToParcel writes them
                val id = if (source.readInt() == 0) null else source.readInt()
                val title = source.readString()
                val description = source.readString()
                val cgv = source.readString()
                val price = source.readString()
                val priceCrossed = source.readString()
                val moneyboxAmount = source.readString()
                val moneyboxPercent = source.readString()
                val unit = source.readString()
                val categoriesWithDescription = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val list = ArrayList<Category>(size)
                    for (index in 0 until size) {
                        list.add(Category.CREATOR.createFromParcel(source))
                    }
                    list
                }
                val categories = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val list = ArrayList<Int>(size)
                    for (index in 0 until size) {
                        list.add(source.readInt())
                    }
                    list
                }
                val originAndWarranty = source.readString()
                return StoreOffer(
                    id, title, description, cgv, price, priceCrossed, moneyboxAmount, moneyboxPercent, unit,
                    categoriesWithDescription, categories, originAndWarranty
                )
            }

            override fun newArray(size: Int): Array<StoreOffer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nullable id is written as a 0/1 presence flag, followed by the value only when
        // present. createFromParcel reads the flag first.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(cgv)
        dest.writeString(price)
        dest.writeString(priceCrossed)
        dest.writeString(moneyboxAmount)
        dest.writeString(moneyboxPercent)
        dest.writeString(unit)
        // The layout is a presence flag, the size, then each Category in its own parcel format.
        // The flag keeps null distinct from an empty list.
        if (categoriesWithDescription == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categoriesWithDescription!!.size)
            for (element in categoriesWithDescription!!) {
                element.writeToParcel(dest, flags)
            }
        }
        // This uses the same flag-then-size layout as above, with each element written as a plain
        // int.
        if (categories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categories.size)
            for (element in categories) {
                dest.writeInt(element)
            }
        }
        // This must stay last, because createFromParcel reads originAndWarranty after both lists.
        dest.writeString(originAndWarranty)

    }

}
