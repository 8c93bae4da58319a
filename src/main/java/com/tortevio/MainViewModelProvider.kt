/*
 * Supplies the activity's MainViewModel lazily through Koin, with the given owner provider
 * choosing which view model store holds it.
 */
package com.tortevio

import androidx.appcompat.app.AppCompatActivity
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class MainViewModelProvider(
    private val activity: AppCompatActivity,
    private val qualifier: Qualifier?,
    private val ownerProvider: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> MainViewModel {

    /**
     * The owner provider is handed to getViewModel as a function rather than invoked here;
     * qualifier and parameters pass through unchanged.
     */
    override fun invoke(): MainViewModel =
        activity.getViewModel(
            qualifier,
            ownerProvider,
            MainViewModel::class,
            parameters
        )
}
