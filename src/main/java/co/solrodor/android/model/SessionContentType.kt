package co.solrodor.android.model

/**
 * The kind of content a fitness session plays. Parceled by name (valueOf) and passed in bundles as
 * a Serializable.
 */
enum class SessionContentType {
    WORKOUT,
    TRAINING,
    MEDITATION,
    YOGA,
    STRETCH,
    TAI_CHI
}
