/*
 * Bundle keys that ProgressFragment uses to write and read back a ProgressState.
 */
@file:JvmName("ProgressFragmentKt")

package co.solrodor.android.oobe.fragments

internal const val ARG_TITLE = "title"
internal const val ARG_SUBTITLE = "subtitle"
internal const val ARG_IMAGE_TYPE = "image_type"
internal const val ARG_CAN_RETRY = "can_retry"
