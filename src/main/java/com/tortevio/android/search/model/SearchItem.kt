/*
 * Turns a search result item into a flat Parcel stream and back, so the item can pass through
 * Android's Parcelable mechanism. writeToParcel writes every property in one fixed order, and the
 * CREATOR's createFromParcel reads them back in exactly that order. Because of this, the two
 * methods must change together: adding, removing or reordering a field on one side shifts every
 * later read. Nullable nested objects and lists are preceded by an int marker (0 for null, 1 for
 * present), and lists add their size. Each element writes itself through its own writeToParcel and
 * is rebuilt by its type's CREATOR.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.android.search.model.offer.SearchOffer
import com.tortevio.android.search.model.panoplie.Emerchandizing
import com.tortevio.android.search.model.variant.Variant
import com.tortevio.android.search.model.variant.Variation

/**
 * Holds one search result; most properties are nullable so an item can be built from partial data,
 * while id is required and quantity defaults to 0. The properties variations, featureGroups,
 * images, offers and quantity are var, so they can be replaced after construction, and a parcel
 * carries whatever values they hold when writeToParcel runs.
 */
data class SearchItem(

    val id: String,
    val name: String?,
    val prettyName: String?,
    val description: String?,
    val shortDescription: String?,
    val commercialDescription: String?,
    val brand: Brand?,
    var variations: List<Variation>? = null,
    val variants: List<Variant>? = null,
    val brandLine: String?,
    val warrantyDuration: String?,
    val dimensions: List<Dimension>?,
    val eans: List<String>?,
    var featureGroups: List<FeatureGroup>?,
    val sellingStructure: SellingStructures?,
    val flags: List<String>?,
    val flaps: List<Flap>?,
    val icons: List<Icon>?,
    var images: List<Image>?,
    val lastModifiedAt: String?,
    val link: String?,
    val metadata: Metadata?,
    var offers: List<SearchOffer>?,
    val portions: String?,
    val rating: Rating?,
    val receiptLabel: String?,
    val references: List<Reference>?,
    val sku: String?,
    val stampQuantity: Int?,
    val multiDataContainer: MultiDataContainer?,
    var quantity: Int = 0,
    val components: List<Component>?,
    val emerchandizing: Emerchandizing?

) : BaseSearchItem() {

    /**
     * The flags parameter shadows the flags property: each nested writeToParcel call below passes
     * on this Int, while the property list must be reached through this.flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go through writeString, which accepts null, so no presence marker is written for
        // them; createFromParcel reads them with readString at the same positions.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(prettyName)
        parcel.writeString(description)
        parcel.writeString(shortDescription)
        parcel.writeString(commercialDescription)
        // Presence marker: 0 means null and nothing else follows for this field, 1 means the
        // brand's own fields follow immediately.
        if (brand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brand!!.writeToParcel(parcel, flags)
        }
        // Lists use a marker, then the size, then the elements; for example null writes just 0,
        // while a list of two variations writes 1, 2 and then both variations in list order. An
        // empty list writes 1, 0 and comes back as an empty list rather than null.
        if (variations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(variations!!.size)
            variations!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (variants == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(variants!!.size)
            variants!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(brandLine)
        parcel.writeString(warrantyDuration)
        if (dimensions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dimensions!!.size)
            dimensions!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // String lists rely on writeStringList, which records a null list itself, so
        // createStringArrayList restores null or the list without an extra marker from this code.
        parcel.writeStringList(eans)
        if (featureGroups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(featureGroups!!.size)
            featureGroups!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (sellingStructure == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sellingStructure!!.writeToParcel(parcel, flags)
        }
        // this.flags is the List<String>? property; the bare name here would be the Int parameter.
        parcel.writeStringList(this.flags)
        if (flaps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(flaps!!.size)
            flaps!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (icons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icons!!.size)
            icons!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images!!.size)
            images!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(lastModifiedAt)
        parcel.writeString(link)
        if (metadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metadata!!.writeToParcel(parcel, flags)
        }
        if (offers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offers!!.size)
            offers!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(portions)
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rating!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(receiptLabel)
        if (references == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(references!!.size)
            references!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(sku)
        // stampQuantity keeps null distinct from 0 by writing a marker before the value: null
        // writes 0, while 5 writes 1 then 5.
        if (stampQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stampQuantity!!)
        }
        if (multiDataContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            multiDataContainer!!.writeToParcel(parcel, flags)
        }
        // quantity is a non-null Int, so it is written without a marker.
        parcel.writeInt(quantity)
        if (components == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(components!!.size)
            components!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // emerchandizing is the last field written; createFromParcel must end with the same read
        // so that data following this item in a shared parcel lines up.
        if (emerchandizing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            emerchandizing!!.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchItem> = object : Parcelable.Creator<SearchItem> {
            // Each read below mirrors one write in writeToParcel, in the same order; a marker read
            // of 0 yields null and skips the field's payload, and any other value reads the
            // payload.
            override fun createFromParcel(parcel: Parcel): SearchItem {
                // id must be non-null in the parcel; a null string read here makes the !! throw a
                // NullPointerException.
                val id = parcel.readString()!!
                val name = parcel.readString()
                val prettyName = parcel.readString()
                val description = parcel.readString()
                val shortDescription = parcel.readString()
                val commercialDescription = parcel.readString()
                val brand = if (parcel.readInt() == 0) null else Brand.CREATOR.createFromParcel(parcel)
                // The list is filled by reading the size and then calling Variation.CREATOR once
                // per element; with size 0, repeat does nothing and the result is an empty list.
                val variations = if (parcel.readInt() == 0) null else ArrayList<Variation>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Variation.CREATOR.createFromParcel(parcel))
                    }
                }
                val variants = if (parcel.readInt() == 0) null else ArrayList<Variant>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Variant.CREATOR.createFromParcel(parcel))
                    }
                }
                val brandLine = parcel.readString()
                val warrantyDuration = parcel.readString()
                val dimensions = if (parcel.readInt() == 0) null else ArrayList<Dimension>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Dimension.CREATOR.createFromParcel(parcel))
                    }
                }
                // Counterpart of writeStringList(eans); returns null when a null list was written.
                val eans = parcel.createStringArrayList()
                val featureGroups = if (parcel.readInt() == 0) null else ArrayList<FeatureGroup>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(FeatureGroup.CREATOR.createFromParcel(parcel))
                    }
                }
                val sellingStructure = if (parcel.readInt() == 0) null else SellingStructures.CREATOR.createFromParcel(parcel)
                val flags = parcel.createStringArrayList()
                val flaps = if (parcel.readInt() == 0) null else ArrayList<Flap>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Flap.CREATOR.createFromParcel(parcel))
                    }
                }
                val icons = if (parcel.readInt() == 0) null else ArrayList<Icon>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Icon.CREATOR.createFromParcel(parcel))
                    }
                }
                val images = if (parcel.readInt() == 0) null else ArrayList<Image>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Image.CREATOR.createFromParcel(parcel))
                    }
                }
                val lastModifiedAt = parcel.readString()
                val link = parcel.readString()
                val metadata = if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel)
                val offers = if (parcel.readInt() == 0) null else ArrayList<SearchOffer>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(SearchOffer.CREATOR.createFromParcel(parcel))
                    }
                }
                val portions = parcel.readString()
                val rating = if (parcel.readInt() == 0) null else Rating.CREATOR.createFromParcel(parcel)
                val receiptLabel = parcel.readString()
                val references = if (parcel.readInt() == 0) null else ArrayList<Reference>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Reference.CREATOR.createFromParcel(parcel))
                    }
                }
                val sku = parcel.readString()
                // Reads the marker, then the value only when the marker is non-zero, so the Int?
                // comes back either null or with its number.
                val stampQuantity = if (parcel.readInt() == 0) null else parcel.readInt()
                val multiDataContainer = if (parcel.readInt() == 0) null else MultiDataContainer.CREATOR.createFromParcel(parcel)
                // No marker is read for quantity, matching the unconditional writeInt in
                // writeToParcel.
                val quantity = parcel.readInt()
                val components = if (parcel.readInt() == 0) null else ArrayList<Component>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Component.CREATOR.createFromParcel(parcel))
                    }
                }
                val emerchandizing = if (parcel.readInt() == 0) null else Emerchandizing.CREATOR.createFromParcel(parcel)

                // Named arguments pass each decoded value to the matching constructor parameter,
                // so the argument order here does not have to follow the parcel order.
                return SearchItem(
                    id = id,
                    name = name,
                    prettyName = prettyName,
                    description = description,
                    shortDescription = shortDescription,
                    commercialDescription = commercialDescription,
                    brand = brand,
                    variations = variations,
                    variants = variants,
                    brandLine = brandLine,
                    warrantyDuration = warrantyDuration,
                    dimensions = dimensions,
                    eans = eans,
                    featureGroups = featureGroups,
                    sellingStructure = sellingStructure,
                    flags = flags,
                    flaps = flaps,
                    icons = icons,
                    images = images,
                    lastModifiedAt = lastModifiedAt,
                    link = link,
                    metadata = metadata,
                    offers = offers,
                    portions = portions,
                    rating = rating,
                    receiptLabel = receiptLabel,
                    references = references,
                    sku = sku,
                    stampQuantity = stampQuantity,
                    multiDataContainer = multiDataContainer,
                    quantity = quantity,
                    components = components,
                    emerchandizing = emerchandizing
                )
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires for arrays of SearchItem.
            override fun newArray(size: Int): Array<SearchItem?> = arrayOfNulls(size)

        }
    }
}
