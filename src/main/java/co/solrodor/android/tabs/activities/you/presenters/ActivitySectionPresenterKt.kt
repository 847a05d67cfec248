package co.solrodor.android.tabs.activities.you.presenters
