package com.tortevio.environment.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * A stored override of one API's backend: a port on the local URL, or a whole feature URL.
 */
sealed class BffConfig(open val apiKey: String) {

    data class PortConf(override val apiKey: String, val portNumber: Int) : BffConfig(apiKey)

    data class FeatureConf(override val apiKey: String, val featUrl: String) : BffConfig(apiKey)

    companion object {
        val moshiAdapter: Moshi = Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(BffConfig::class.java, "type")
                    .withSubtype(PortConf::class.java, "port")
                    .withSubtype(FeatureConf::class.java, "feature")
            )
            .add(KotlinJsonAdapterFactory())
            .build()
    }
}
