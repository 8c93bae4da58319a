/*
 * Exposes the two no-op singletons as plain function-typed values for callback parameters.
 */
package app.capture

import android.view.View

internal object ViewCallbacks {
	val noOpListener: (View, JsResultHolder) -> Unit = NoOpViewUnitFunction
	val noOpResultFunction: (View, ScreenRequest.CaptureResult) -> Any = NoOpViewResultFunction
}
