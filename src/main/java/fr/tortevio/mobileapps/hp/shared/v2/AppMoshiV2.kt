/*
 * Builds the Moshi polymorphic adapter factories that let JSON be read into, and written from, the
 * sealed CMS, category, merch, booked-slot, store and opening-hour types. Each factory maps one
 * base type to its subtypes through a label field, "type" or "typename". When reading, the label's
 * value picks the concrete class, and when writing, the label is added back to the JSON. The
 * object keeps the factories as private vals and exposes them together through adapters, which a
 * Moshi builder consumes.
 */
package fr.tortevio.mobileapps.hp.shared.v2

import fr.tortevio.mobileapps.hp.shared.common.ExceptionalHour
import fr.tortevio.mobileapps.hp.shared.common.store.BookedSlot
import fr.tortevio.mobileapps.hp.shared.common.store.Close
import fr.tortevio.mobileapps.hp.shared.common.store.Drive
import fr.tortevio.mobileapps.hp.shared.common.store.LAD
import fr.tortevio.mobileapps.hp.shared.common.store.LADExpress
import fr.tortevio.mobileapps.hp.shared.common.store.LADPartner
import fr.tortevio.mobileapps.hp.shared.common.store.Open
import fr.tortevio.mobileapps.hp.shared.common.store.RegularHour
import fr.tortevio.mobileapps.hp.shared.common.store.StoreSealed

import com.squareup.moshi.JsonAdapter

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Holds no mutable state. The factories are built when the object initialises, and Moshi's
 * withSubtype rejects a repeated label at that moment, so a duplicate label fails on first use of
 * AppMoshiV2.
 */
object AppMoshiV2 {

    /**
     * Labels come from upper-casing the nested class names, so the JSON carries "type": "CLOSE" or
     * "type": "OPEN". Renaming either class changes the accepted label. No default is set, so
     * Moshi fails on any other label or a missing one.
     */
    private val exceptionalHourPoly = PolymorphicJsonAdapterFactory.of(ExceptionalHour::class.java, "type")
        .withSubtype(
            ExceptionalHour.Close::class.java,
            ExceptionalHour.Close::class.simpleName!!.uppercase()
        )
        .withSubtype(
            ExceptionalHour.Open::class.java,
            ExceptionalHour.Open::class.simpleName!!.uppercase()
        )

    /**
     * Uses the same "CLOSE" and "OPEN" labels as exceptionalHourPoly without clashing, because
     * each factory only answers for its own base type. Here the subtypes are the top-level store
     * Close and Open classes.
     */
    private val regularHourPoly = PolymorphicJsonAdapterFactory.of(RegularHour::class.java, "type")
        .withSubtype(
            Close::class.java,
            Close::class.simpleName!!.uppercase()
        )
        .withSubtype(
            Open::class.java,
            Open::class.simpleName!!.uppercase()
        )

    /**
     * The key here is "typename", and labels keep the simple name's case, e.g. "FooterComponent".
     * BreadCrumbComponent and ButterflyComponent are labelled by their TYPE ("BreadCrumbBannerComponent",
     * "ProductListButterflyComponent"), which differs from their names.
     */
    private val baseCmsComponentPoly = PolymorphicJsonAdapterFactory.of(AppHpCmsComponentV2::class.java, "typename")
        .withSubtype(
            AppHpCmsComponentV2.ApplicationBannerComponent::class.java,
            AppHpCmsComponentV2.ApplicationBannerComponent::class.simpleName!!
        )
        .withSubtype(
            AppHpCmsComponentV2.BreadCrumbComponent::class.java,
            AppHpCmsComponentV2.BreadCrumbComponent.TYPE
        )
        .withSubtype(
            AppHpCmsComponentV2.ProductListBannerEmerchComponent::class.java,
            AppHpCmsComponentV2.ProductListBannerEmerchComponent::class.simpleName!!
        )
        .withSubtype(
            AppHpCmsComponentV2.BombProductComponent.ButterflyComponent::class.java,
            AppHpCmsComponentV2.BombProductComponent.ButterflyComponent.TYPE
        )
        .withSubtype(
            AppHpCmsComponentV2.BombProductComponent.NotificationProductComponent::class.java,
            AppHpCmsComponentV2.BombProductComponent.NotificationProductComponent::class.simpleName!!
        )
        .withSubtype(
            AppHpCmsComponentV2.NotificationDynamicComponent::class.java,
            AppHpCmsComponentV2.NotificationDynamicComponent::class.simpleName!!
        )
        .withSubtype(
            AppHpCmsComponentV2.FooterComponent::class.java,
            AppHpCmsComponentV2.FooterComponent::class.simpleName!!
        )
        .withSubtype(
            AppHpCmsComponentV2.MerchandisingComponent::class.java,
            AppHpCmsComponentV2.MerchandisingComponent::class.simpleName!!
        )
        .withSubtype(
            AppHpCmsComponentV2.ProductListMerchandisingComponent::class.java,
            AppHpCmsComponentV2.ProductListMerchandisingComponent::class.simpleName!!
        )

