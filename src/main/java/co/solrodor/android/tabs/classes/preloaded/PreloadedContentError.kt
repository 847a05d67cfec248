/*
 * Empty marker type for a failed preloaded-listings fetch, carrying no data.
 */
package co.solrodor.android.tabs.classes.preloaded

class PreloadedContentError
