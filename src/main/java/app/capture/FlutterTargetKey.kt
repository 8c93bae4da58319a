/*
 * Joins a validated view path, "flutter" and the bridge target path with pipes as an identifier.
 */
package app.capture

class FlutterTargetKey(descriptor: ViewPath, eventBridgeTargetPath: String) :
    EventIdentifier {
    private val key: String

    init {
        descriptor.validate()
        key = "${descriptor.path}|flutter|$eventBridgeTargetPath"
    }

    override fun identifier(): String = key
}
