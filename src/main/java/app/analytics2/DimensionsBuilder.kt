/*
 * Collects optional analytics dimension values through chainable setters and flattens them into a
 * Bundle keyed by wire names the caller supplies. toBundle first checks that the key map covers
 * every entry of DimensionKeys.requiredKeys. It then writes each field under its mapped name, adds
 * derived and fixed values such as the auth client id, timestamp, platform and OS version, and
 * finally merges any extra dimensions. toBundle reads the fields without clearing them, so
 * repeated calls reflect the latest setters plus a fresh timestamp.
 */
package app.analytics2

import android.net.Uri
import android.os.Build
import android.os.Bundle
import java.util.MissingResourceException
import labeltext.LabelText

class DimensionsBuilder {
    private var version: String? = null
    private var userAgent: String? = null
    private var format: String? = null
    private var operatingSystem: String? = null
    private var abTest: String? = null
    /**
     * Held as Long? but written with putLong, where null becomes 0; visitCreationDate is handled
     * the same way.
     */
    private var sessionCreationDate: Long? = null
    private var sessionId: String? = null
    private var productList: String? = null
    private var previousAction: String? = null
    private var productsCount: Int? = null
    private var rcwId: String? = null
    private var groceryContextChannels: String? = null
    private var groceryContextSellerId: String? = null
    private var activeContextsTypes: String? = null
    private var groceryContextStoreReference: String? = null
    private var environment: String? = null
    /**
     * Defaults to false, so a builder that never calls setAuthenticated reports "0" and an auth
     * client id of "none".
     */
    private var authenticated: Boolean = false
    private var storeId: String? = null
    private var journeyId: String? = null
    private var consentId: String? = null
    private var pageType: String? = null
    private var pageSubType: String? = null
    private var queryParams: Uri? = null
    private var activeCookiesCategories: String? = null
    private var tcString: String? = null
    private var visitCreationDate: Long? = null
    private var visitId: String? = null
    /**
     * Stored by reference, so changes made to that Bundle after setExtraDimensions still show up
     * in toBundle.
     */
    private var extraDimensions: Bundle? = null
    private var cartId: String? = null
    private var displayType: String? = null

    /**
     * Strips one leading ? and turns each %20 into +. For example, a Uri printing "?q=red%20shoes"
     * gives "q=red+shoes". An empty string, or one left empty after stripping such as "?", gives
     * null.
     */
    private fun Uri.normalizeQuery() = toString()
        .let {
            when {
                it.isNotEmpty() -> it.removePrefix("?").replace("%20", "+") // remove first char if ? and replace all %20 by +
                else -> null
            }
        }
        .let {
            when (it) {
                "" -> null
                else -> it
            }
        }

    /**
     * Each constant is a lookup key into the map passed to toBundle, not a wire name; the map
     * decides what each dimension is called in the request.
     */
    object DimensionKeys {
        const val key_journey_id = "key_journey_id"
        const val key_consent_Id = "key_consent_Id"
        const val key_store_id = "key_store_id"
        const val key_active_contexts_types = "key_active_contexts_types"
        const val key_grocery_context_seller_id = "key_grocery_context_seller_id"
        const val key_grocery_context_channels = "key_grocery_context_channels"
        const val key_authenticated = "key_authenticated"
        const val key_auth_client_id = "key_auth_client_id"
        const val key_environment = "key_environment"
        const val key_grocery_context_store_reference = "key_grocery_context_store_reference"
        const val key_platform = "key_platform"
        const val key_page_type = "key_page_type"
        const val key_page_sub_type = "key_page_sub_type"
        const val key_rcw_id = "key_rcw_id"
        const val key_query_params = "key_query_params"
        const val key_time_stamp = "key_time_stamp"
        const val key_products_count = "key_products_count"
        const val key_previous_action = "key_previous_action"
        const val key_product_list = "key_product_list"
        const val key_session_id = "key_session_id"
        const val key_session_creation_date = "key_session_creation_date"
        const val key_active_cookies_categories = "key_active_cookies_categories"
        const val key_tc_string = "key_tc_string"
        const val key_ab_test = "key_ab_test"
        const val key_version = "key_version"
        const val key_operatingSystem = "key_operatingSystem"
        const val key_operating_system_version = "key_operating_system_version"
        const val key_format = "key_format"
        const val key_user_agent = "key_user_agent"
        const val key_visit_id = "key_visit_id"
        const val key_visit_creation_date = "key_visit_creation_date"
        const val key_display_type = "key_display_type"
        const val cartId = "cartId"

