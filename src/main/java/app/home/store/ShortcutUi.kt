package app.home.store

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import designsystem.AppDrawables
import app.res.CarouselColors
import app.res.HomeStrings
import theme.PriceColorRes

/**
 * Représente un shortcut affiché sur la HomePage.
 * @property drawable Le resource id de l'icône à afficher
 * @property iconTint Le resource id de la couleur avec laquelle teinter l'icône à afficher
 * @property title Le resource id du titre à afficher
 * @property onClick Le code à exécuter lorsqu'on clique sur le shortcut
 */
sealed class ShortcutUi(
    @param:DrawableRes val drawable: Int,
    @param:ColorRes val iconTint: Int,
    @param:StringRes val title: Int,
    open val onClick: () -> Unit
) {

    /**
     * Icon, tint and title are fixed per subclass, so equality compares only onClick: two
     * instances with different lambdas are unequal.
     */
    data class MyProducts(override val onClick: () -> Unit) : ShortcutUi(
        drawable = AppDrawables.my_products,
        iconTint = PriceColorRes.shortcut_tint,
        title = HomeStrings.my_products_title,
        onClick = onClick
    )

    data class MyPurchases(override val onClick: () -> Unit) : ShortcutUi(
        drawable = AppDrawables.my_purchases,
        iconTint = PriceColorRes.shortcut_tint,
        title = HomeStrings.my_purchases_title,
        onClick = onClick
    )

    data class MyWishlist(override val onClick: () -> Unit) : ShortcutUi(
        drawable = AppDrawables.my_wishlist,
        iconTint = PriceColorRes.shortcut_tint,
        title = HomeStrings.my_wishlist_title,
        onClick = onClick
    )

    /**
     * This icon id is taken from CarouselColors, and its tint differs from the other shortcuts.
     */
    data class DefiBeltalix(override val onClick: () -> Unit) : ShortcutUi(
        drawable = CarouselColors.defi_beltalix,
        iconTint = PriceColorRes.defi_beltalix_tint,
        title = HomeStrings.defi_beltalix_title,
        onClick = onClick
    )
}
