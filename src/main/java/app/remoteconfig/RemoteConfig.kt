/*
 * Declares the remote configuration contract: a fixed set of keys, each mapped to the raw string
 * looked up in the backing store, plus typed getters for booleans, strings, longs, JSON objects
 * and JSON lists. Callers pick a ConfigKey and supply a default or a type description, and the
 * implementation resolves the raw string and decodes it.
 */
package app.remoteconfig

import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

interface RemoteConfig {
    /**
     * rawValue, not the constant name, is the string that is looked up, and the two often differ:
     * FEATURE_RECOMMENDATION_PRODUCT_PDP reads "feature_recommandation_pdp", PROHIBITED_SELLER_ID
     * reads "blacklisted_seller_ids" and URL_SCHIEVER reads "url_franchise_store_of_type_drive".
     * Renaming a constant keeps the lookup intact, but editing a raw string points every caller at
     * a different entry.
     */
    enum class ConfigKey(val rawValue: String) {

        ENABLE_RETURN_HANDLER("enable_return_handler"),
        RESTRICTION_FEATURE("restriction_feature"),
        CHECKOUT_PATH("checkout_path"),
        FEATURE_SUBSTITUTION("feature_substitution"),
        FEATURE_RECOMMENDATION_PRODUCT_PDP("feature_recommandation_pdp"),
        FEATURE_DELIVERY("feature_delivery"),
        FEATURE_T2S_IS_ACTIVATED("feature_t2s_isActivated"),
        QUICK_ACCESS_RAPIDAUCHAN("quick_access_rapidauchan"),
        QUICK_ACCESS_PAYMENT("quick_access_payment"),
        QUICK_ACCESS_DEFI_MARQUE("quick_access_defimarque"),
        QUICK_ACCESS_BR("quick_access_br"),
        QUICK_ACCESS_STORE_TYPES("quick_access_store_types"),
        URL_CGU("url_cgu"),
        URL_CUSTOMER_SERVICE_REVIEW("url_customer_service_review"),
        URL_CUSTOMER_REVIEWS("url_customer_reviews"),
        URL_SIZE_GUIDE("url_size_guide"),
        RATING_IS_ENABLE("rating_isEnable"),
        URL_MY_PROFILE("url_my_profile"),
        IS_MY_PROFILE_ENTRY_VISIBLE("isMyProfileEntryVisible"),
        DEFI_BELTALIX_URL("defis_beltalix_url"),
        DEFI_BELTALIX_INTERVAL("defis_beltalix_interval"),
        ORDER_IN_STORE_FILTER_MAX_YEAR("order_in_store_filter_max_year"),
        MIN_RECOMMENDED_VERSION("min_recommended_version"),
        MIN_MANDATORY_VERSION("min_mandatory_version"),
        MISSING_PRODUCT_SUGGEST_FORM_ID("missing_product_suggest_form_id"),
        BOMB_PRODUCT_ENABLE("bomb_product_enable"),
        BOMB_PRODUCT_DELAY_IN_MS("bomb_product_delay_in_ms"),
        BOMB_PRODUCT_LENGTH_IN_MS("bomb_product_length_in_ms"),
        HUB_PAGINATION("enable_hub_plp_pagination"),

        /**
         * From here the raw strings mix naming styles, such as "PlaceConfigParam", "AB_Test" and
         * "idTransactional", and each must be kept exactly as written to match the stored key.
         */
        PLACE_CONFIG_PARAM("PlaceConfigParam"),
        AB_TEST("AB_Test"),
        BFF_INTERSTITIAL("check_BFF_interstitial"),
        AZURE_HOP_SELLER_IDS("hop_seller_ids"),
        AZURE_HOP_DELIVEROO_URL("hop_deliveroo_url"),
        APPLINK_QUERY_PARAMETERS_EXCLUSION_LIST("applink_query_parameters_exclusion_list"),
        OVERRIDE_DEEPLINK("override_deeplink"),
        SCHIEVER_REDIRECT("schievers_redirect"),
        URL_SCHIEVER("url_franchise_store_of_type_drive"),
        CARD_PREFERENCES_URL("card_preferences_url"),
        DISMISS_WEBVIEW_ENABLE("dismiss_webView_enable"),
        S2G_REROUTE_TO_OLD_PAYMENT_METHOD("reroute_to_old_payment_method"),
        PRODUCT_FEATURE_GROUP_BOLD_VALUES("product_feature_group_bold_values"),

        // filter
        FILTER_RATING_ID("id_rating_range_filter"),
        /**
         * Together with FILTER_RATING_ID, this key supplies a filter identifier, which is read as
         * a string value.
         */
        FILTER_BRAND_ID("id_brand_filter"),

        CONTACT_CUSTOMER_SERVICE_URL("url_customer_service"),
        KEY_PAPRIKA_URL("paprika_url"),
        ID_STORE_PHOCEIS_AUCHAN("id_store_phoceis_auchan"),
        URL_PRIVACY_POLICY("url_privacy_policy"),

        PROHIBITED_SELLER_ID("blacklisted_seller_ids"),

        ON_DEMAND_MANUFACTURING_ENABLED("on_demand_manufacturing_enabled"),
        ON_DEMAND_MANUFACTURING_LABEL_PDP("on_demand_manufacturing_pdp_label"),
        ON_DEMAND_MANUFACTURING_SLOT("on_demand_manufacturing_slot_label"),

        AIRSHIP_TRANSACTIONAL_ID("idTransactional"),
        AIRSHIP_MARKETING_ID("idMarketing"),
        AIRSHIP_PREFERENCE_CENTER_ID("idPreferenceCenter"),

        ENABLE_BAL_ENTRY("bal_form_toggle"),
        COMMUNITY_BAL_URL("community_url"),
    }

    /**
     * In RemoteConfigManager, the default is returned whenever the stored value is false.
     */
    fun getBoolean(key: ConfigKey, defaultValue: Boolean): Boolean
    /**
     * clazz carries the runtime type that Moshi needs to decode the JSON into T, and because the
     * default is nullable, a null default can come back as the result.
     */
    fun <T : Any> getValue(key: ConfigKey, defaultValue: T?, clazz: KClass<T>): T?
    fun getString(key: ConfigKey, defaultValue: String? = null): String?
    fun <T> getListWithDefault(key: ConfigKey, defaultValue: List<T>, types: ParameterizedType): List<T>
    /**
     * types must describe the whole list type, such as List<String>, because the element type of T
     * is erased at runtime; the result is null when the key is empty or cannot be parsed.
     */
    fun <T> getList(key: ConfigKey, types: ParameterizedType): List<T>?
    fun getLong(key: ConfigKey, defaultValue: Long? = null): Long?
    fun getLongValue(key: ConfigKey, defaultValue: Long): Long
}
