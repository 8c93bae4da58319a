/*
 * Provides the permission requester as a headless fragment in the given FragmentManager, reusing
 * the one already added under its tag.
 */
package app.permissions

import androidx.fragment.app.FragmentManager

internal class PermissionsFragmentProvider(
        private val manager: FragmentManager
) : PermissionRequesterProvider {

    override val requester: PermissionRequester get() {
        return manager.findFragmentByTag(TAG) as? PermissionRequester
                ?: PermissionsFragment().also {
                    // commitNow adds it synchronously, so the next lookup by tag finds it.
                    manager.beginTransaction().add(it, TAG).commitNow()
                }
    }

    private companion object {
        const val TAG = "KPermissionsFragment"
    }
}
