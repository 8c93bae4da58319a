/*
 * Lists the known component kinds, each paired with the string in componentValue, which code can
 * compare against a component's typename to choose a kind.
 */
package com.tortevio.android.content.model

enum class ApplicationCmsComponentTypename(val componentValue: String) {

    TEXT_COMPONENT("TextComponent"),
    APPLICATION_VIDEO_BANNER_COMPONENT("ApplicationVideoBannerComponent"),
    CATEGORY_LIST_COMPONENT("CategoryListComponent"),
    CATEGORY_ENTRY_COMPONENT("CategoryEntryComponent"),
    CLASSIC_BANNER("ApplicationBannerComponent"),
    BREAD_BANNER("BreadCrumbBannerComponent"),
    EMERCH_BANNER("ProductListBannerEmerchComponent"),
    /**
     * SHOWCASE_BANNER and SHOWCASE_MERCHANDISING_COMPONENT carry the same string. A match on
     * componentValue alone cannot tell them apart, and which one it returns depends on how the
     * lookup is written.
     */
    SHOWCASE_BANNER("ShowcaseMerchandisingComponent"),
    PRODUCT_LIST_MERCHANDISING_COMPONENT("ProductListMerchandisingComponent"),
    MERCHANDISING_COMPONENT("MerchandisingComponent"),
    SHOWCASE_MERCHANDISING_COMPONENT("ShowcaseMerchandisingComponent"),
    APP_MERCHANDISING_COMPONENT("AppShowcaseMerchandisingComponent"),
    REPRESENTATION_BANNER("ApplicationBannerComponentRepresentation"),
    INSERT_BANNER("ApplicationInsertComponent"),
    IMPULSE_PURCHASSE_BUTTER_FLY("ProductListButterflyComponent"),
    NOTIFICATION_DYNAMIC_COMPONENT("NotificationDynamicComponent"),
    NOTIFICATION_PRODUCT_COMPONENT("NotificationProductComponent"),
    CUSTOMISATION_CATEGORY_COMPONENT("CustomisationCategoryComponent"),
    CAROUSEL_COMPONENT("CarouselProductsComponent")
}
