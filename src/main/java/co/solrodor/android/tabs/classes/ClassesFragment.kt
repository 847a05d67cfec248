package co.solrodor.android.tabs.classes

import co.solrodor.android.R

/**
 * Both lists are indexed by pager position, in ClassesViewPagerAdapter order.
 */
internal val TAB_ICONS = listOf(
    R.drawable.ic_classes_tab_classes,
    R.drawable.ic_classes_tab_programs,
    R.drawable.ic_classes_tab_featured
)

internal val TAB_SCREEN_NAME = listOf<String>(
    "Class List",
    "Program",
    "Collection List"
)
