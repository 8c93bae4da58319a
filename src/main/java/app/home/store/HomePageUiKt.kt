/*
 * Builds the home screen's HomePageUi from the home payload: the store is resolved with the
 * context and delivery hours, the short banner, categories, legal terms and bottom banners are
 * mapped, and the caller's shortcuts pass through unchanged.
 */
package app.home.store

import android.content.Context
import app.remoteconfig.RemoteConfig
import com.tortevio.core.remoteconfig.data.DeliveryHours
import com.tortevio.design.model.toShortBannerUi
import com.tortevio.online.home.state.toBottomBannerUi
import fr.tortevio.mobileapps.hp.shared.v3.AppHpV3

fun AppHpV3.toHomePageUi(
    context: Context?,
    deliveryHours: List<DeliveryHours>?,
    shortcuts: List<ShortcutUi>,
    configManager: RemoteConfig
): HomePageUi {
    val storeUi = store.toUi(
        context,
        deliveryHours
    )
    return HomePageUi(
        store = storeUi,
        shortcuts = shortcuts,
        shortBanner = shortBanner?.toShortBannerUi(),
        categories = categories.toCategoryUiList(),
        legalTerm = legalTerms.toLegalTermUis(),
        hasOrderInProgress = hasCurrentOrder,
        bottomBanners = banners.mapNotNull {
            // Unmappable banners are dropped before the cap. For example, five banners where two
            // map to null give three, and all three are kept.
            it.toBottomBannerUi()
        }.take(3)
    )
}
