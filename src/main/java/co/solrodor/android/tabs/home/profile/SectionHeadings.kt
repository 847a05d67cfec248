/*
 * Four profile section headings, each usable as a Question.
 */
package co.solrodor.android.tabs.home.profile

enum class SectionHeadings : Question {
    GENERAL,
    BODY,
    WORKOUT,
    PRIVACY
}
