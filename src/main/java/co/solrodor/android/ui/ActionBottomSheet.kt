/*
 * Shows up to four tappable actions in a bottom sheet and emits the one tapped. newInstance puts
 * the list in the fragment arguments; onViewCreated reads it back, gives one text view per action
 * its title and color, and hides the rest. A tap pushes the action to result and dismisses the
 * sheet; result is a PublishSubject, so callers must subscribe before the tap to receive it.
 */
package co.solrodor.android.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import co.solrodor.android.R
import co.solrodor.android.fragments.BaseBottomSheetFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ActionBottomSheet<T : SheetAction> : BaseBottomSheetFragment() {

    /**
     * Kept internal so that outside code only observes values through result.
     */
    internal val resultSubject = PublishSubject.create<T>()

    val result: Observable<T> = resultSubject

    override val titleResource: Int
        get() = 0

    override val contentLayout: Int
        get() = R.layout.simple_action_bottom_sheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actions = arguments?.getSerializable("actions") as? List<*> ?: emptyList<Any>()
        // Missing or empty arguments leave nothing to show, so the sheet closes at once.
        if (actions.isEmpty()) {
            dismiss()
        } else {
            val views = listOf(
                view.findViewById<TextView>(R.id.action1),
                view.findViewById<TextView>(R.id.action2),
                view.findViewById<TextView>(R.id.action3),
                view.findViewById<TextView>(R.id.action4)
            )
            // Each index maps to a fixed view and only four exist, so the list must hold at most
            // four actions.
            actions.forEachIndexed { index, action ->
                val actionObj = action as T
                val actionView = views[index]
                with(actionView) {
                    setText(actionObj.titleRes)
                    setTextColor(ResourcesCompat.getColor(resources, actionObj.colorRes, null))
                    setOnClickListener {
                        resultSubject.onNext(actionObj)
                        dismiss()
                    }
                }
            }
            // Hides the trailing views: with two actions, 4 - 2 = 2, so action3 and action4 are
            // gone.
            views.takeLast(views.size - actions.size).forEach {
                it.visibility = View.GONE
            }
        }
    }

    companion object {
        fun <T : SheetAction> newInstance(actions: List<T>): ActionBottomSheet<T> {
            return ActionBottomSheet<T>().apply {
                arguments = bundleOf("actions" to actions)
            }
        }
    }
}
