package co.solrodor.android.accountcreation

/**
 * The two screens of the add-a-photo step: the first offer, and the "are you sure" one shown after
 * the first skip.
 */
enum class AddAPhotoStep {
    STARTED,
    ARE_YOU_SURE
}
