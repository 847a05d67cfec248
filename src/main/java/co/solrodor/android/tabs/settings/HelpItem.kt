/*
 * One help entry: a display title paired with its link string.
 */
package co.solrodor.android.tabs.settings

data class HelpItem(val title: String,
                    val link: String)
