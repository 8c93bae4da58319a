/*
 * Identifies an event on a web view element by a pipe-separated string key.
 */
package app.capture

internal class WebViewEventTargetKey(
	descriptor: ViewPath.Descriptor,
	eventWebViewTargetPath: String,
) : EventIdentifier {

	/**
	 * Only the descriptor's second component is used; for example, idPath "a" and target path "b"
	 * give "a|webview|b".
	 */
	override val key: String = run {
		val (descriptorPath, idPath) = descriptor
		"$idPath|webview|$eventWebViewTargetPath"
	}
}
