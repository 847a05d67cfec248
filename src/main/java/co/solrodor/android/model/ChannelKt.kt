/*
 * Holds file-private lowercase channel name fragments under the JVM class name ChannelKt.
 */
@file:JvmName("ChannelKt")

package co.solrodor.android.model

private const val MEDITATION_NAME = "meditation"
private const val STRETCH_NAME = "stretch"
private const val TAI_CHI_NAME = "tai chi"
private const val YOGA_NAME = "yoga"
