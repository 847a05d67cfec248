package co.solrodor.android.ui.popover

import android.os.Bundle
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import co.solrodor.android.R
import co.solrodor.android.databinding.FragmentPopoverBinding
import co.solrodor.android.fragments.AnalyticsBottomSheetFragment

import com.google.android.material.tabs.TabLayoutMediator

/**
 * A bottom sheet that explains a feature in swipeable pages (layout fragment_popover): a pager of
 * [getPages], a dot per page, and a button that reads "Next" until the last page, where it reads
 * "Got it" and closes the sheet. screenName is the analytics screen tracked on resume.
 */
abstract class AbstractPopoverFragment(screenName: String) : AnalyticsBottomSheetFragment(screenName) {

    override val contentLayout: Int = R.layout.fragment_popover

    /**
     * No header: the pages carry their own titles.
     */
    override val titleResource: Int = 0

    abstract fun getPages(): List<PopoverPage>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentPopoverBinding.bind(view.findViewById(R.id.sheetContainer))
        val pages = getPages()

        binding.viewPager.adapter = PopoverAdapter(layoutInflater, pages)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()

        fun isLastPage() = binding.viewPager.currentItem >= pages.size - 1

        fun updateButton() {
            binding.pagerBtn.setText(if (isLastPage()) R.string.got_it else R.string.next)
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updateButton()
        })
        binding.pagerBtn.setOnClickListener {
            if (isLastPage()) {
                dismiss()
            } else {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
        }
        updateButton()
    }
}
