/*
 * Tells the error dialog whether a failed check offers retry.
 */
package co.solrodor.android.tabs.settings.core.update

enum class MirrorUpdateErrorType {
  RETRY,

  NO_RETRY,
}
