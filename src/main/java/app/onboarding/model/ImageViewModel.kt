package app.onboarding.model

import android.graphics.drawable.Drawable

/**
 * One onboarding page: its picture, its step label and its text.
 */
data class ImageViewModel(
    val image: Drawable?,
    val label: String,
    val text: String
)
