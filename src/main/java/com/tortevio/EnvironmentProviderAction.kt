/*
 * Defers lookup of the Environment until the function is invoked, resolving it from the Koin
 * container reached through the given component callbacks.
 */
package com.tortevio

import android.content.ComponentCallbacks
import com.tortevio.core.environment.Environment
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class EnvironmentProviderAction(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Environment {

    /**
     * Qualifier and parameters may be null and go to Koin as given.
     */
    override fun invoke(): Environment =
        callbacks.getKoin().get<Environment>(qualifier, parameters)
}
