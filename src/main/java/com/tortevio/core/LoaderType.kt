/*
 * Loader choices: a spinner, nothing, or a Lottie animation whose raw resource defaults to
 * R.raw.loader.
 */
package com.tortevio.core

import androidx.annotation.RawRes

sealed class LoaderType {
    object Spinner: LoaderType()
    class LottieLoader(@RawRes val lottieRes: Int = R.raw.loader): LoaderType()
    object Hidden: LoaderType()
}
