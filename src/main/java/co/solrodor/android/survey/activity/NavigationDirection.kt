/*
 * Two-valued enum giving a step direction, either forward or backward.
 */
package co.solrodor.android.survey.activity

enum class NavigationDirection { NEXT, PREVIOUS }
