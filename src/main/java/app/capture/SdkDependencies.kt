/*
 * Bundles the component provider, event-builder reservoir and config reader with a fresh Logger.
 */
package app.capture

import app.capture.Logger

class SdkDependencies(
    val csApplicationModule: ComponentProvider,
    val reservoir: ReservoirImpl<Event2.Builder<*>>,
    val sdkConfigRepository: ReservoirReader<Result2<AutoTrackingConfig>?>
) {
    val eventLogger = Logger()
}
