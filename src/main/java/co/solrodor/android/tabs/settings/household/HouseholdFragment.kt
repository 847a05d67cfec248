package co.solrodor.android.tabs.settings.household

private const val ERROR_FRAGMENT = "errorFragment"
