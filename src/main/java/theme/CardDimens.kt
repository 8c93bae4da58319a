package theme

import androidx.compose.ui.unit.dp

/** The card paddings and spacing of the design system's lists. */
val cardHorizontalPadding = 16.dp
val cardInnerPadding = 16.dp
val contentPadding = 8.dp
val itemSpacing = 4.dp
