package co.solrodor.android.oobe.activity

private const val REQUEST_LOCATION_SETTING = 1337
private const val EXTRA_SCENARIO = "scenario"
private const val TAG_FAILOVER = "failoverErrorDialogFragment"
/**
 * In milliseconds, so 3000 gives a three-second info animation.
 */
private const val INFO_ANIMATION_MILLIS = 3000
