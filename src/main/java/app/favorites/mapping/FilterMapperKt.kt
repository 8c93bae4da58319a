/*
 * Converts filter-related search responses into the app's own models. It covers active filters,
 * header entries and suggestions, which become search sources, and shortcut filters. Each function
 * is an independent one-to-one mapping with no shared state and no required call order.
 */
package app.favorites.mapping

import app.plp.hilt.ActiveFilter
import app.plp.hilt.FilterShortcut
import com.tortevio.online.plp.SearchSource
import fr.tortevio.mobileapps.plp.shared.common.AppFilterHeader
import fr.tortevio.mobileapps.plp.shared.common.AppPlpActiveFilter
import fr.tortevio.mobileapps.plp.shared.common.AppShortcutFilter
import fr.tortevio.mobileapps.plp.shared.common.AppSuggestion

/**
 * Keeps the input order and size, duplicates included; the filter's parentId becomes the kind and
 * its name the label.
 */
fun List<AppPlpActiveFilter>.mapActiveFilters(): List<ActiveFilter> =
    map { filter ->
        ActiveFilter(
            id = filter.id,
            kind = filter.parentId,
            label = filter.name,
        )
    }

/**
 * Objet : SearchSource
 * Description : 필터 헤더 응답을 검색 소스로 변환한다.
 * Output : 변환된 SearchSource를 반환
 */
fun AppFilterHeader.toHeaderItem(): SearchSource {
    // The when has no else branch, so every header subtype must be listed here. A category carries
    // its shop context as shopId, while a filter category maps to a hub source without one.
    return when (this) {
        is AppFilterHeader.FilterCategory -> SearchSource.HubSource(
            id = id,
            label = name,
            type = catalogType,
        )
        is AppFilterHeader.Category -> SearchSource.ShopSource(
            id = id,
            label = name,
            shopId = shopContext,
            type = catalogType,
        )
        is AppFilterHeader.Keyword -> SearchSource.KeywordSource(keyword = keyword)
    }
}

/**
 * Objet : SearchSource
 * Description : 추천어 응답을 키워드 검색 소스로 변환한다.
 * Output : 변환된 SearchSource를 반환
 */
fun AppSuggestion.toSuggestionItem(): SearchSource = SearchSource.KeywordSource(keyword = value)

/**
 * Objet : FilterShortcut
 * Description : 바로가기 필터 응답을 같은 필터를 담은 FilterShortcut 모델로 변환한다.
 * Output : 변환된 FilterShortcut을 반환
 */
fun AppShortcutFilter.toShortcutItem(): FilterShortcut {
    // Each shortcut is wrapped whole in the matching FilterShortcut subtype, so callers still
    // reach the original response fields. As with headers, the when lists every subtype with no
    // else branch.
    return when (this) {
        is AppShortcutFilter.Bio -> FilterShortcut.BioShortcut(this)
        is AppShortcutFilter.Discount -> FilterShortcut.DiscountShortcut(this)
        is AppShortcutFilter.RedLabel -> FilterShortcut.RedLabelShortcut(this)
        is AppShortcutFilter.Shipping -> FilterShortcut.ShippingShortcut(this)
        is AppShortcutFilter.PickUp -> FilterShortcut.PickUpShortcut(this)
        is AppShortcutFilter.Plane -> FilterShortcut.PlaneShortcut(this)
        is AppShortcutFilter.Responsability -> FilterShortcut.ResponsabilityShortcut(this)
        is AppShortcutFilter.Beltalix -> FilterShortcut.BeltalixShortcut(this)
        is AppShortcutFilter.New -> FilterShortcut.NewShortcut(this)
        is AppShortcutFilter.GlutenFree -> FilterShortcut.GlutenFreeShortcut(this)
        is AppShortcutFilter.Economic -> FilterShortcut.EconomicShortcut(this)
        is AppShortcutFilter.Default -> FilterShortcut.DefaultShortcut(this)
        is AppShortcutFilter.CloseToExpiryDate -> FilterShortcut.CloseToExpiryDateShortcut(this)
    }
}
