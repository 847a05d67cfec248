package co.solrodor.android.tabs.activities.history
