package co.solrodor.android.util.adapter

//interface to handle selecting the item in a presenter adapter list
interface PresenterSwitcher {
	/**
	 * The adapter calls select on the chosen presenter and unselect on every other one in its
	 * list.
	 */
	fun select()
	fun unselect()
}
