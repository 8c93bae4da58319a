/*
 * Carries a titled subcategory page, its child entries and its navigation banners between Android
 * components as a Parcelable. The Parcel constructor, reached through CREATOR, reads the fields in
 * exactly the order writeToParcel writes them: id, title, child count and children, then banner
 * count and banners.
 */
package com.tortevio.home.model.subcategory

import android.os.Parcel
import android.os.Parcelable

data class SubCategory(
    val id: String,
    val title: String,
    val categories: List<SubCategoryChild>,
    val navigationBannerComponents: List<NavigationBanner>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        title = parcel.readString()!!,
        categories = List<SubCategoryChild>(parcel.readInt()) {
            // Each child was stored with its class name first, so readParcelable can pick the
            // matching SubCategoryChild variant's CREATOR.
            parcel.readParcelable(SubCategory::class.java.classLoader)!!
        },
        navigationBannerComponents = List<NavigationBanner>(parcel.readInt()) {
            // Banners carry no class name, so each is read in place by its CREATOR.
            NavigationBanner.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(categories.size)
        categories.forEach {
            parcel.writeParcelable(it, flags)
        }

        parcel.writeInt(navigationBannerComponents.size)
        navigationBannerComponents.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubCategory> {
        override fun createFromParcel(parcel: Parcel) = SubCategory(parcel)

        override fun newArray(size: Int) = arrayOfNulls< SubCategory>(size)
    }


}
