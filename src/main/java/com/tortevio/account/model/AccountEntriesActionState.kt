package com.tortevio.account.model

/**
 * The click handlers of the account entries; the webview entries get the url of their result.
 */
data class AccountEntriesActionState(
    val myPreferencesCenter: () -> Unit,
    val messageCenterClicked: () -> Unit,
    val myPurchasesInStoreClicked: () -> Unit,
    val myPurchasesOnlineClicked: () -> Unit,
    val myVoucherClicked: () -> Unit,
    val myPaymentCardsClicked: () -> Unit,
    val identityAtLandmarkClicked: () -> Unit,
    val rateAppClicked: () -> Unit,
    val shareAppOnClicked: () -> Unit,
    val myProfileClicked: (String) -> Unit,
    val myAddressesClicked: (String) -> Unit,
    val myCommunitiesClicked: (String) -> Unit,
    val myPreferencesClicked: (String) -> Unit,
    val sourdlineClicked: (String) -> Unit,
    val seeFaqClicked: (String) -> Unit,
    val shareDataClicked: (String) -> Unit,
    val customerServiceClicked: (String) -> Unit,
)
