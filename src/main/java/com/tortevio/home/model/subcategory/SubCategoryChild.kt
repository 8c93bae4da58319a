/*
 * Models the entries under a subcategory as four Parcelable variants: items, which may nest
 * further children; selectors; see-all links; and see-all selectors. Each variant has its own
 * CREATOR, which reads fields in the same order that variant's writeToParcel writes them. Nested
 * children are written with writeParcelable, which stores each child's class name ahead of its
 * fields, so readParcelable can rebuild the right variant.
 */
package com.tortevio.home.model.subcategory

import android.os.Parcel
import android.os.Parcelable

/**
 * The shared properties are nullable because both selector variants pass null for id, context and
 * backgroundColor, and SeeAll passes null for selector.
 */
sealed class SubCategoryChild(
    open val id: String?,
    open val context: String?,
    open val backgroundColor: String?,
    open val selector: String?
) : Parcelable {

    data class Item(
        override val id: String,
        override val context: String?,
        override val backgroundColor: String?,
        override val selector: String?,
        val name: String,
        val alcoholWarning: Boolean,
        val isNew: Boolean,
        val imageUrl: String?,
        val link: String?,
        val children: List<SubCategoryChild>?,
        val catalogType: String?
    ) : SubCategoryChild(id, context, backgroundColor, selector) {


        companion object CREATOR : Parcelable.Creator<Item> {
            /**
             * readString()!! throws if id or name comes back null, and each boolean is true for
             * any non-zero int.
             */
            override fun createFromParcel(parcel: Parcel) = Item(
                id = parcel.readString()!!,
                context = parcel.readString(),
                backgroundColor = parcel.readString(),
                selector = parcel.readString(),
                name = parcel.readString()!!,
                alcoholWarning = parcel.readInt() != 0,
                isNew = parcel.readInt() != 0,
                imageUrl = parcel.readString(),
                link = parcel.readString(),
                children = if (parcel.readInt() != 0) List<SubCategoryChild>(
                    parcel.readInt()
                ) {
                    // Nested children are read with Item's class loader, after a presence flag and
                    // a count, matching the order writeToParcel uses.
                    parcel.readParcelable(Item::class.java.classLoader)!!
                } else null,
                catalogType = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Item>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(context)
            parcel.writeString(backgroundColor)
            parcel.writeString(selector)
            parcel.writeString(name)
            parcel.writeInt(if (alcoholWarning) 1 else 0)
            parcel.writeInt(if (isNew) 1 else 0)
            parcel.writeString(imageUrl)
            parcel.writeString(link)
            // A leading flag keeps a null list apart from an empty one. Null writes only 0, while
            // an empty list writes 1 and then a size of 0, and reads back as an empty list.
            if (children == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(children.size)
                children.forEach {
                    // Because each child's class name is stored with it, a list that mixes
                    // variants reads back with every entry as its own type.
                    parcel.writeParcelable(it, flags)
                }
            }

            parcel.writeString(catalogType)
        }
    }

    /**
     * Only selector, name and isNew are written, and the base id, context and backgroundColor stay
     * null, so a round trip still restores every field.
     */
    data class SubCategorySelector(
        override val selector: String?,
        val name: String,
        val isNew: Boolean
    ) : SubCategoryChild(
        null,
        null,
        null,
        selector
    ) {
        companion object CREATOR : Parcelable.Creator<SubCategorySelector> {
            override fun createFromParcel(
                parcel: Parcel
            ) = SubCategorySelector(
                selector = parcel.readString(),
                name = parcel.readString()!!,
                isNew = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<SubCategorySelector>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(selector)
            parcel.writeString(name)
            parcel.writeInt(if (isNew) 1 else 0)
        }
    }

    /**
     * Keeps id, context and backgroundColor but passes null as the selector, so only those three
     * strings are written.
     */
    data class SeeAll(
        override val id: String,
        override val context: String?,
        override val backgroundColor: String?
    ) : SubCategoryChild(id, context, backgroundColor, null) {

        companion object CREATOR : Parcelable.Creator<SeeAll> {
            override fun createFromParcel(parcel: Parcel) = SeeAll(
                id = parcel.readString()!!,
                context = parcel.readString(),
                backgroundColor = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<SeeAll>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(context)
            parcel.writeString(backgroundColor)
        }
    }

    /**
     * Holds only the selector, which is the single value written and read.
     */
    data class SeeAllSelector(
        override val selector: String?
    ) : SubCategoryChild(
        null,
        null,
        null,
        selector
    ) {
        companion object CREATOR : Parcelable.Creator<SeeAllSelector> {
            override fun createFromParcel(
                parcel: Parcel
            ) = SeeAllSelector(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<SeeAllSelector>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(selector)
        }
    }
}
