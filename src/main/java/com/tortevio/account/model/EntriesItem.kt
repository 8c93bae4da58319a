/*
 * Turns groups of account deeplink results into a flat list of rows for the account screen.
 * toEntriesItemList walks each group, adds a header from getEntryHeader, maps each result through
 * toEntryItem, and drops the results that map to null. Each kept entry then gets its Top, Center
 * or Bottom position recomputed by indexToEntriesItemType over the kept entries only. This marks
 * the first and last visible rows of a group even when hidden results sit at its ends. Click
 * actions are lambdas over AccountEntriesActionState, while AccountEntriesParam decides
 * visibility, the badge count and the mandatory flag.
 */
package com.tortevio.account.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.tortevio.mobileapps.account.shared.v0.AppAccountDeeplinkResult
import fr.tortevio.mobileapps.account.shared.v0.AppDeeplinkType
import fr.tortevio.mobileapps.account.shared.v0.WebEntryKey
import res.FeatureStates
import res.ProductDescriptionMapper

fun List<List<AppAccountDeeplinkResult>>.toEntriesItemList(
  actionState: AccountEntriesActionState,
  param: AccountEntriesParam,
): List<EntriesItem> {
  // Rows are appended in group order: one header, then that group's kept entries.
  val listToFill = mutableListOf<EntriesItem>()

  // The list that mapIndexed returns is not used; only its index and the appends to listToFill
  // matter. Every group adds a header row, even a group whose results all map to null.
  mapIndexed { headerIndex, group ->
    listToFill += getEntryHeader(headerIndex)

    // Positions come from the index among the visible entries of the group.
    val entries = group.mapIndexedNotNull { index, result ->
      result.toEntryItem(index, group.size, actionState, param)
    }
    // Example: a group of three whose first result is INVALID keeps two entries, which toEntryItem
    // marked Center and Bottom from raw indices 1 and 2; the copy here turns them into Top and
    // Bottom.
    entries.forEachIndexed { index, entry ->
      listToFill += entry.copy(types = indexToEntriesItemType(index, entries.size))
    }
  }

  return listToFill
}

