package app.dashboard.inject

import com.tortevio.defiwaaoh.model.DashboardBeltalixChallengeUi

/**
 * Manage click on DashboardBeltalix
 *
 * @param onMoreInformationsClick click on more information
 * @param onAddChallengeButtonClick add challenge all
 * @param onSeeAllProductsClick see all products
 * @param onBeltalixFaqEntryClick see faq
 * @param onBeltalixHistoryEntryClick see history
 * @param onMaxChallengeBannerClose close max number of challenge if not vip
 * @param onShareSponsorshipClick sharing sponsorship code
 * @param reloadData reload data with swipe
 * @param onConfirmSponsorshipCodeDialog confirm sponsorship code and challenge id
 * @param onCloseInfoBannerChallengeNotStarted close banner challenge when not started
 * @param onClickRedirectBanner click on banner challenge if not VIP to redirect on VIP page
 */
data class DashboardBeltalixActionState(
    val onMoreInformationsClick: (String) -> Unit,
    val onAddChallengeButtonClick: () -> Unit,
    val onSeeAllProductsClick: () -> Unit,
    val onBeltalixFaqEntryClick: (String) -> Unit,
    val onBeltalixHistoryEntryClick: (String) -> Unit,
    val onMaxChallengeBannerClose: (DashboardBeltalixChallengeUi) -> Unit,
    val onShareSponsorshipClick: (String) -> Unit,
    val reloadData: () -> Unit,
    val onConfirmSponsorshipCodeDialog: (String, Int, String) -> Unit,
    val onCloseInfoBannerChallengeNotStarted: (DashboardBeltalixChallengeUi) -> Unit,
    val isFutureChallenge: Boolean,
    val onClickRedirectBanner: () -> Unit,
)
