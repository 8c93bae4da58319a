package app.capture

/**
 * Data class to represent the state of a dialog.
 */
data class DialogState(
  val titleText: TextSource? = null,
  val summaryText: TextSource? = null,
  val progressType: ProgressType? = null,
  val primaryButton: ButtonConfig? = null,
  val secondaryButton: ButtonConfig? = null,
)
