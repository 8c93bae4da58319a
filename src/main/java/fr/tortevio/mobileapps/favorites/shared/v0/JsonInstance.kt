package fr.tortevio.mobileapps.favorites.shared.v0

import kotlinx.serialization.json.Json

public object JsonInstance {

    /**
     * Shared configuration, so encoding and decoding always use the same settings.
     */
    val default = Json {
        g(true)
        f(true)
        e(true)
        d(false)
        c(true)
    }

}
