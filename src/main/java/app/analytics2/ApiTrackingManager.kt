/*
 * Turns page views and events into URL-encoded query strings and posts them through TrackingApi.
 * Each call builds a DimensionsBuilder from the caller's lambda, and AnalyticsDimensionsAdapter
 * turns it into a Bundle keyed by the wire names in dimensionKeyMap. That Bundle is merged with
 * the fixed hit fields and the adapter's extra parameters, recorded with LastEventManager, then
 * encoded and sent on an IO coroutine. Consent reported by ConsentRepository is kept in a flag,
 * which decides at encoding time whether the cd15 entry goes out.
 */
package app.analytics2

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.os.Bundle
import app.consent.onetrust.ConsentRepository
import app.tracking.TrackingApi
import com.tortevio.android.analytics.model.AnalyticsDimensionsAdapter
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import java.net.URLEncoder
import app.lastevent.LastEventManager
import tracker.AnalyticsTracker

class ApiTrackingManager(
    private val analyticsDimensionsAdapter: AnalyticsDimensionsAdapter,
    private val apiTrackingService: TrackingApi,
    consentRepository: ConsentRepository,
    private val lastEventManager: LastEventManager
) : AnalyticsTracker {

    companion object {
        /**
         * Maps each DimensionsBuilder key to the parameter name sent on the wire.
         * DimensionsBuilder.toBundle throws MissingResourceException when a map it gets lacks any
         * of DimensionKeys.requiredKeys, so dropping a required key here can break that call.
         * encodeParams also relies on key_rcw_id mapping to "cd15".
         */
        private val dimensionKeyMap = mapOf(
            DimensionsBuilder.DimensionKeys.key_journey_id to "cd1",
            DimensionsBuilder.DimensionKeys.key_consent_Id to "cd2",
            DimensionsBuilder.DimensionKeys.key_store_id to "cd3",
            DimensionsBuilder.DimensionKeys.key_active_contexts_types to "cd4",
            DimensionsBuilder.DimensionKeys.key_grocery_context_seller_id to "cd5",
            DimensionsBuilder.DimensionKeys.key_grocery_context_channels to "cd6",
            DimensionsBuilder.DimensionKeys.key_authenticated to "cd7",
            DimensionsBuilder.DimensionKeys.key_auth_client_id to "cd8",
            DimensionsBuilder.DimensionKeys.key_environment to "cd10",
            DimensionsBuilder.DimensionKeys.key_platform to "cd11",
            DimensionsBuilder.DimensionKeys.key_grocery_context_store_reference to "cd12",
            DimensionsBuilder.DimensionKeys.key_page_type to "cd13",
            DimensionsBuilder.DimensionKeys.key_page_sub_type to "cd14",
            DimensionsBuilder.DimensionKeys.key_rcw_id to "cd15",
            DimensionsBuilder.DimensionKeys.key_query_params to "cd16",
            DimensionsBuilder.DimensionKeys.key_time_stamp to "cd18",
            DimensionsBuilder.DimensionKeys.key_products_count to "cd25",
            DimensionsBuilder.DimensionKeys.key_previous_action to "cd26",
            DimensionsBuilder.DimensionKeys.key_product_list to "cd27",
            DimensionsBuilder.DimensionKeys.key_session_id to "cd30",
            DimensionsBuilder.DimensionKeys.key_session_creation_date to "cd31",
            DimensionsBuilder.DimensionKeys.key_active_cookies_categories to "cd32",
            DimensionsBuilder.DimensionKeys.key_tc_string to "cd33",
            DimensionsBuilder.DimensionKeys.key_ab_test to "cd37",
            DimensionsBuilder.DimensionKeys.key_version to "cd40",
            DimensionsBuilder.DimensionKeys.key_operatingSystem to "cd41",
            DimensionsBuilder.DimensionKeys.key_format to "cd42",
            DimensionsBuilder.DimensionKeys.key_user_agent to "ua",
            DimensionsBuilder.DimensionKeys.key_visit_id to "cd43",
            DimensionsBuilder.DimensionKeys.key_visit_creation_date to "cd44",
            DimensionsBuilder.DimensionKeys.key_display_type to "cd45",
            DimensionsBuilder.DimensionKeys.key_operating_system_version to "cd46",
            DimensionsBuilder.DimensionKeys.cartId to "cd35"
        )
    }

    /**
     * Stays false until analyticsConsent first reports true, so cd15 is left out of every
     * request sent before then.
     */
    private var consentGiven = false
    /**
     * SupervisorJob keeps one failed send from cancelling the others. No dispatcher is set here,
     * so each launch names Dispatchers.IO itself.
     */
    private val scope = CoroutineScope(
        SupervisorJob()
    )
    /**
     * Both values are read once at construction and reused for every hit, so later changes inside
     * the adapter are not seen.
     */
    private val userAgent = analyticsDimensionsAdapter.getUserAgent()
    private val additionalParameters = analyticsDimensionsAdapter.getAdditionalParameter()

    init {
        // Copies every reported value, so a later false removes cd15 again from requests encoded
        // after it.
        consentRepository.analyticsConsent.observeForever {
            consentGiven = it
        }
    }

    /**
     * Filters the keys, then joins the rest as key=value pairs separated by &, URL-encoding each
     * value's toString() as UTF-8. Null entries are dropped, so for example {t=event, ec=null,
     * cd15=x} gives "t=event" without consent and adds "cd15=x" with it. Pair order follows keySet
     * iteration.
     */
    private fun Bundle.encodeParams(): String {
        return keySet()
            // The rcw id dimension (cd15) is only sent once consent is given
            .filter { key ->
                consentGiven || "cd15" != key
            }
            .filter { get(it) != null }
            .joinToString(separator = "&") { key ->
                "$key=${URLEncoder.encode(get(key).toString(), "UTF-8")}"
            }
    }

    /**
     * A null lambda yields a builder holding only its defaults.
     */
    private fun createDimensions(dimensions: (DimensionsBuilder.() -> Unit)?): DimensionsBuilder {
        return DimensionsBuilder().apply {
            dimensions?.invoke(this)
        }
    }

    override fun trackPage(
        pageType: String,
        pageSubType: String,
        screenNameBuilder: String,
        dimensions: (DimensionsBuilder.() -> Unit)?
    ) {
        val dimensionBundle = analyticsDimensionsAdapter.getDimensionBundle(
            dimensionKeyMap,
            pageType,
            pageSubType,
            createDimensions(dimensions),
            userAgent
        )

        // putAll overwrites matching keys, so this order sets precedence: dimension entries beat
        // additional parameters, which in turn beat the cd and t fields put first.
        val bundle = Bundle().apply {
            putString("cd", screenNameBuilder)
            putString("t", "pageview")
            putAll(additionalParameters)
            putAll(dimensionBundle)
        }
        // Recorded synchronously before the send starts, so the record exists even when the
        // request later fails.
        lastEventManager.record(
            "TRACK PAGE",
            bundle
        )

        // encodeParams runs inside the coroutine, so consentGiven is read when the request is
        // built, not when trackPage was called. runCatching discards any failure, so a lost
        // request is neither retried nor reported.
        scope.launch(Dispatchers.IO) {
            runCatching {
                apiTrackingService.sendTracking(bundle.encodeParams().toRequestBody("text/plain".toMediaType()))
            }
        }
    }

    override fun trackEvent(
        pageType: String,
        pageSubType: String,
        category: String?,
        action: String?,
        label: String?,
        value: String?,
        dimensions: (DimensionsBuilder.() -> Unit)?
    ) {
        val dimensionBundle = analyticsDimensionsAdapter.getDimensionBundle(
            dimensionKeyMap,
            pageType,
            pageSubType,
            createDimensions(dimensions),
            userAgent
        )

        // A null category, action, label or value is stored as a null entry and later dropped by
        // encodeParams, so it never reaches the request.
        val bundle = Bundle().apply {
            putString("t", "event")
            putString("ec", category)
            putString("ea", action)
            putString("el", label)
            putString("ev", value)
            putAll(additionalParameters)
            putAll(dimensionBundle)
        }

        lastEventManager.record(
            "EVENT",
            bundle
        )

        scope.launch(Dispatchers.IO) {
            runCatching {
                apiTrackingService.sendTracking(bundle.encodeParams().toRequestBody("text/plain".toMediaType()))
            }
        }
    }
}
