/*
 * Turns the existing tabs of a TabLayout into custom date tabs, one per entry in dates, each sized
 * so that visibleTabCount tabs fill the layout width. That width is known only after layout, so
 * setup runs at once when layout is settled, or otherwise on the next layout pass, with onLayout
 * called just before it. A selection listener restyles selected and unselected tabs and reports
 * the new index and its date through onSelection.
 */
package co.solrodor.android.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import co.solrodor.android.R
import com.google.android.material.tabs.TabLayout
import java.util.Date

class DateSelector(
    private val tabLayout: TabLayout,
    private val onSelection: (index: Int, value: Date) -> Unit,
    private val visibleTabCount: Int = 7,
    private val dates: List<Date>,
    private val initialSelectedPosition: Int = 0,
    private val onLayout: () -> Unit = {},
) {
    init {
        // Tab width comes from tabLayout.width, so setup must wait until a settled layout gives a
        // real width.
        if (ViewCompat.isLaidOut(tabLayout) && !tabLayout.isLayoutRequested) {
            onLayout()
            setupTabs()
        } else {
            tabLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so that tab setup runs only once, not on every later layout
                    // change.
                    view.removeOnLayoutChangeListener(this)
                    onLayout()
                    setupTabs()
                }
            })
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTab(tab.position, selected = true)
                // The tab position also indexes dates, so every tab needs a matching date.
                onSelection(tab.position, dates[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTab(tab.position, selected = false)
            }
        })
    }

    val selectedTabPosition: Int
        get() = tabLayout.selectedTabPosition

    // While no tab is selected, TabLayout reports -1, which is not a valid index into dates.
    val selectedDate: Date
        get() = dates[selectedTabPosition]

    // Counted from dates, not from the TabLayout's own tabs.
    val tabCount
        get() = dates.size

    private fun setupTabs() {
        for (tabIndex in 0 until tabCount) {
            // Tabs are never added here; an index without an existing tab returns null and is
            // skipped.
            tabLayout.getTabAt(tabIndex)?.let {
                it.customView = getTabView(it, tabIndex, tabLayout.width)
            }
        }

        // Only restyles the initial tab; it neither selects that tab in the TabLayout nor calls
        // onSelection.
        updateTab(index = initialSelectedPosition, selected = true)
    }

    private fun getTabView(tab: TabLayout.Tab, index: Int, tabLayoutWidth: Int): View {
        // Integer division: a 1080 px layout with 7 visible tabs gives 154 px each, leaving 2 px
        // unused.
        val tabWidth = tabLayoutWidth / visibleTabCount

        val context = tab.parent?.context
        val inflater = LayoutInflater.from(context)

        val customView = inflater.inflate(
            R.layout.custom_live_tab,
            null
        )

        customView.run {
            findViewById<ConstraintLayout>(R.id.liveTabContainer).also {
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = tabWidth
                // Setting layoutParams again applies the new width to the view.
                findViewById<ConstraintLayout>(R.id.liveTabContainer).layoutParams = layoutParams
            }

            findViewById<TextView>(R.id.dayTextView).apply {
                // Pattern E in the US locale gives the short weekday, such as Mon.
                text = dayFormatter.format(dates[index]).capitalize()
            }

            findViewById<TextView>(R.id.numberTextView).apply {
                // Two-digit day of month, so the 5th shows as 05.
                text = numberFormatter.format(dates[index])
            }
        }

        return customView
    }

    // Swaps the day and number text styles between the selected and unselected looks, and gives
    // the number a black background when selected and a white one otherwise.
    private fun updateTab(index: Int, selected: Boolean) {
        tabLayout.getTabAt(index)?.customView?.findViewById<TextView>(R.id.dayTextView)
            ?.setTextAppearance(
                if (selected) {
                    R.style.LiveTabDayText_Selected
                } else {
                    R.style.LiveTabDayText_NotSelected
                }
            )

        tabLayout.getTabAt(index)?.customView?.findViewById<TextView>(R.id.numberTextView)
            ?.also {
                it.setTextAppearance(
                    if (selected) {
                        R.style.LiveTabNumberDayText_Selected
                    } else {
                        R.style.LiveTabNumberDayText_NotSelected
                    }
                )
                it.background = tabLayout.getTabAt(index)?.customView?.context?.let { context ->
                    ContextCompat.getDrawable(
                        context,
                        if (selected) {
                            R.drawable.live_tab_black_background
                        } else {
                            R.drawable.live_tab_white_background
                        }
                    )
                }
            }
    }
}
