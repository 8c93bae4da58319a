package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.json.Json

internal class JsonConfiguration {
    object JsonCustomized {
        /**
         * Unknown keys are skipped, default values are written when encoding, and lenient parsing
         * accepts relaxed JSON input.
         */
        val default = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
            isLenient = true
        }
    }
}
