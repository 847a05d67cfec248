/*
 * Parcelable sealed set of fixed presets, each carrying the music sources a context may offer;
 * only the training preset leaves out Apple Music.
 */
package co.solrodor.android.fitnesssession.modals.audio

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Each object's source set is fixed when it is built and is read only through musicSources.
 */
sealed class AllowedMusicOptions(val musicSources: Set<MusicSource>) : Parcelable {
    @Parcelize
    object ForWorkout : AllowedMusicOptions(setOf(MusicSource.MirrorMusic, MusicSource.AppleMusic))

    @Parcelize
    object ForTraining : AllowedMusicOptions(setOf(MusicSource.MirrorMusic))

    @Parcelize
    object InAppContent : AllowedMusicOptions(setOf(MusicSource.MirrorMusic, MusicSource.AppleMusic))

    @Parcelize
    object Default : AllowedMusicOptions(setOf(MusicSource.MirrorMusic, MusicSource.AppleMusic))
}
