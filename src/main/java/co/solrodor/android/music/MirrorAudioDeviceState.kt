/*
 * Declares an empty class that has no properties or members.
 */
package co.solrodor.android.music

class MirrorAudioDeviceState
