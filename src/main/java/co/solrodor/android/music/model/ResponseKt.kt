package co.solrodor.android.music.model
