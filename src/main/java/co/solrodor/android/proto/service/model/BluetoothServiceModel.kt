/*
 * @Parcelize generates the Parcelable code, so this title, message, timeout and target class can
 * go inside a Bundle. Extras default to an empty Bundle.
 */
package co.solrodor.android.proto.service.model

import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.bundleOf

import kotlinx.parcelize.Parcelize

@Parcelize
data class BluetoothServiceModel(
    val title: String,
    val message: String,
    val timeout: Long,
    val pendingClass: Class<*>,
    val extras: Bundle = bundleOf()
) : Parcelable
