/*
 * Defers lookup of an AirshipListener until the function is invoked, resolving it from the Koin
 * container reached through the given component callbacks.
 */
package com.tortevio

import android.content.ComponentCallbacks
import com.tortevio.core.airship.listener.AirshipListener
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AirshipListenerProviderAction(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AirshipListener {

    /**
     * A null qualifier or parameter definition is passed through to Koin unchanged.
     */
    override fun invoke(): AirshipListener =
        callbacks.getKoin().get<AirshipListener>(qualifier, parameters)
}
