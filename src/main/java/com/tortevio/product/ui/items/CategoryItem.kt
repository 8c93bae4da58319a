/*
 * Holds one category entry for lists and filters, and serializes it by hand for Android's Parcel.
 * writeToParcel writes the fields in constructor order, with booleans as 0/1 ints and the optional
 * picto behind a presence marker. CategoryItemCreator reads them back by position in that same
 * order, and the companion CREATOR hands all work to it. Any added, removed or reordered field
 * must change both sides in the same way, or later reads shift onto the wrong values.
 */
package com.tortevio.product.ui.items

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.tortevio.filter.products.FilterStrings

internal data class CategoryItem(
    var id: String?,
    val parentId: String? = null,
    val title: String,
    val categoryId: String? = null,
    val childrenCount: Int = 0,
    val seeAll: Boolean = false,
    var selected: Boolean = false,
    val highlightedTitle: Boolean = false,
    val alcoholWarning: Boolean = false,
    val picto: CategoryPictoItem? = null,
    val context: String? = null,
    val url: String? = null,
    val isNew: Boolean = false,
    val displayType: String? = null,
    val hasSubCategories: Boolean = false
): Parcelable {

    fun getLabel(context: Context): String {
        // When seeAll is set, the localized see-all string replaces title, so the label never
        // depends on what title holds.
        return if (seeAll)  context.getString(FilterStrings.seeAllLabel) else title
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(parentId)
        writeString(title)
        writeString(categoryId)
        writeInt(childrenCount)
        writeInt(if (seeAll) 1 else 0)
        writeInt(if (selected) 1 else 0)
        writeInt(if (highlightedTitle) 1 else 0)
        writeInt(if (alcoholWarning) 1 else 0)
        // A marker of 0 means no picto follows. A marker of 1 means the picto's own fields come
        // next, so the reader knows whether to decode them.
        if (picto == null) writeInt(0) else {
            writeInt(1)
            picto.writeToParcel(parcel, flags)
        }
        writeString(context)
        writeString(url)
        writeInt(if (isNew) 1 else 0)
        writeString(displayType)
        writeInt(if (hasSubCategories) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    internal class CategoryItemCreator: Parcelable.Creator<CategoryItem> {
        override fun createFromParcel(parcel: Parcel): CategoryItem = with(parcel) {
            // Arguments map to constructor parameters by position, so each read must match the
            // write sequence. The !! on title relies on a parcel produced by writeToParcel, which
            // always writes the non-null title there.
            CategoryItem(
                readString(),
                readString(),
                readString()!!,
                readString(),
                readInt(),
                readInt() != 0,
                readInt() != 0,
                readInt() != 0,
                readInt() != 0,
                if (readInt() == 0) null else CategoryPictoItem.CREATOR.createFromParcel(this),
                readString(),
                readString(),
                readInt() != 0,
                readString(),
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CategoryItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android finds the creator through a field named CREATOR, so the companion carries that name
     * and delegates to a CategoryItemCreator instance.
     */
    internal companion object CREATOR: Parcelable.Creator<CategoryItem> by CategoryItemCreator()
}
