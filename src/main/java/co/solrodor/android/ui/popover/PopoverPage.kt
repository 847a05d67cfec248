/*
 * Pairs a page layout id with a bind hook, empty by default, that subclasses override.
 */
package co.solrodor.android.ui.popover

import android.view.View

open class PopoverPage(val layoutId: Int) {
    open fun onBind(root: View) {}
}
