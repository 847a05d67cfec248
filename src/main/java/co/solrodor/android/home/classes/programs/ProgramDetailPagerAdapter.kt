/*
 * Pages the program's weeks as ProgramWeekFragment tabs. setData replaces the weeks and their
 * titles and notifies the pager, and getItem creates each page's fragment on first request and
 * caches it by position.
 */
package co.solrodor.android.home.classes.programs

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import co.solrodor.android.R
import co.solrodor.android.model.ProgramWeek

class ProgramDetailPagerAdapter(
    manager: FragmentManager,
    val context: Context
) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  private val fragmentsMap = mutableMapOf<Int, ProgramWeekFragment>()
  private val weeksList = mutableListOf<ProgramWeek>()
  private val fragmentsTitleList = mutableListOf<String>()

  override fun getItem(position: Int): Fragment {
    // A cached fragment is reused for its position; otherwise one is built from that week and
    // stored.
    return fragmentsMap[position] ?: ProgramWeekFragment.newInstance(weeksList[position])
        .apply {
          fragmentsMap[position] = this
        }
  }

  override fun getCount(): Int = weeksList.size

  override fun getPageTitle(position: Int): CharSequence? {
    return fragmentsTitleList[position]
  }

  fun setData(weeks: List<ProgramWeek>) {
    weeksList.clear()
    weeksList.addAll(weeks)
    fragmentsTitleList.clear()
    weeks.forEachIndexed { index, _ ->
      fragmentsTitleList.add(context.getString(R.string.program_week_tab_title, index + 1))
    }
    notifyDataSetChanged()
  }
}
