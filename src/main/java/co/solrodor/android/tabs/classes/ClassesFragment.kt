package co.solrodor.android.tabs.classes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import co.solrodor.android.R
import co.solrodor.android.databinding.FragmentClassesBinding
import co.solrodor.android.fragments.MirrorFragment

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

/**
 * The Classes tab: Genres, Programs and Collections pages in a ViewPager with an icon tab strip.
 */
class ClassesFragment : MirrorFragment() {

    /**
     * The pages, in ClassesViewPagerAdapter order.
     */
    enum class Tab { Genres, Programs, Collections }

    private var binding: FragmentClassesBinding? = null

    /**
     * A tab asked for before the view exists is selected once the pager is set up.
     */
    private var pendingTab: Tab? = null

    override val analyticsScreenName: String?
        get() = TAB_SCREEN_NAME[binding?.pager?.currentItem ?: 0]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentClassesBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.pager.adapter = ClassesViewPagerAdapter(childFragmentManager, context)
        binding.tabs.setupWithViewPager(binding.pager)
        TAB_ICONS.forEachIndexed { index, icon -> binding.tabs.getTabAt(index)?.setIcon(icon) }
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Only the shown tab of MainActivity reports its page.
                if (isVisible) trackCurrentScreen()
            }
        })
        pendingTab?.let { switchToTab(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun switchToTab(tab: Tab) {
        val pager = binding?.pager
        if (pager == null) {
            pendingTab = tab
            return
        }
        pendingTab = null
        pager.currentItem = tab.ordinal
    }
}
