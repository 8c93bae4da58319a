/*
 * Holds the string resource ids of the account screen's entry labels. @JvmField makes each one a
 * plain static field for Java callers, so no getter is generated.
 */
package res

import com.tortevio.R

/**
 * The labels of the account entries.
 */
object ProductDescriptionMapper {
    /**
     * myPreferencesCenter and myPreferences below point at different string resources, so swapping
     * them changes which label an entry shows.
     */
    @JvmField val myPreferencesCenter = R.string.account_entry_my_preferences_center
    @JvmField val messageCenter = R.string.account_entry_message_center
    @JvmField val myPurchasesInStore = R.string.account_entry_my_purchases_in_store
    @JvmField val myPurchasesOnline = R.string.account_entry_my_purchases_online
    @JvmField val myVoucher = R.string.account_entry_my_voucher
    @JvmField val myPaymentCards = R.string.account_entry_my_payment_cards
    @JvmField val identityAtLandmark = R.string.account_entry_identity_at_landmark
    @JvmField val rateApp = R.string.account_entry_rate_app
    /**
     * shareApp and shareData further down are separate resources and are not interchangeable.
     */
    @JvmField val shareApp = R.string.account_entry_share_app
    @JvmField val myProfile = R.string.account_entry_my_profile
    @JvmField val myAddresses = R.string.account_entry_my_addresses
    @JvmField val myCommunities = R.string.account_entry_my_communities
    @JvmField val myPreferences = R.string.account_entry_my_preferences
    @JvmField val sourdline = R.string.account_entry_sourdline
    @JvmField val faq = R.string.account_entry_faq
    @JvmField val shareData = R.string.account_entry_share_data
    @JvmField val customerService = R.string.account_entry_customer_service
}
