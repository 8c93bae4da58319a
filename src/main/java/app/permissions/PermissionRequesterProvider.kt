/*
 * Exposes a PermissionRequester through a single read-only property.
 */
package app.permissions

interface PermissionRequesterProvider {
    val requester: PermissionRequester
}
