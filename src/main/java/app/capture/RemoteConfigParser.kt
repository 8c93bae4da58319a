/*
 * Builds an AutoTrackingConfig from a remote JSON object. Top-level scalars, client_mode and
 * feature_flags are read with get* calls, so a missing or mistyped key throws JSONException and
 * nothing is returned. in_app_config, session_replay, api_errors, webview and
 * static_resource_manager fall back to default objects when absent, and api_errors_v2 falls back
 * to null. Inside api_errors and api_errors_v2, once the block exists, its keys are required
 * again.
 */
package app.capture

import org.json.JSONArray
import org.json.JSONObject

object RemoteConfigParser {
    fun parseConfig(json: JSONObject): AutoTrackingConfig {
        val enabled = json.getBoolean("enabled")
        val endpoint = json.getString("endpoint")
        // Read as a double and narrowed to Float when the result is built.
        val sampleRate = json.getDouble("sample")
        val trackingScale = json.getInt("bucket")
        val crashManagerEnabled = json.getBoolean("crash_handler")
        // Read as a Long but stored with toInt, which keeps only the low 32 bits. For example,
        // 4294967297 becomes 1.
        val sessionTimeout = json.getLong("session_timeout")
        val optOutByDefault = json.getBoolean("opt_out_by_default")
        val enableScreenAutoTracking = json.getBoolean("enable_screen_auto_tracking")

        // client_mode is required, and so are both of its keys.
        val clientModeJson = json.getJSONObject("client_mode")
        val clientModeConfig = ClientModeConfig(
            screenCaptureEndpoint = clientModeJson.getString("snapshot_endpoint"),
            snapshotRate = clientModeJson.getBoolean("snapshot")
        )

        // An absent block gives InAppConfig(). A present block missing keys gives false for
        // enabled and an empty string for activation_key.
        val inAppConfig = json.optJSONObject("in_app_config")?.let {
            InAppConfig(
                enabled = it.optBoolean("enabled"),
                activationKey = it.optString("activation_key")
            )
        } ?: InAppConfig()

        val sessionReplayConfig = json.optJSONObject("session_replay")?.let {
            // An absent array gives an empty list. Each element is converted with optString, so
            // non-string values are kept in text form.
            val blockedAppVersions = it.optJSONArray("blocked_app_versions").let { a: JSONArray? ->
                if (a == null) null
                else {
                    val l = mutableListOf<String>()
                    repeat(a.length()) { i ->
                        l.add(a.optString(i, ""))
                    }
                    l
                }
            } ?: emptyList()

            SessionReplayConfig(
                endpoint = it.optString("endpoint", ""),
                recordingRate = it.optDouble("recording_rate", 0.0).toFloat(),
                recordViaCellularNetwork = it.optBoolean("record_via_cellular_network"),
                recordingQualityCellular = it.optString("recording_quality_cellular", Defaults.DEFAULT_RECORDING_QUALITY),
                recordingQualityWifi = it.optString("recording_quality_wifi", Defaults.DEFAULT_RECORDING_QUALITY),
                srmEnabled = it.optBoolean("srm_enabled", false),
                blockedAppVersions = blockedAppVersions,
                srmEndpoint = it.optString("srm_endpoint", ""),
                userIdentifier = it.optBoolean("user_identifier", false)
            )
        } ?: SessionReplayConfig()

        // feature_flags is required. Each entry is cast to JSONObject, so a non-object entry makes
        // the cast throw. Within an entry, name, enabled and min_version are all required.
        val flagsArray = json.getJSONArray("feature_flags")
        val featureFlags = mutableListOf<FeatureFlag>()
        for (i in 0 until flagsArray.length()) {
            val flagJson = flagsArray.opt(i) as JSONObject
            featureFlags.add(
                FeatureFlag(
                    name = flagJson.getString("name"),
                    enabled = flagJson.getBoolean("enabled"),
                    minVersion = flagJson.getString("min_version")
                )
            )
        }

        // isNull is true both for a missing key and for JSON null, and both give a null id.
        // Otherwise optInt is used, which gives 0 for a value it cannot read as a number.
        val encryptionPublicKeyId = if (json.isNull("encryption_public_key_id")) {
            null
        } else {
            json.optInt("encryption_public_key_id")
        }

        // Same null rule as the key id; any other value is taken through optString.
        val encryptionPublicKey = if (json.isNull("encryption_public_key")) {
            null
        } else {
            json.optString("encryption_public_key")
        }

        // An absent block gives ApiErrorsConfig() defaults. A present block must hold all four
        // flags and both arrays, and every array element must be a string.
        val apiErrorsConfig = json.optJSONObject("api_errors").let { a ->
            if (a == null) {
                ApiErrorsConfig()
            } else {
                val collectStandardHeaders = a.getBoolean("collect_standard_headers")
                val collectQueryParams = a.getBoolean("collect_query_params")
                val collectRequestBody = a.getBoolean("collect_request_body")
                val collectResponseBody = a.getBoolean("collect_response_body")
                val validUrlsConfig = a.getJSONArray("valid_urls").let { a ->
                    val list = mutableListOf<String>()
                    repeat(a.length()) { i ->
                        list.add(a.getString(i))
                    }
                    list
                }
                val validCustomHeaders = a.getJSONArray("valid_custom_headers").let { a ->
                    val list = mutableListOf<String>()
                    repeat(a.length()) { i ->
                        list.add(a.getString(i))
                    }
                    list
                }
                ApiErrorsConfig(
                    collectStandardHeaders = collectStandardHeaders,
                    collectQueryParams = collectQueryParams,
                    collectRequestBody = collectRequestBody,
                    collectResponseBody = collectResponseBody,
                    validUrls = validUrlsConfig,
                    validCustomHeaders = validCustomHeaders
                )
            }
        }

        // Unlike api_errors, an absent block here yields null rather than a default object.
        val apiErrorsV2Config = json.optJSONObject("api_errors_v2").let { a ->
            if (a == null) {
                null
            } else {
                val collectStandardHeaders = a.getBoolean("collect_standard_headers")
                val ruleList = a.getJSONArray("collection_rules").let { b ->
                    val list = mutableListOf<CollectionRule>()
                    repeat(b.length()) { i ->
                        val r = b.optJSONObject(i)
                        val path = r.getString("url")
                        val code = r.getInt("status_code")
                        val bodyContent = r.getString("body_content")
                        val collectQueryParams = r.getBoolean("collect_query_params")
                        val collectRequestBody = r.getBoolean("collect_request_body")
                        val collectResponseBody = r.getBoolean("collect_response_body")
                        // Each body attribute entry needs path, encrypted, primary and type.
                        val attributeList = r.getJSONArray("body_attribute_paths").let { b ->
                            val list = mutableListOf<BodyAttributePath>()
                            repeat(b.length()) { i ->
                                val v = b.optJSONObject(i)
                                val path = v.getString("path")
                                val encrypted = v.getBoolean("encrypted")
                                val primary = v.getBoolean("primary")
                                val type = v.getString("type")
                                list.add(BodyAttributePath(path, encrypted, primary, type))
                            }

                            list
                        }
                        val headerList = r.getJSONArray("custom_headers")
                            .let { b: JSONArray ->
                                val list = mutableListOf<CollectionRule.CustomHeaderRule>()
                                repeat(b.length()) { i ->
                                    val v = b.optJSONObject(i)

                                    val headerName = v.getString("header_name")
                                    val encrypted = v.getBoolean("encrypted")
                                    val type = v.getString("type")
                                    // The constructor takes name, type, encrypted, an order that
                                    // differs from the order in which the keys are read.
                                    list.add(CollectionRule.CustomHeaderRule(headerName, type, encrypted))
                                }
                                list
                            }
                        list.add(
                            CollectionRule(
                                url = path,
                                statusCode = code,
                                bodyContent = bodyContent,
                                collectQueryParams = collectQueryParams,
                                collectRequestBody = collectRequestBody,
                                collectResponseBody = collectResponseBody,
                                bodyAttributePaths = attributeList,
                                customHeaders = headerList
                            )
                        )
                    }
                    list
                }
                ApiErrorsV2Config(
                    collectStandardHeaders = collectStandardHeaders,
                    collectionRules = ruleList
                )
            }
        }

        // An absent block gives a null tagId. A present block without tag_id gives an empty string
        // from optString.
        val webViewConfig = json.optJSONObject("webview")
            ?.let { v ->
                WebViewConfig(tagId = v.optString("tag_id"))
            } ?: WebViewConfig(tagId = null)

        // Defaults are enabled false and an empty endpoint, whether the block is absent or only
        // its keys are missing.
        val staticResourceManager = json.optJSONObject("static_resource_manager")
            ?.let { v ->
                StaticResourceConfig(
                    enabled = v.optBoolean("enabled", false),
                    endpoint = v.optString("endpoint", "")
                )
            } ?: StaticResourceConfig()

        // The narrowing conversions of sample and session_timeout happen only here.
        return AutoTrackingConfig(
            enabled = enabled,
            endpoint = endpoint,
            sampleRate = sampleRate.toFloat(),
            trackingScale = trackingScale,
            crashManagerEnabled = crashManagerEnabled,
            sessionTimeout = sessionTimeout.toInt(),
            optOutByDefault = optOutByDefault,
            clientMode = clientModeConfig,
            featureFlags = featureFlags,
            sessionReplayConfig = sessionReplayConfig,
            inAppConfig = inAppConfig,
            encryptionPublicKeyId = encryptionPublicKeyId,
            encryptionPublicKey = encryptionPublicKey,
            trackScreensAutomatically = enableScreenAutoTracking,
            apiErrorsConfig = apiErrorsConfig,
            apiErrorsV2Config = apiErrorsV2Config,
            webViewConfig = webViewConfig,
            staticResourceManager = staticResourceManager
        )
    }
}
