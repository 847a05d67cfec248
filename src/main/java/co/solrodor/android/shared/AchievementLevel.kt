package co.solrodor.android.shared

enum class AchievementLevel {
    None,
    One,
    Two,
    Many;

    companion object {
        /**
         * Counts of three or more, and negative counts, map to Many.
         */
        fun of(count: Int): AchievementLevel =
            when (count) {
                0 -> None
                1 -> One
                2 -> Two
                else -> Many
            }
    }
}
