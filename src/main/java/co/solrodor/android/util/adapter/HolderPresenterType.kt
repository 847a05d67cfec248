/*
 * Kinds of row presenter, as reported by BaseHolderPresenter.getType.
 */
package co.solrodor.android.util.adapter

enum class HolderPresenterType {
	SHARE_CARDS,
	ADD_PHOTO,
    WORKOUT_DEVICE,
    MUSIC_SOURCE
}
