// Stand-in for the kpermissions builder entry points (not served here).
package com.fondesa.kpermissions.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fondesa.kpermissions.builder.PermissionRequestBuilder

fun FragmentActivity.permissionsBuilder(firstPermission: String, vararg otherPermissions: String) =
    PermissionRequestBuilder(this, listOf(firstPermission) + otherPermissions)

fun Fragment.permissionsBuilder(firstPermission: String, vararg otherPermissions: String) =
    requireActivity().permissionsBuilder(firstPermission, *otherPermissions)