fun AppAccountDeeplinkResult.toEntryItem(
  index: Int,
  totalSize: Int,
  actionState: AccountEntriesActionState,
  param: AccountEntriesParam,
): EntriesItem.Entry? {
  // This position uses the raw index and the full group size, so it only lasts until
  // toEntriesItemList overwrites it.
  val itemType = indexToEntriesItemType(index, totalSize)

  // A null result means the row is not shown.
  return when (type) {
    AppDeeplinkType.INVALID,
    AppDeeplinkType.ORDER_ONLINE_DETAIL,
    -> null

    // Each action reads its callback from actionState when the row is clicked, not when the row is
    // built.
    AppDeeplinkType.NOTIFY_CENTER ->
      EntriesItem.Entry(
        types = itemType,
        icon = FeatureStates.myPreferencesCenter,
        label = ProductDescriptionMapper.myPreferencesCenter,
        action = { actionState.myPreferencesCenter.invoke() },
      )

    AppDeeplinkType.NOTIFY_MESSAGES ->
      EntriesItem.Entry(
        types = itemType,
        icon = FeatureStates.messageCenter,
        label = ProductDescriptionMapper.messageCenter,
        action = { actionState.messageCenterClicked.invoke() },
      )

    AppDeeplinkType.ORDER_STORE_LIST ->
      EntriesItem.Entry(
        types = itemType,
        icon = FeatureStates.myPurchasesInStore,
        label = ProductDescriptionMapper.myPurchasesInStore,
        action = { actionState.myPurchasesInStoreClicked.invoke() },
      )

    AppDeeplinkType.ORDER_ONLINE_LIST ->
      EntriesItem.Entry(
        types = itemType,
        icon = FeatureStates.myPurchasesOnline,
        label = ProductDescriptionMapper.myPurchasesOnline,
        action = { actionState.myPurchasesOnlineClicked.invoke() },
      )

    // Only this entry carries a badge count, taken from param.numberOfVoucher.
    AppDeeplinkType.VOUCHER ->
      EntriesItem.Entry(
        types = itemType,
        icon = FeatureStates.myVoucher,
        label = ProductDescriptionMapper.myVoucher,
        action = { actionState.myVoucherClicked.invoke() },
        indicatorEntry = param.numberOfVoucher,
      )

    AppDeeplinkType.BANK_CARD ->
      EntriesItem.Entry(
        types = itemType,
        icon = FeatureStates.myPaymentCards,
        label = ProductDescriptionMapper.myPaymentCards,
        action = { actionState.myPaymentCardsClicked.invoke() },
      )

    AppDeeplinkType.IDENTIFY_AT_LANDMARK ->
      EntriesItem.Entry(
        types = itemType,
        icon = FeatureStates.identityAtLandmark,
        label = ProductDescriptionMapper.identityAtLandmark,
        action = { actionState.identityAtLandmarkClicked.invoke() },
      )

    AppDeeplinkType.RATE_APP ->
      EntriesItem.Entry(
        types = itemType,
        icon = FeatureStates.rateApp,
        label = ProductDescriptionMapper.rateApp,
        action = { actionState.rateAppClicked.invoke() },
      )

    AppDeeplinkType.APPSTORE ->
      EntriesItem.Entry(
        types = itemType,
        icon = FeatureStates.shareApp,
        label = ProductDescriptionMapper.shareApp,
        action = { actionState.shareAppOnClicked.invoke() },
      )

    AppDeeplinkType.WEBVIEW -> {
      // If the result is not a Webview, webviewItem is null, its subType is null, and the else
      // branch hides the row.
      val webviewItem = this as? AppAccountDeeplinkResult.Webview
      when (webviewItem?.subType) {
        // Hidden when isMyProfileVisible is false; when shown, it is flagged mandatory while
        // param.isProfileIncomplete is true.
        WebEntryKey.MY_PROFIL ->
          if (param.isMyProfileVisible) {
            EntriesItem.Entry(
              types = itemType,
              icon = FeatureStates.myProfile,
              label = ProductDescriptionMapper.myProfile,
              action = { actionState.myProfileClicked.invoke(webviewItem.url) },
              isMandatory = param.isProfileIncomplete,
            )
          } else {
            null
          }

        // Webview entries pass the result's url to their click callback.
        WebEntryKey.MY_COORDINATES ->
          EntriesItem.Entry(
            types = itemType,
            icon = FeatureStates.myAddresses,
            label = ProductDescriptionMapper.myAddresses,
            action = { actionState.myAddressesClicked.invoke(webviewItem.url) },
          )

        // Shown only when isMyCommunitiesVisible is true.
        WebEntryKey.COMMUNITIES ->
          if (param.isMyCommunitiesVisible) {
            EntriesItem.Entry(
              types = itemType,
              icon = FeatureStates.myCommunities,
              label = ProductDescriptionMapper.myCommunities,
              action = { actionState.myCommunitiesClicked.invoke(webviewItem.url) },
            )
          } else {
            null
          }

        WebEntryKey.MY_SUBSCRIPTIONS ->
          EntriesItem.Entry(
            types = itemType,
            icon = FeatureStates.myPreferences,
            label = ProductDescriptionMapper.myPreferences,
            action = { actionState.myPreferencesClicked.invoke(webviewItem.url) },
          )

        WebEntryKey.SOURDLINE ->
          EntriesItem.Entry(
            types = itemType,
            icon = FeatureStates.sourdline,
            label = ProductDescriptionMapper.sourdline,
            action = { actionState.sourdlineClicked.invoke(webviewItem.url) },
          )

        WebEntryKey.FAQ ->
          EntriesItem.Entry(
            types = itemType,
            icon = FeatureStates.faq,
            label = ProductDescriptionMapper.faq,
            action = { actionState.seeFaqClicked.invoke(webviewItem.url) },
          )

        WebEntryKey.DATA_SHARE ->
          EntriesItem.Entry(
            types = itemType,
            icon = FeatureStates.shareData,
            label = ProductDescriptionMapper.shareData,
            action = { actionState.shareDataClicked.invoke(webviewItem.url) },
          )

        WebEntryKey.CUSTOMER_SERVICE ->
          EntriesItem.Entry(
            types = itemType,
            icon = FeatureStates.customerService,
            label = ProductDescriptionMapper.customerService,
            action = { actionState.customerServiceClicked.invoke(webviewItem.url) },
          )

        else -> null
      }
    }
  }
}

/**
 * Index 0 is checked first, so a group with one entry gets Top, not Bottom; two entries get Top
 * then Bottom, and four get Top, Center, Center, Bottom. A totalSize of 0 makes the Bottom case
 * -1, which no index reaches.
 */
fun indexToEntriesItemType(index: Int, totalSize: Int) =
  when (index) {
    0 -> EntriesItemType.Top
    (totalSize - 1) -> EntriesItemType.Bottom
    else -> EntriesItemType.Center
  }

// Only the first three groups get a titled header.
fun getEntryHeader(index: Int) =
  when (index) {
    // Index 3 and higher still get a header, with a null title.
    0 -> EntriesItem.Header(FeatureStates.firstSectionHeader)
    1 -> EntriesItem.Header(FeatureStates.secondSectionHeader)
    2 -> EntriesItem.Header(FeatureStates.thirdSectionHeader)
    else -> EntriesItem.Header(null)
  }

/**
 * A row of the account list: a section header, or an entry with its position in its group.
 */
sealed class EntriesItem {
  /**
   * A null title gives a header row with no text.
   */
  data class Header(@StringRes val title: Int?) : EntriesItem()

  /**
   * Entry is a data class holding a lambda, so copy keeps the same action, and equality compares
   * that lambda by reference.
   */
  data class Entry(
    val types: EntriesItemType,
    @DrawableRes val icon: Int,
    @StringRes val label: Int,
    val action: () -> Unit,
    val indicatorEntry: Int? = null,
    val isMandatory: Boolean = false,
  ) : EntriesItem()
}
