/*
 * Counts completed workouts and completed trainings for each weekday of a week's progress, adding
 * both into the same per-day totals. Dates map to a Monday-first enum through the default
 * Calendar.
 */
package co.solrodor.android.util

import co.solrodor.android.tabs.progress.page.models.WeeklyProgress

import java.util.Calendar
import java.util.Date

class WorkoutWeek {

	companion object {

		fun mapToWeeklyGoals(weeklyProgress: WeeklyProgress): Map<ProgressDayOfWeek, Int> {
			val goalByDayOfWeek = mutableMapOf<ProgressDayOfWeek, Int>()

			weeklyProgress.workouts.forEach {
				// Workouts with no completion date are skipped, and each remaining workout adds
				// one to its day.
				val day = it.completedAt?.let { date -> ProgressDayOfWeek.of(date) } ?: return@forEach
				goalByDayOfWeek[day] = (goalByDayOfWeek[day] ?: 0) + 1
			}

			weeklyProgress.trainings.forEach {
				// Trainings are skipped when their end date gives null, and are counted only when
				// complete.
				val day = it.endsAt.toDate()?.let { date -> ProgressDayOfWeek.of(date) } ?: return@forEach
				if (it.isComplete) {
					goalByDayOfWeek[day] = (goalByDayOfWeek[day] ?: 0) + 1
				}
			}

			// Days with nothing completed have no key at all, rather than a zero entry.
			return goalByDayOfWeek
		}
	}

	enum class ProgressDayOfWeek(val value: Int) {
		Monday(0),
		Tuesday(1),
		Wednesday(2),
		Thursday(3),
		Friday(4),
		Saturday(5),
		Sunday(6);

		companion object {
			fun of(day: Int): ProgressDayOfWeek {
				// Calendar numbers the days from Sunday as 1 to Saturday as 7. Any value other
				// than Monday through Saturday, including out-of-range numbers, maps to Sunday.
				return when(day) {
					Calendar.MONDAY -> Monday
					Calendar.TUESDAY -> Tuesday
					Calendar.WEDNESDAY -> Wednesday
					Calendar.THURSDAY -> Thursday
					Calendar.FRIDAY -> Friday
					Calendar.SATURDAY -> Saturday
					else -> Sunday
				}
			}

			fun of(day: Date): ProgressDayOfWeek {
				// Uses the default time zone and locale, so a date near midnight can land on a
				// different weekday in another zone.
				val calendar = Calendar.getInstance()
				calendar.time = day
				return of(calendar.get(Calendar.DAY_OF_WEEK))
			}
		}
	}

	data class WeeklyGoal(val dailyAccomplishment: Map<ProgressDayOfWeek, Int>, val goal: Int = 0, val achievement: Int = 0)
}
