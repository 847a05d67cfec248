/*
 * Formats template and session values for display. A template's level uses the text average when
 * one exists and otherwise the rounded numeric average. Calories come from a session's caloric
 * burn, except for session content.
 */
package co.solrodor.android.util

import co.solrodor.android.R
import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.model.Template
import co.solrodor.android.progress.isSessionContent

import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

private const val DEFAULT_VALUE = ""

fun getLevelInfoFromTemplate(resources: StringResourceResolver, template: Template, duration: String? = null): String {
    return if (template.skillAvgString == null) {
        val averageUpgradeNumber = template.skillAvg.roundToInt()
        resources.getString(R.string.template_level, averageUpgradeNumber.toString(), duration)
    } else {
        // Uppercasing with a fixed locale gives the same letters on every device, whatever its
        // language setting.
        val averageUpgradeNumberString: String = template.skillAvgString!!.uppercase(Locale.US)
        resources.getString(R.string.template_level_string, averageUpgradeNumberString, duration)
    }
}

fun getWorkoutCaloriesDisplay(item: FitnessSession): String? {
    // Session content gives an empty string, and other sessions with no caloric burn give null, so
    // callers see two different empty cases.
    return if (item.isSessionContent()) {
        DEFAULT_VALUE
    } else item.caloricBurn?.let { activeCalories ->
        val number = Math.rint(activeCalories).toInt()
        NumberFormat.getInstance().format(number)
    }
}
