// Stand-in for the kpermissions library (not served here): reports the permissions' current state, asks the user nothing.
package com.fondesa.kpermissions

sealed class PermissionStatus(val permission: String) {
    class Granted(permission: String) : PermissionStatus(permission)

    sealed class Denied(permission: String) : PermissionStatus(permission) {
        class Permanently(permission: String) : Denied(permission)
        class ShouldShowRationale(permission: String) : Denied(permission)
    }
}

fun List<PermissionStatus>.allGranted() = all { it is PermissionStatus.Granted }

fun List<PermissionStatus>.anyDenied() = any { it is PermissionStatus.Denied }

fun List<PermissionStatus>.anyPermanentlyDenied() = any { it is PermissionStatus.Denied.Permanently }

fun List<PermissionStatus>.anyShouldShowRationale() = any { it is PermissionStatus.Denied.ShouldShowRationale }
