/*
 * Holds a coupon with its optional threshold, amount, label, target items and images, and moves it
 * through an Android Parcel by hand. Each nullable non-string value is written behind an int
 * presence flag, so writeToParcel and CREATOR.createFromParcel must keep the same field order and
 * flag rules. Images are nested through Image's own parcel methods, and getUrl builds an address
 * from the first image.
 */
package com.tortevio.core.repositories.coupon.data

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.data.Amount
import com.tortevio.environment.model.ProdEnvironment
import kotlinx.parcelize.parcelableCreator

data class Coupon constructor(
        val id: String?,
        val threshold: Int?,
        val amount: Amount?,
        val upstreamId: String?,
        val upStreamSystem: String?,
        val label: String?,
        val targetItems: List<String>?,
        val images: List<Image>?
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            // A null threshold writes only 0, while a threshold of 5 writes 1 then 5. The reader
            // checks the flag before reading a value.
            if (threshold == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(threshold)
            }
            if (amount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Amount writes its own fields at this position. The reader must hand this same
                // position to Amount's creator so that the strings after it still line up.
                amount.writeToParcel(dest, flags)
            }
            writeString(upstreamId)
            writeString(upStreamSystem)
            writeString(label)
            writeStringList(targetItems)

            // Images are written as a flag, a count, then each image in order. For example, two
            // images write 1, 2, and then both images' fields.
            if (images == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(images.size)
                for (image in images) {
                    image.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Joins the base URL, COUPON_PATH and the first image uri as they are, or returns an empty
     * string when there is no first image uri.
     */
    fun getUrl(): String {
        val uri = this.images?.firstOrNull()?.uri ?: return ""
        return ProdEnvironment().urls.base + COUPON_PATH + uri
    }

    companion object {
        const val COUPON_PATH = "coupons/v0"

        @JvmField
        val CREATOR: Parcelable.Creator<Coupon> = object : Parcelable.Creator<Coupon> {
            override fun createFromParcel(parcel: Parcel): Coupon {
                // Each argument reads the Parcel in the order writeToParcel wrote it. The
                // conditional arguments consume the flag first and only then the value.
                return Coupon(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcelableCreator<Amount>().createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        if (parcel.readInt() == 0) null else {
                            val images = mutableListOf<Image>()
                            // A count of zero yields an empty list, whereas a 0 flag earlier
                            // yields null.
                            val count = parcel.readInt()
                            for (i in 0 until count) {
                                images.add(Image.CREATOR.createFromParcel(parcel))
                            }
                            images
                        }
                )
            }

            override fun newArray(size: Int): Array<Coupon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
