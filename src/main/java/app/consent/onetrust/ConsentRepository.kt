package app.consent.onetrust

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.tortevio.core.repositories.consent.data.ConsentToken

/**
 * The user's privacy consents: analytics and marketing choices, the consent token shared with web
 * views, and the consent screens.
 */
interface ConsentRepository {
    val analyticsConsent: LiveData<Boolean>
    val marketingConsent: LiveData<Boolean>

    fun getConsentToken(): ConsentToken?
    fun getConsentJavascript(): String?
    fun enableUaFeatures(vararg features: Int)
    fun getOrCreateConsentId(): String
    fun areNotificationsEnabled(): Boolean
    fun showPreferencePane(from: AppCompatActivity)
    fun hasConsentsForFeatures(vendorIds: List<String>): Boolean
    fun showConsentPageIfNecessary(from: AppCompatActivity)
}
