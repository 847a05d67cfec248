/*
 * The ids do not follow declaration order: Small 2, Dynamic 0, Large 1. Lookups must match on id,
 * not on ordinal.
 */
package co.solrodor.android.fitnesssession.modals.options

enum class VideoSize(val id: Int) {
    Small(2),
    Dynamic(0),
    Large(1)
}
