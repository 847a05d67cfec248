package co.solrodor.android.util

/**
 * A dotted version number such as the mirror's proto version "0.0.4". Versions compare part by
 * part as numbers, so "0.0.10" > "0.0.9"; missing or non-numeric parts count as 0, and a null
 * version equals "0".
 */
class Version(version: String?) : Comparable<Version> {

    private val parts: List<Int> = version.orEmpty()
        .trim()
        .split(".")
        .map { it.trim().toIntOrNull() ?: 0 }

    override fun compareTo(other: Version): Int {
        val length = maxOf(parts.size, other.parts.size)
        for (i in 0 until length) {
            val compared = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (compared != 0) {
                return compared
            }
        }
        return 0
    }

    override fun equals(other: Any?): Boolean = other is Version && compareTo(other) == 0

    override fun hashCode(): Int = parts.dropLastWhile { it == 0 }.hashCode()

    override fun toString(): String = parts.joinToString(".")
}
