/*
 * Maps each kind of product-list filter shortcut to the icon drawn with it, with each subtype
 * fixing its own drawable resource id. Consumers get a typed shortcut they can match on with an
 * exhaustive when, then read filter and drawableRes from the shared base. Since every subtype is a
 * data class whose only constructor property is filter, equality and hashCode depend on the filter
 * and the subtype only. For example, Bio(f) equals Bio(f) but not Shipping(f).
 */
package app.plp.hilt

import app.res.CarouselColors
import fr.tortevio.mobileapps.plp.shared.common.AppShortcutFilter
import designsystem.AppDrawables

sealed class FilterShortcut(
    open val filter: AppShortcutFilter,
    val drawableRes: Int?,
) {
    data class Beltalix(override val filter: AppShortcutFilter) :
        FilterShortcut(filter, AppDrawables.ic_beltalix)

    /**
     * The only subtype that passes a null drawable, so callers must handle a missing icon.
     */
    data class Default(override val filter: AppShortcutFilter) :
        FilterShortcut(filter, drawableRes = null)

    data class PickUp(override val filter: AppShortcutFilter) :
        FilterShortcut(filter, AppDrawables.ic_drive_black)

    data class New(override val filter: AppShortcutFilter) :
        FilterShortcut(filter, designsystem.AppDrawables.ic_new)

    data class RedLabel(override val filter: AppShortcutFilter) :
        FilterShortcut(filter, AppDrawables.ic_red_label)

    data class Plane(override val filter: AppShortcutFilter) :
        FilterShortcut(filter, AppDrawables.ic_plane_red)

    data class Discount(override val filter: AppShortcutFilter) :
        FilterShortcut(filter, AppDrawables.ic_discount)

    data class Economic(override val filter: AppShortcutFilter) :
        FilterShortcut(filter, AppDrawables.ic_economic)

    data class CloseToExpiryDate(override val filter: AppShortcutFilter) :
        FilterShortcut(filter, CarouselColors.ic_close_to_expiry_date)

    data class Bio(override val filter: AppShortcutFilter) :
        FilterShortcut(filter, AppDrawables.ic_bio)

    data class Shipping(override val filter: AppShortcutFilter) :
        FilterShortcut(filter, AppDrawables.ic_shipping)

    data class Responsability(override val filter: AppShortcutFilter) :
        FilterShortcut(filter, designsystem.AppDrawables.ic_responsability)

    data class GlutenFree(override val filter: AppShortcutFilter) :
        FilterShortcut(filter, AppDrawables.ic_gluten_free)
}
