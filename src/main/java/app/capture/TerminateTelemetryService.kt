package app.capture

import kotlinx.coroutines.coroutineScope
import telemetry.TelemetryManager

// Processors are terminated one after the other.
suspend fun TelemetryManager.terminateTelemetryService() {
  // Returns only after every processor has run, in list order.
  coroutineScope {
    for (processor in processors) {
      processor.process()
    }
  }
}
