package co.solrodor.android.tabs.home.profile

/**
 * Character limits for the city and name fields.
 */
const val MAX_LENGTH_FOR_CITY = 20

const val MIN_LENGTH_FOR_CITY = 3

const val MAX_LENGTH_FOR_NAME = 40

const val MIN_LENGTH_FOR_NAME = 3

private const val ARG_QUESTION = "question"
