@file:JvmName("MirrorBleScannerKt")

package co.solrodor.android.ble

import android.annotation.TargetApi
import android.bluetooth.le.ScanResult
import android.os.Build

/**
 * Before API 26 dataStatus does not exist, so every result counts as complete.
 */
@TargetApi(26)
internal fun ScanResult.isComplete() : Boolean = Build.VERSION.SDK_INT < 26
        || dataStatus == ScanResult.DATA_COMPLETE
