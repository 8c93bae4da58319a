/*
 * Turns bottom-banner interactions into navigation actions and tracking beacons. An application
 * banner's deeplink result is mapped to a BannerAction. A merch banner click wraps its redirect in
 * a deep-link action and sends its click beacon. Impressions and views of merch banners send their
 * own beacons through the session tracker. All actions leave through one stream that the screen
 * observes.
 */
package com.tortevio.online.banners

import android.util.Log
import com.tortevio.core.deeplink.DeeplinkResult
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.deeplink.repository.model.DeepLinkAction
import com.tortevio.online.home.state.BottomBannerUi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.session.SessionTracker
import app.util.logTag
import javax.inject.Inject

class BannersViewModel @Inject constructor(
    private val sessionRepository: SessionTracker
) : BaseViewModel() {
    /**
     * This is a hot subject. Observers get only the actions emitted after they subscribe, so a
     * click made before subscription is lost.
     */
    private val actionSubject = PublishSubject.create<BannerAction>()

    /**
     * The subject is exposed hidden, so outside code can observe actions but cannot push them.
     */
    val actionState: Observable<BannerAction> = actionSubject.hide()

    fun onBannerClicked(banner: BottomBannerUi) {
        when (banner) {
            is BottomBannerUi.ApplicationBannerComponent -> {
                Log.d(logTag(), "onBannerClicked $banner")

                // The when yields an action or null, and an unmapped result emits nothing. A Shop
                // result with no category id falls back to a fixed default id.
                when (val deeplink = banner.deeplink) {
                    is DeeplinkResult.WebView -> BannerAction.OpenWebview(
                        deeplink.url,
                        isExternal = false
                    )
                    is DeeplinkResult.PDP -> BannerAction.OpenPDP(deeplink.productReference)
                    is DeeplinkResult.Shop -> BannerAction.OpenPLPCategory(
                        deeplink.categoryId ?: "B2CD_MAIN_FOOD_SALES", deeplink.shopId, null, emptyList()
                    )
                    is DeeplinkResult.PLP.ByCategory -> BannerAction.OpenPLPCategory(deeplink.catId, null, null, emptyList())
                    is DeeplinkResult.PLP.ByKeyword -> BannerAction.OpenPLPKeywords(deeplink.keyword, null, null)
                    else -> null
                }?.let { actionSubject.onNext(it) }
            }
            is BottomBannerUi.MerchComponent -> {
                Log.d(logTag(), "onBannerClicked $banner")
                actionSubject.onNext(BannerAction.OpenDeeplink(DeepLinkAction.ResultAction(banner.redirect)))
                sessionRepository.sendTracking(banner.metadata?.clickBeacon)
            }
        }
    }

    fun onBannerImpression(banner: BottomBannerUi.MerchComponent) {
        Log.d(logTag(), "onBannerImpression $banner")
        sessionRepository.sendTracking(banner.metadata?.impBeacon)
    }

    fun onBannerViewed(banner: BottomBannerUi) {
        Log.d(logTag(), "onBannerViewed $banner")
        // Only merch banners send a view beacon; any other banner is just logged.
        when (banner) {
            is BottomBannerUi.MerchComponent -> {
                sessionRepository.sendTracking(banner.metadata?.viewBeacon)
            }
        }
    }
}
