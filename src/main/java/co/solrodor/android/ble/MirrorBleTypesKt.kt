package co.solrodor.android.ble
