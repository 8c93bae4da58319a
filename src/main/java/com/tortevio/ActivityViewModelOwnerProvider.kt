/*
 * Wraps an activity as a function that builds a Koin view model owner from it each time it is
 * called.
 */
package com.tortevio

import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ActivityViewModelOwnerProvider(
    private val activity: AppCompatActivity
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(activity)
}
