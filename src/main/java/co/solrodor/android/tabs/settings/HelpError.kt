/*
 * Empty marker carried in the Left side when loading help items fails.
 */
package co.solrodor.android.tabs.settings

class HelpError
