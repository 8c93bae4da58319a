/*
 * A merchandising response made of areas plus a type string. From it the class derives the
 * butterflies of all areas, a display type taken from the first item of the first area, per-area
 * products, and area lookups by page and space ids. It is parcelled as a presence flag, a count
 * and the areas, followed by the type.
 */
package com.tortevio.product.detail.model.merch

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.android.content.model.MerchandisingQueryComponent
import com.tortevio.android.content.model.dto.MerchandisingQueryComponentDTO

open class MerchItem(open val areas: List<Area>?, open val type: String?) : Parcelable {
    // Butterflies of every area, in area order
    val butterflies: List<MerchButterfly>
        get() {
            // Each area adds its butterflies; an area with null items adds none.
            var butterflies = emptyList<MerchButterfly>()

            areas?.forEach { area ->
                butterflies += area.items?.filterIsInstance<MerchButterfly>().orEmpty()
            }

            return butterflies
        }

    /**
     * Only the first item of the first area decides the result; null or empty areas or items give
     * SPONSOR.
     */
    val format: MerchandisingType
        get() {
            return when (areas?.firstOrNull()?.items?.firstOrNull()) {
                is T2SItem -> MerchandisingType.RECOMMENDATION
                is MerchButterfly -> MerchandisingType.BUTTERFLY
                is ShowCaseItem -> MerchandisingType.SHOWCASE
                else -> MerchandisingType.SPONSOR
            }
        }

    /**
     * An index that is out of range or negative falls back to the first area. For example,
     * getProducts(5) with two areas returns the products of area 0, and null areas give an empty
     * list.
     */
    fun getProducts(index: Int = 0): List<Product> {
        return (areas?.getOrNull(index) ?: areas?.firstOrNull())?.products.orEmpty()
    }

    /**
     * This needs an exact match, so pageId "home" with spaceId "top" matches only the query
     * "home-top".
     */
    fun getAreaByQueryComponent(queryComponent: MerchandisingQueryComponent): Area? {
        return areas?.firstOrNull {
            it.query == "${queryComponent.pageId}-${queryComponent.spaceId}"
        }
    }

    /**
     * This overload is looser: a query matches if it contains either "pageId-spaceId" or the
     * spaceId alone, and the first matching area is returned.
     */
    fun getAreaByQueryComponent(queryComponent: MerchandisingQueryComponentDTO): Area? {
        return areas?.firstOrNull { it.query?.contains("${queryComponent.pageId}-${queryComponent.spaceId}") == true || it.query?.contains(queryComponent.spaceId) == true}
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A local copy is needed because an open property cannot be smart-cast after the null
        // check.
        val areas = this.areas
        if (areas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(areas.size)
            areas.forEach { parcel.writeParcelable(it, flags) }
        }

        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchItem> {
        /**
         * The reads run in order: the flag, then the count, then the areas, then the type,
         * matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): MerchItem {
            return MerchItem(
                areas = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<Area>(count).apply {
                        repeat(count) {
                            add(parcel.readParcelable(MerchItem::class.java.classLoader)!!)
                        }
                    }
                },
                type = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MerchItem?> {
            return arrayOfNulls(size)
        }
    }
}
