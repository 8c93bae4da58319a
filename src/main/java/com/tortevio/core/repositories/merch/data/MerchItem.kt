/*
 * MerchItem is a parcelable record of areas plus language, status, type and uuid strings, with
 * helpers that pull content out of its areas. The areas list is written as a presence flag, its
 * size and its elements, followed by the four strings, and the Parcel constructor reads them in
 * that order. The helpers find an area by query key, collect MerchButterfly items across all
 * areas, or flatten the products of the first area's items.
 */
package com.tortevio.core.repositories.merch.data

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.repositories.content.data.MerchandisingQueryComponent

data class MerchItem(
    val areas: List<Area>?,
    val language: String?,
    val status: String?,
    val type: String?,
    val uuid: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<Area>().apply {
            for (i in 0 until parcel.readInt()) {
                this.add(Area.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (areas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(areas.size)
            areas.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(language)
        parcel.writeString(status)
        parcel.writeString(type)
        parcel.writeString(uuid)
    }

    fun getAreaByQueryComponent(queryComponent: MerchandisingQueryComponent): Area? {
        // An area matches when its query equals pageId and spaceId joined by a hyphen, so pageId
        // home with spaceId 2 matches home-2. The first match is returned, or null if none
        // matches.
        return areas?.firstOrNull { it.query == "${queryComponent.pageId}-${queryComponent.spaceId}" }
    }

    // Each area adds its butterflies to the result, in area order.
    fun getButterflies(): List<MerchButterfly> {
        var butterflies = emptyList<MerchButterfly>()
        areas?.forEach { area ->
            butterflies += area.items?.filterIsInstance<MerchButterfly>() ?: emptyList()
        }
        return butterflies
    }

    fun getProducts(): MutableList<Product> {
        return mutableListOf<Product>().apply {
            // Only the first area is read, and item types outside the four branches are skipped. A
            // missing area or item list gives an empty result.
            areas?.firstOrNull()?.items?.forEach { item ->
                when (item) {
                    is ShowCaseItem -> {
                        item.products?.let {
                            this.addAll(it)
                        }
                    }
                    is T2SItem -> {
                        // Campaign products take precedence over the item's own products.
                        if (!item.campaigns.isNullOrEmpty()) {
                            // Campaign product lists are concatenated in campaign order, and
                            // mapNotNull drops campaigns with null products. The item's own
                            // products are not used even when every campaign lacks products.
                            item.campaigns?.mapNotNull { it.products }?.flatten()?.let {
                                this.addAll(it)
                            }
                        } else if (!item.products.isNullOrEmpty()) {
                            item.products?.let {
                                this.addAll(it)
                            }
                        }
                    }
                    is MerchButterfly -> {
                        item.products?.let { this.addAll(it) }
                    }
                    is SponsorItem -> {
                        // A sponsor item becomes one Product built from its metadata, reference
                        // and type.
                        this.add(Product(item.metadata, item.reference, item.type))
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchItem> {
            override fun createFromParcel(parcel: Parcel): MerchItem {
                return MerchItem(parcel)
            }

            override fun newArray(size: Int): Array<MerchItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
