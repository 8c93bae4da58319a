package com.tortevio.core

/**
 * How a screen shows that its content is loading.
 */
sealed class LoadingState {
    data object Default : LoadingState()
    data object Shimmer : LoadingState()
}
