package co.solrodor.android.shared

/**
 * Enumerates four alignment values: LEFT, CENTER, RIGHT and MIXED.
 */
enum class ExplicitLayoutAlignment {
    LEFT,
    CENTER,
    RIGHT,
    MIXED
}