        /**
         * toBundle rejects any map missing one of these. key_consent_Id, key_user_agent and
         * key_display_type are written by toBundle but are not listed here, so a map lacking them
         * still passes the check.
         */
        val requiredKeys = listOf(
            key_journey_id,
            key_store_id,
            key_active_contexts_types,
            key_grocery_context_seller_id,
            key_grocery_context_channels,
            key_authenticated,
            key_environment,
            key_grocery_context_store_reference,
            key_page_type,
            key_page_sub_type,
            key_rcw_id,
            key_query_params,
            key_products_count,
            key_previous_action,
            key_product_list,
            key_session_id,
            key_session_creation_date,
            key_active_cookies_categories,
            key_tc_string,
            key_time_stamp,
            key_platform,
            key_auth_client_id,
            key_ab_test,
            key_version,
            key_operatingSystem,
            key_format,
            key_visit_id,
            key_visit_creation_date,
            key_operating_system_version,
            cartId
        )
    }

    /**
     * Stores the argument unchanged, null included, and returns the builder for chaining; a null
     * version makes toBundle fall back to a fixed string.
     */
    fun setVersion(version: String?): DimensionsBuilder {
        this.version = version
        return this
    }

    fun setStoreId(storeID: String?): DimensionsBuilder {
        this.storeId = storeID
        return this
    }

    fun setTcString(tcString: String?): DimensionsBuilder {
        this.tcString = tcString
        return this
    }

    /**
     * Takes a non-null Long, like setVisitId, so once set these values can be replaced but not
     * cleared.
     */
    fun setVisitCreationDate(visitCreationDate: Long): DimensionsBuilder {
        this.visitCreationDate = visitCreationDate
        return this
    }

    fun setVisitId(visitId: String): DimensionsBuilder {
        this.visitId = visitId
        return this
    }

    fun setActiveContextsTypes(activeContextsTypes: String?): DimensionsBuilder {
        this.activeContextsTypes = activeContextsTypes
        return this
    }

    fun setActiveCookiesCategories(activesCookiesCategories: String?): DimensionsBuilder {
        this.activeCookiesCategories = activesCookiesCategories
        return this
    }

    /**
     * Kept as a Boolean and turned into "1" or "0" only in toBundle.
     */
    fun setAuthenticated(authenticated: Boolean): DimensionsBuilder {
        this.authenticated = authenticated
        return this
    }

