package com.tortevio.android.store.model

import com.tortevio.core.TextResource

/**
 * @property [dateFormatted] Текст о состоянии магазина.
 */
data class OpeningState(
    val isOpen: Boolean,
    val dateFormatted: TextResource
)
