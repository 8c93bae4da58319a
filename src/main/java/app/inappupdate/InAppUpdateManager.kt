/*
 * Decides whether the running build must or should be updated by comparing a fixed version code
 * with minimum versions from remote config, and remembers when the user declines a recommended
 * update. getRequiredUpdate checks the mandatory minimum first and returns at once when it
 * applies, so a declined recommendation never hides a mandatory update. A refusal is stored as an
 * InAppVersion under one key. The save methods write it and the refusal check reads it back, so it
 * suppresses the optional prompt only while both the build and the recommended minimum stay
 * unchanged.
 */
package app.inappupdate

import android.content.Context
import android.util.Log
import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfig.ConfigKey
import app.storage2.KeyValueStore
import app.store.openInStore
import com.tortevio.android.inappupdate.model.InAppVersion

/**
 * Check for in app update version.
 *
 * The min versions are read from [configManager].
 */
class InAppUpdateManager(
    private val configManager: RemoteConfig,
    private val sharedPreferences: KeyValueStore,

) : UpdateController {

    // Version code of this build, compared against the min versions
    private val currentVersion = 900011458L

    private fun getMinMandatoryVersion(): Long? {
        return configManager.getLong(ConfigKey.MIN_MANDATORY_VERSION)
    }

    private fun getMinRecommendedVersion(): Long? {
        return configManager.getLong(ConfigKey.MIN_RECOMMENDED_VERSION)
    }

    /**
     * Check if the user already refused the current min recommended version from this app version.
     */
    private fun isRecommendedVersionRefused(): Boolean {
        // A refusal counts only if it was made from this exact build and for the recommended
        // minimum now configured. For example, a stored pair (build 10, refused 12) counts while
        // the build is 10 and the minimum is 12, but a new minimum of 13 brings the prompt back.
        // No stored object gives false.
        val latestRefusal: InAppVersion? =
            sharedPreferences.getObject("in_app_pref_key", InAppVersion::class, null)
        return latestRefusal?.let {
            it.currentVersionWhenRefused == currentVersion
                    && it.versionRefused == getMinRecommendedVersion()
        } ?: false
    }

    /**
     * Returns MANDATORY, OPTIONAL or null for no update. A missing remote value counts as no
     * requirement, and equal versions need no update. With build 10, mandatory minimum 10 and
     * recommended minimum 11, the first check is false, so OPTIONAL is returned unless a matching
     * refusal was saved.
     */
    override fun getRequiredUpdate(): UpdateType? {

        // 1 - check min mandatory version
        val mandatoryUpdateRequired = getMinMandatoryVersion()?.let {
            return@let currentVersion < it
        } ?: false

        if (mandatoryUpdateRequired) {
            Log.d("InAppUpdate", "A new mandatory version is available")
            return UpdateType.MANDATORY
        }

        // 2 - check min recommended version
        val recommendedUpdateRequired = getMinRecommendedVersion()?.let {
            return@let currentVersion < it
        } ?: false

        if (recommendedUpdateRequired && !isRecommendedVersionRefused()) {
            Log.d("InAppUpdate", "A new recommended version is available")
            return UpdateType.OPTIONAL
        }

        return null
    }

    override fun saveVersionRefusal() {
        // Nothing is stored when no recommended minimum is configured. Otherwise the new refusal
        // overwrites any earlier one under the same key.
        getMinRecommendedVersion()?.apply {
            sharedPreferences.putJson(
                "in_app_pref_key",
                InAppVersion(currentVersion, this)
            )
        }
    }

    override fun showUpdateDialog(context: Context) {
        context.openInStore()
    }

    /**
     * Does the same write as saveVersionRefusal, then opens the store even when nothing could be
     * saved.
     */
    override fun saveVersionRefusalAndShowDialog(context: Context) {
        getMinRecommendedVersion()?.apply {
            sharedPreferences.putJson(
                "in_app_pref_key",
                InAppVersion(currentVersion, this)
            )
        }
        context.openInStore()
    }
}
