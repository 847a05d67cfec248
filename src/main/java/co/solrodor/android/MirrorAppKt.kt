package co.solrodor.android
