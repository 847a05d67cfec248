/*
 * Takeover states: an initial state plus needed, not needed and rejected.
 */
package co.solrodor.android.proto

enum class TakeoverState {
    InitialState,
    Needed,
    NotNeeded,
    Rejected
}
