/*
 * Gathers a project's endpoint and identifiers, both API error configurations, feature settings
 * and an optional encryption key with its id.
 */
package app.monitoring.model

class ProjectConfiguration(
        val projectEndpoint: String?,
        val csProjectId: Int?,
        val apiErrorConfiguration: ApiErrorConfiguration?,
        val apiErrorConfigurationV2: ApiErrorConfigurationV2?,
        val featureConfiguration: ExceptionalHourUi2,
        val encryptionPublicKey: String?,
        val encryptionPublicKeyId: Long?
)
