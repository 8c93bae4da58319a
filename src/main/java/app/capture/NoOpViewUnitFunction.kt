/*
 * Callback taking a view and JS result holder that does nothing.
 */
package app.capture

import android.view.View

internal object NoOpViewUnitFunction : (View, JsResultHolder) -> Unit {
	override operator fun invoke(
		view: View,
		holder: JsResultHolder,
	) {
	}
}
