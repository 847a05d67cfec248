/*
 * Marker interface with no members; SectionHeadings implements it.
 */
package co.solrodor.android.tabs.home.profile

interface Question
