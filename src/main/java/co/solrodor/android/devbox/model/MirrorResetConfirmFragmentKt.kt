package co.solrodor.android.devbox.model
