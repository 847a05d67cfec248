/*
 * Tells whether a scan result's advertising data is complete. Before Android O, every result
 * counts as complete.
 */
@file:JvmName("MirrorBleScannerKt")

package co.solrodor.android.ble

import android.annotation.TargetApi
import android.bluetooth.le.ScanResult
import android.os.Build

@TargetApi(Build.VERSION_CODES.O)
internal fun ScanResult.isComplete() : Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
        || dataStatus == ScanResult.DATA_COMPLETE
