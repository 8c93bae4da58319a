// Stand-in for the OneTrust consent SDK (not served here): answers no consent given unless set, shows and sends nothing.
package com.onetrust.otpublishers.headless.Public

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import org.json.JSONObject

class OTPublishersHeadlessSDK(context: Context) {
    private val consents = mutableMapOf<String, Int>()
    private val eventListeners = mutableListOf<OTEventListener>()

    val otConsentJSForWebView: String?
        get() = null

    /** No consent data can be downloaded here, so start answers a failure on the main thread. */
    fun startSDK(storageLocation: String, domainIdentifier: String, languageCode: String, params: OTSdkParams?, callback: OTCallback) {
        Handler(Looper.getMainLooper()).post { callback.onFailure(OTResponse("OneTrust is not served here", null)) }
    }

    /** 1 given, 0 not given (the answer until set). */
    fun getConsentStatusForGroupId(groupId: String): Int = consents[groupId] ?: 0

    fun updatePurposeConsent(groupId: String, consent: Boolean) {
        consents[groupId] = if (consent) 1 else 0
    }

    fun getVendorDetails(vendorListMode: String, vendorId: String): JSONObject? = null

    fun setupUI(activity: FragmentActivity, uiType: Int, configuration: OTConfiguration?) {}

    fun showPreferenceCenterUI(activity: FragmentActivity, configuration: OTConfiguration?) {}

    fun addEventListener(listener: OTEventListener) {
        eventListeners.add(listener)
    }
}

interface OTCallback {
    fun onSuccess(response: OTResponse)
    fun onFailure(response: OTResponse)
}

interface OTEventListener {
    fun allSDKViewsDismissed(value: String)
    fun onShowBanner(reason: OTUIDisplayReason)
    fun onHideBanner()
    fun onBannerClickedAcceptAll()
    fun onBannerClickedRejectAll()
    fun onShowPreferenceCenter(reason: OTUIDisplayReason)
    fun onHidePreferenceCenter()
    fun onPreferenceCenterAcceptAll()
    fun onPreferenceCenterRejectAll()
    fun onPreferenceCenterConfirmChoices()
    fun onPreferenceCenterPurposeConsentChanged(groupId: String, status: Int)
    fun onPreferenceCenterPurposeLegitimateInterestChanged(groupId: String, status: Int)
    fun onShowVendorList()
    fun onHideVendorList()
    fun onVendorConfirmChoices()
    fun onVendorListVendorConsentChanged(vendorId: String, status: Int)
    fun onVendorListVendorLegitimateInterestChanged(vendorId: String, status: Int)
}
