/*
 * Every entry icon points to the same drawable, ic_account_entry. Changing that resource changes
 * all entries at once, and giving one entry its own icon means changing its field here.
 */
package res

import com.tortevio.R

/**
 * The icons of the account entries and the titles of their first three sections.
 */
object FeatureStates {
    /**
     * This and the sixteen icon fields after it hold the same int, so their values cannot tell
     * entries apart.
     */
    @JvmField val myPreferencesCenter = R.drawable.ic_account_entry
    @JvmField val messageCenter = R.drawable.ic_account_entry
    @JvmField val myPurchasesInStore = R.drawable.ic_account_entry
    @JvmField val myPurchasesOnline = R.drawable.ic_account_entry
    @JvmField val myVoucher = R.drawable.ic_account_entry
    @JvmField val myPaymentCards = R.drawable.ic_account_entry
    @JvmField val identityAtLandmark = R.drawable.ic_account_entry
    @JvmField val rateApp = R.drawable.ic_account_entry
    @JvmField val shareApp = R.drawable.ic_account_entry
    @JvmField val myProfile = R.drawable.ic_account_entry
    @JvmField val myAddresses = R.drawable.ic_account_entry
    @JvmField val myCommunities = R.drawable.ic_account_entry
    @JvmField val myPreferences = R.drawable.ic_account_entry
    @JvmField val sourdline = R.drawable.ic_account_entry
    @JvmField val faq = R.drawable.ic_account_entry
    @JvmField val shareData = R.drawable.ic_account_entry
    @JvmField val customerService = R.drawable.ic_account_entry
    /**
     * The three section headers are string ids, not drawables, even though they sit in the same
     * object as the icons.
     */
    @JvmField val firstSectionHeader = R.string.account_section_first
    @JvmField val secondSectionHeader = R.string.account_section_second
    @JvmField val thirdSectionHeader = R.string.account_section_third
}