    /**
     * These labels mirror PLSSerializer's, except that PLSSerializer also maps "SubCategory" to
     * AppHpItem. This Moshi adapter has no such label, so JSON with "SubCategory" is rejected
     * here.
     */
    private val appHpCategoryStateUiPoly = PolymorphicJsonAdapterFactory.of(AppHpCategoryV2::class.java, "type")
        .withSubtype(
            AppHpCategoryBaseProduct::class.java,
            "PLP"
        )
        .withSubtype(
            AppHpItem::class.java,
            "Item"
        )
        .withSubtype(
            AppHpCategoryItem::class.java,
            "Category"
        )
        .withSubtype(
            AppHpSeeAll::class.java,
            "SeeAll"
        )
        .withSubtype(
            AppHpSeeAllSelector::class.java,
            "SeeAllSelector"
        )
        .withSubtype(
            AppHpItemSelector::class.java,
            "SubCategorySelector"
        )

    /**
     * Labels are each class's TYPE, such as "MOBILE-APP-BANNER", as AppHpMerchComponentV2Serializer reads.
     */
    private val appMerchComponentPoly = PolymorphicJsonAdapterFactory.of(AppHpMerchComponentV2::class.java, "type")
        .withSubtype(
            AppHpMerchComponentV2.ComponentMobileBanner::class.java,
            AppHpMerchComponentV2.ComponentMobileBanner.TYPE
        )
        .withSubtype(
            AppHpMerchComponentV2.ComponentTabletBanner::class.java,
            AppHpMerchComponentV2.ComponentTabletBanner.TYPE
        )

    /**
     * Labels are the simple names unchanged, e.g. "ExpressPartner". Moshi matches labels exactly,
     * so "Express" and "ExpressPartner" stay distinct even though one is a prefix of the other.
     */
    private val bookedSlotPoly = PolymorphicJsonAdapterFactory.of(BookedSlot::class.java, "type")
        .withSubtype(BookedSlot.Valid::class.java, BookedSlot.Valid::class.simpleName!!)
        .withSubtype(BookedSlot.ExpressPartner::class.java, BookedSlot.ExpressPartner::class.simpleName!!)
        .withSubtype(BookedSlot.Express::class.java, BookedSlot.Express::class.simpleName!!)
        .withSubtype(BookedSlot.Invalid::class.java, BookedSlot.Invalid::class.simpleName!!)

    /**
     * Labels are fixed strings, so renaming the Drive or LAD classes leaves the JSON format
     * unchanged.
     */
    private val storeSealedPoly = PolymorphicJsonAdapterFactory.of(StoreSealed::class.java, "type")
        .withSubtype(Drive::class.java, "DRIVE")
        .withSubtype(LAD::class.java, "LAD")
        .withSubtype(LADExpress::class.java, "LAD_EXPRESS")
        .withSubtype(LADPartner::class.java, "LAD_PARTNER")

    /**
     * Built once, on first read. Callers add these to a Moshi.Builder, and their order does not
     * matter because each factory only creates an adapter for its exact base type.
     */
    val adapters: List<JsonAdapter.Factory> by lazy {
        listOf(
            exceptionalHourPoly,
            regularHourPoly,
            baseCmsComponentPoly,
            appHpCategoryStateUiPoly,
            appMerchComponentPoly,
            bookedSlotPoly,
            storeSealedPoly
        )
    }
}