    /**
     * Values are written by dimension key, so if two dimensions map to the same wire name, only
     * the one written last survives.
     */
    fun toBundle(keys: Map<String, String>): Bundle {

        // The whole check runs before anything is written, so a bad map throws
        // MissingResourceException naming the first missing key and never yields a partial Bundle.
        DimensionKeys.requiredKeys.forEach {
            if (keys.containsKey(it).not()) {
                throw MissingResourceException("Missing key $it", "javaClass", it)
            }
        }

        // Null fields are stored as null entries rather than left out.
        return Bundle().apply {
            putString(keys[DimensionKeys.key_journey_id], journeyId)
            putString(keys[DimensionKeys.key_consent_Id], consentId)
            putString(keys[DimensionKeys.key_active_contexts_types], activeContextsTypes)
            putString(
                keys[DimensionKeys.key_grocery_context_seller_id],
                groceryContextSellerId
            )
            putString(
                keys[DimensionKeys.key_grocery_context_channels],
                groceryContextChannels
            )
            putString(keys[DimensionKeys.key_authenticated], if (authenticated) "1" else "0")
            // Reads back the authenticated flag written just above, so it must stay after that
            // line: "0" gives "none" and "1" gives "myshop".
            putString(
                keys[DimensionKeys.key_auth_client_id],
                if (this.getString(keys[DimensionKeys.key_authenticated], "0") == ("0")) {
                    "none"
                } else {
                    "myshop"
                }
            )
            putString(keys[DimensionKeys.key_store_id], storeId)
            putString(keys[DimensionKeys.key_environment], environment)
            putString(keys[DimensionKeys.key_platform], "app")
            putString(
                keys[DimensionKeys.key_grocery_context_store_reference],
                groceryContextStoreReference
            )
            putString(keys[DimensionKeys.key_page_type], pageType)
            putString(keys[DimensionKeys.key_page_sub_type], pageSubType)
            putString(keys[DimensionKeys.key_rcw_id], rcwId)
            // Null when no Uri was set or when the normalized query is empty.
            putString(keys[DimensionKeys.key_query_params], queryParams?.normalizeQuery())

            // Stamped at each toBundle call, so two bundles from one builder carry different
            // times.
            putString(keys[DimensionKeys.key_time_stamp], System.currentTimeMillis().toString())
            putString(keys[DimensionKeys.key_products_count], productsCount?.toString())
            putString(keys[DimensionKeys.key_previous_action], previousAction)
            putString(keys[DimensionKeys.key_product_list], productList)
            putString(keys[DimensionKeys.key_session_id], sessionId)
            // An unset date is written as 0 rather than left out.
            putLong(keys[DimensionKeys.key_session_creation_date], sessionCreationDate ?: 0)
            putString(keys[DimensionKeys.key_tc_string], tcString)
            putString(
                keys[DimensionKeys.key_active_cookies_categories],
                activeCookiesCategories
            )
            putString(keys[DimensionKeys.key_ab_test], abTest)
            // A null version falls back to this fixed string.
            putString(keys[DimensionKeys.key_version], version ?: "14.21.0")
            putString(keys[DimensionKeys.key_operatingSystem], operatingSystem)
            putString(keys[DimensionKeys.key_user_agent], userAgent)
            putString(keys[DimensionKeys.key_format], format)
            putString(keys[DimensionKeys.key_visit_id], visitId)
            putLong(keys[DimensionKeys.key_visit_creation_date], visitCreationDate ?: 0)
            putString(keys[DimensionKeys.key_display_type], displayType)
            putString(keys[DimensionKeys.cartId], cartId)
            putString(
                keys[DimensionKeys.key_operating_system_version],
                Build.VERSION.RELEASE
            )

            // Merged after every standard entry, so an equal key here replaces the standard value.
            extraDimensions?.let {
                putAll(it)
            }
        }
    }

    fun setEnvironment(environment: String?) = apply {
        this.environment = environment
    }

    fun setGroceryContextChannels(groceryContextChannels: String?) = apply {
        this.groceryContextChannels = groceryContextChannels
    }

    fun setGroceryContextSellerId(groceryContextSellerId: String?) = apply {
        this.groceryContextSellerId = groceryContextSellerId
    }

    fun setGroceryContextStoreReference(groceryContextStoreReference: String?) = apply {
        this.groceryContextStoreReference = groceryContextStoreReference
    }

    fun setJourneyId(journeyId: String?) = apply {
        this.journeyId = journeyId
    }

    fun setPageSubType(pageSubType: String?) = apply {
        this.pageSubType = pageSubType
    }

    fun setPageType(pageType: String?) = apply {
        this.pageType = pageType
    }

    /**
     * Copies only the text of the LabelText. It shares productList with setProductList, so
     * whichever runs last wins.
     */
    fun setProductsFrom(value: LabelText) = apply {
        productList = value.text
    }

    fun setProductList(productList: String?) = apply {
        this.productList = productList
    }

    /**
     * Takes a non-null Uri, so query params can be replaced but not cleared.
     */
    fun setQueryParams(queryParams: Uri) = apply {
        this.queryParams = queryParams
    }

    fun setRcwId(rcwId: String?) = apply {
        this.rcwId = rcwId
    }

    fun setSessionCreationDate(sessionCreationDate: Long) = apply {
        this.sessionCreationDate = sessionCreationDate
    }

    fun setSessionId(sessionId: String) = apply {
        this.sessionId = sessionId
    }

    fun setAbTest(abTest: String?) = apply {
        this.abTest = abTest
    }

    fun setDisplayType(displayType: String?) = apply {
        this.displayType = displayType
    }

    fun setFormat(format: String?) = apply {
        this.format = format
    }

    fun setOperatingSystem(operatingSystem: String?) = apply {
        this.operatingSystem = operatingSystem
    }

    fun setUserAgent(userAgent: String?) = apply {
        this.userAgent = userAgent
    }

    fun setCartId(cartId: String?) = apply {
        this.cartId = cartId
    }

    /**
     * Returns Unit instead of the builder, so it cannot sit in the middle of a setter chain.
     */
    fun setExtraDimensions(dimensions: Bundle) {
        extraDimensions = dimensions
    }

    fun setConsentId(consentId: String?) = apply {
        this.consentId = consentId
    }
}
