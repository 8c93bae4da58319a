package com.tortevio.online.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Falls back to the activity's default extras when there is no initializer or it yields null.
class ActivityCreationExtrasLookup(private val initializer: (() -> CreationExtras)?, private val fragment: Fragment) :
    (() -> CreationExtras) by {
        /**
         * Runs on every call, so the fragment must be attached then; requireActivity throws
         * otherwise.
         */
        initializer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
