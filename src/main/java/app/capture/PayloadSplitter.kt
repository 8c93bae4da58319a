package app.capture

import app.capture.Logger

/** Holds the maximum payload size and reports resources that exceed it. */
class PayloadSplitter @JvmOverloads constructor(
    val appVersion: String,
    val logger: Logger = Logger("SrmPayloadSplitter")
) {
    /**
     * 8 * 1024 * 1024 = 8,388,608 bytes.
     */
    val maxPayloadBytes: Int = 8 * 1024 * 1024

    /**
     * Only logs; the resource is neither split nor dropped here.
     */
    fun reportOversized(resource: Resource) {
        logger.errorFormat(
            "Could not send resource '" + resource.name() + "', size greater than " + maxPayloadBytes
        )
    }
}
