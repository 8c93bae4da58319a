/*
 * Assembles a ProjectConfiguration snapshot from the current project state: ids, endpoint,
 * version, both API error collection settings and three feature switches. collectDiagnostics reads
 * SolrarenModule state again on each call. The private helpers map the config models into
 * monitoring model types. A missing project gives nulls and false values.
 */
package app.diagnostics

import app.capture.ComponentProvider
import app.capture.ConfigModels
import app.capture.FeatureFlagEnabledCheck
import app.capture.getConfigurationProject
import app.logging.CsLog
import app.monitoring.model.ApiErrorConfiguration
import app.monitoring.model.ApiErrorConfigurationV2
import app.monitoring.model.ApiErrorConfigurationV2.BodyAttributePath
import app.monitoring.model.ApiErrorConfigurationV2.CollectionRule
import app.monitoring.model.ApiErrorConfigurationV2.CustomHeader
import app.monitoring.model.ApiErrorConfigurationV2.PayloadDirection
import app.monitoring.model.FeatureConfiguration
import app.monitoring.model.ProjectConfiguration
import app.storage.PreferenceKey
import com.solraren.android.internal.features.initialize.SolrarenModule

internal object DiagnosticsReporter {

    /**
     * A flag counts as on only when error analysis is enabled in settings, a project config exists
     * and the lookup returns true. A null lookup result gives false. Any thrown error is logged
     * and also gives false.
     */
    private fun isFlagEnabled(flag: String): Boolean = try {
        val settings = ComponentProvider.instance?.settings
        if (settings?.isErrorAnalysisEnabled == true) {
            val sdkProject = SolrarenModule.b
            val config = if (sdkProject != null) getConfigurationProject(sdkProject) else null
            val store = ComponentProvider.instance
            val hasFlag: ((ConfigModels.AutoTrackingConfig, String) -> Boolean?) =
                if (store != null) FeatureFlagEnabledCheck(store) else DiagnosticsReporter.NoOpFlagLookup
            var featureFlagEnabled = false
            if (config != null) {
                val v = hasFlag(config, flag)
                if (v != null) {
                    featureFlagEnabled = v
                }
            }
            featureFlagEnabled
        } else {
            false
        }
    } catch (th: Throwable) {
        CsLog().errorFormatWithThrowable(th, "Cannot find if error analysis is enabled")
        false
    }

    /**
     * Reads the local log visualizer preference only when SolrarenModule.b is set. A missing store
     * or an unset key gives false.
     */
    private fun isLocalLogVisualizerEnabled(): Boolean {
        val initProject = SolrarenModule.b
        return if (initProject != null) {
            val store = SolrarenModule.g()
            store?.getBoolean(
                PreferenceKey.LOCAL_LOG_VISUALIZER_MODE,
                false
            ) ?: false
        } else {
            false
        }
    }

    /**
     * Copies the first-generation API error config field by field; a null input gives null.
     */
    private fun toErrorSummary(apiErrors: ConfigModels.ApiErrorsConfig?): ApiErrorConfiguration? =
        apiErrors?.let {
            ApiErrorConfiguration(
                it.urlPatterns,
                it.headerNames,
                it.collectRequestBody,
                it.collectResponseBody,
                it.collectHeaders,
                it.collectQueryParams
            )
        }

    /**
     * Maps each rule, with its body attribute paths and custom headers, into the monitoring model.
     * Each raw direction is converted through PayloadDirection.fromValue. A null config gives
     * null, and an empty rule list keeps the enabled value with no rules.
     */
    private fun toErrorSummaryV2(apiErrorsV2: ConfigModels.ApiErrorsV2Config?): ApiErrorConfigurationV2? {
        val projectSafe = apiErrorsV2 ?: return null

        val rules = projectSafe.rules.map {
            CollectionRule(
                it.urlPattern,
                it.statusCode,
                it.httpMethod,
                it.collectQueryParams,
                it.collectRequestBody,
                it.collectResponseBody,
                it.bodyAttributePaths.map { path ->
                    BodyAttributePath(
                        path.path,
                        path.name,
                        path.type,
                        PayloadDirection.Companion.fromValue(path.direction)
                    )
                },
                it.customHeaders.map { header ->
                    CustomHeader(
                        header.name,
                        header.alias,
                        PayloadDirection.Companion.fromValue(header.direction)
                    )
                }
            )
        }

        return ApiErrorConfigurationV2(projectSafe.enabled, rules)
    }

    fun collectDiagnostics(): ProjectConfiguration {
        val initProject = SolrarenModule.b
        val config = if (initProject != null) getConfigurationProject(initProject) else null
        val endPoint = config?.endpoint
        val publicKeyId = config?.publicKeyId?.toLong()
        val projectId = config?.projectId
        // The version comes from SolrarenModule.c(), not from the project config, and is read only
        // when SolrarenModule.b is set.
        val version = if (initProject != null) {
            SolrarenModule.c()?.currentConfig?.version
        } else {
            null
        }

        // The arguments are positional. The feature switches look up "api_errors" and
        // "crash_reporter", both through the same settings and config checks, plus the local
        // preference.
        return ProjectConfiguration(
            projectId,
            version,
            toErrorSummary(config?.apiErrors),
            toErrorSummaryV2(config?.apiErrorsV2),
            FeatureConfiguration(
                isFlagEnabled("api_errors"),
                isFlagEnabled("crash_reporter"),
                isLocalLogVisualizerEnabled()
            ),
            endPoint,
            publicKeyId
        )
    }

    // Fallback lookup used when no component provider is available: every flag is off.
    private object NoOpFlagLookup : ((ConfigModels.AutoTrackingConfig, String) -> Boolean?) {
        /**
         * isFlagEnabled treats this false the same way it treats a null result.
         */
        override fun invoke(p1: ConfigModels.AutoTrackingConfig, p2: String): Boolean {
            return false
        }
    }
}
