package co.solrodor.android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView

import co.solrodor.android.R
import co.solrodor.android.util.setExpandedState

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * All Mirror bottom sheet dialogs should extend this class to buy consistent behaviours.
 */
abstract class BaseBottomSheetFragment() : BottomSheetDialogFragment() {

    /**
     * Layout id inflated into the shared NestedScrollView.
     */
    abstract val contentLayout: Int

    /**
     * Return 0 to hide the header entirely.
     */
    @get:StringRes
    abstract val titleResource: Int

    /**
     * When false, the sheet behaviour is made non-draggable. This only applies if the dialog is a
     * BottomSheetDialog.
     */
    open val allowSwipeToDismiss = true

    protected open val dismissIcon: DismissIcon = DismissIcon.CLOSE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Content is inflated with no parent, so layout_* attributes on its root are not applied
        // when it is added to the scroll view.
        val layout = inflater.inflate(R.layout.fragment_base_bottom_sheet, container, false)

        // Load the content of this sheet inside a NestedScrollView so we're guaranteed that
        // the content will be scrollable if it doesn't fit on the screen.
        layout?.findViewById<NestedScrollView>(R.id.mainContainer)
                ?.addView(inflater.inflate(contentLayout, null))

        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (titleResource != 0) {
            // If a title has been specified, use it and show the header.
            requireView().findViewById<BottomSheetHeader>(R.id.headerContainer).setTitle(getString(titleResource))
            requireView().findViewById<BottomSheetHeader>(R.id.headerContainer).setDismissIcon(dismissIcon)
            // onSheetClosed runs only from the header's buttons, after dismiss(). Other ways of
            // dismissing never call it.
            requireView().findViewById<BottomSheetHeader>(R.id.headerContainer).onCloseListener = {
                dismiss()
                onSheetClosed()
            }
        } else {
            // If no title was specified, hide the header.
            requireView().findViewById<BottomSheetHeader>(R.id.headerContainer).isVisible = false
        }

        // Set the sheet to expanded state on show to ensure that the top of our sheet is always showing.
        (dialog as? BottomSheetDialog)?.apply {
            setExpandedState()
            // If swipe to dismiss has been specified, enable or disable it accordingly.
            behavior.isDraggable = allowSwipeToDismiss
        }
    }

    /**
     * Hook for subclasses; it does nothing by default.
     */
    open protected fun onSheetClosed() {}
}
