/*
 * Collects identifying details about one app build and the device it runs on, and turns them into
 * a single flat JSON object with snake_case keys.
 */
package app.capture

import org.json.JSONObject

class AppInfo(
    val appId: String,
    val appName: String,
    val appVersion: String,
    val appBuildVersion: Long,
    val osVersion: String,
    val deviceModel: String,
    val deviceManufacturer: String,
    val minSdkVersion: Int,
    val targetSdkVersion: Int,
    val compileSdkVersion: Int,
    val gradleVersion: String,
    val agpVersion: String,
    val bucket: Int,
    val startMode: String
) {
    /**
     * These three values are fixed in the class, not passed in, so every instance reports the same
     * SDK and OS type.
     */
    val sdkVersion: String = "4.27.1"
    val sdkBuildVersion: Int = 1042100
    val osType: String = "Android"

    fun toJson(): org.json.JSONObject {
        return org.json.JSONObject().apply {
            put("app_id", appId)
            put("app_name", appName)
            put("app_version", appVersion)
            // The build version is a Long, so it is stored as a JSON number without narrowing.
            put("app_build_version", appBuildVersion)
            put("sdk_version", sdkVersion)
            put("sdk_build_version", sdkBuildVersion)
            put("os_type", osType)
            put("os_version", osVersion)
            put("device_model", deviceModel)
            put("device_manufacturer", deviceManufacturer)
            // The "metadata." prefix is part of the key itself; JSONObject.put does not nest, so
            // these remain top-level keys with dots in them.
            put("metadata.android_app_min_sdk_version", minSdkVersion)
            put("metadata.android_app_target_sdk_version", targetSdkVersion)
            put("metadata.android_app_compile_sdk_version", compileSdkVersion)
            put("metadata.android_app_gradle_version", gradleVersion)
            put("metadata.android_app_agp_version", agpVersion)
            put("bucket", bucket)
            put("start_mode", startMode)
        }
    }
}
