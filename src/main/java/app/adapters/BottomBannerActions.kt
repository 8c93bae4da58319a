/*
 * Bundles the four callbacks the bottom banner adapter calls for see-more clicks, banner clicks
 * and merch banner impressions.
 */
package app.adapters

import com.tortevio.online.home.state.BottomBannerUi

class BottomBannerActions(
  val onClickSeeMore: () -> Unit,
  val onClickDealBanner: ((BottomBannerUi.ApplicationBannerComponent) -> Unit),
  val onClickMerchBanner: ((BottomBannerUi.MerchComponent) -> Unit),
  val onImpMerchBanner: ((BottomBannerUi.MerchComponent) -> Unit)
)
