package session

/**
 * What the session dialog shows while it loads; the dialog draws nothing for it.
 */
class LoadingUi
