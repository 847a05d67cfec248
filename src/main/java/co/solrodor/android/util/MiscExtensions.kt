package co.solrodor.android.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ibm.icu.text.RuleBasedNumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import timber.log.Timber

/**
 * A birth date after now gives 0. The age drops by one until the month and day are reached, so a
 * birthday of June 15 checked on June 14 twenty years later gives 19.
 */
fun Calendar.toAge(
    now: Calendar = Calendar.getInstance()
): Int {
    if (this.after(now)) {
        return 0
    }
    var age = now.get(Calendar.YEAR) - this.get(Calendar.YEAR)
    if (this.get(Calendar.MONTH) > now.get(Calendar.MONTH) ||
        (this.get(Calendar.MONTH) == now.get(Calendar.MONTH) &&
                this.get(Calendar.DAY_OF_MONTH) > now.get(Calendar.DAY_OF_MONTH))
    ) {
        age--
    }
    return age
}

/**
 * Get the difference of this Calendar instance and either [base] or the current Calendar.
 * Return a pair of int and [TimeUnit] with the difference.
 *
 * @param base The base Calendar to use.
 *
 * @return Returns a [Pair] with the difference and the [TimeUnit].
 */
fun Calendar.toDelta(
    base: Calendar = Calendar.getInstance()
): Pair<Int, TimeUnit> {
    // The gap is absolute, so past and future times give the same result.
    val difference = abs(this.timeInMillis - base.timeInMillis)

    return when {
        // Each unit truncates. For example, 59,999 ms gives 59 SECONDS and 90,000 ms gives 1
        // MINUTES.
        difference < 60_000L -> {
            // less than a minute
            Pair(
                TimeUnit.SECONDS.convert(
                    difference,
                    TimeUnit.MILLISECONDS
                ).toInt(),
                TimeUnit.SECONDS
            )
        }
        difference < 3_600_000L -> {
            // less than an hour
            Pair(
                TimeUnit.MINUTES.convert(
                    difference,
                    TimeUnit.MILLISECONDS
                ).toInt(),
                TimeUnit.MINUTES
            )
        }
        difference < 86_400_000L -> {
            // less than a day
            Pair(
                TimeUnit.HOURS.convert(
                    difference,
                    TimeUnit.MILLISECONDS
                ).toInt(),
                TimeUnit.HOURS
            )
        }
        else -> {
            Pair(
                TimeUnit.DAYS.convert(
                    difference,
                    TimeUnit.MILLISECONDS
                ).toInt(),
                TimeUnit.DAYS
            )
        }
    }
}

fun Date.toLocalDate(): LocalDate {
    var timestamp = time
    return Instant
        .ofEpochMilli(timestamp)
        .atZone(ZoneId.systemDefault())
        .toLocalDate()
}

fun LocalDate.isToday() = LocalDate.now()
    .compareTo(this) == 0

fun LocalDate.isYesterday() = LocalDate.now()
    .minusDays(1)
    .compareTo(this) == 0

private val FORMATS: List<SimpleDateFormat> = listOf(
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ", Locale.US), //2020-06-27T16:00:01.627000+00:00
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSX", Locale.US),     //2017-09-17T13:00:00.000000Z
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US),          //2013-09-13T04:00:00+03:00
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US),            //2019-11-14T19:00:00-0500
    SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'Z'", Locale.US),  //2019-10-12T10:20:23Z
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US),  //2019-10-14T13:50:00.000
    SimpleDateFormat("yyyy-MM-dd", Locale.US)                         //2019-11-14
)


/**
 * Digits past the milliseconds, which SimpleDateFormat's "SSS" would read as more milliseconds.
 */
private val PAST_MILLIS = Regex("(\\.\\d{3})\\d+")

/**
 * Cuts a fraction of a second to milliseconds, e.g. ".123456" to ".123".
 */
fun String.cutToMillis(): String = replace(PAST_MILLIS, "\$1")

/**
 * The shared SimpleDateFormat instances keep mutable parse state, so calls are serialized.
 */
@Synchronized
fun String?.toDate(): Date? = this?.cutToMillis()?.let { s ->
    FORMATS.mapNotNull {
        try {
            it.parse(s)
        } catch (e: Exception) {
            null
        }
    }.firstOrNull()
}

/**
 * If there is no dot, the whole string is returned, so "12.50" gives "12" and "12" stays "12".
 */
fun String.trimDecimals(): String = this.substringBefore(".", this)

/**
 * Turns the two-character sequence backslash-n into a real line break.
 */
fun String.withNewlines(): String = this.replace("\\n", "\n")

inline fun <reified T> Gson.fromJson(json: String): T =
    fromJson(json, object : TypeToken<T>() {}.type)


/**
 * Divides the receiving value [Int] by the divisor where the integer value is not lost
 * from precision by using doubles.
 *
 * @param divisor The divisor of the values.
 *
 * @return [Int] with the quotient of the dividing.
 */
fun Int.divideAndRound(
    divisor: Int
): Int {
    // Halves round up, so 7 / 2 gives 4 and -7 / 2 gives -3. A zero divisor gives an infinity that
    // is capped to the Int range, and 0 / 0 is NaN, which throws.
    return (this.toDouble() / divisor.toDouble()).roundToInt()
}


/**
 * Safe call to [Color.parseColor] that defaults due to any error.
 *
 * @param default The default color if parsing resulted in any [Exception]. Defaults to [Color.BLACK].
 * @return Parsed color or [default].
 */
fun String?.safeParseColor(
    default: Int = Color.BLACK
): Int {
    if (this == null) {
        return default
    }

    // Unknown color formats throw inside parseColor and fall back to default.
    return runCatching {
        Color.parseColor(this)
    }.getOrElse {
        default
    }
}

fun String?.safeParseInt(
    default: Int = 0
): Int {
    if (this == null) {
        return default
    }

    // Non-numeric or out-of-range text gives default.
    return runCatching {
        this.toInt()
    }.getOrElse {
        default
    }
}

fun String?.parseIntOrNull(): Int? {
    if (this == null) {
        return null
    }

    return runCatching {
        this.toInt()
    }.getOrNull()
}

/**
 * Return the clamped int value between the [min] and [max] values.
 *
 * @param min The minimum value to allow.
 * @param max The maximum value to allow.
 *
 * @return The clamped value or the original [Int] if no clamping was done/needed.
 */
fun Int.clamp(
    min: Int = 0,
    max: Int = 100
): Int = min(max, max(min, this))

/**
 * Set the maximum length of a [TextInputEditText] field.
 *
 * @param length - The length to set.
 */
fun TextInputEditText.setMaxLength(length: Int) {
    // This replaces any filters already set on the field.
    filters = arrayOf(InputFilter.LengthFilter(length))
}

/**
 * Convert an int value to the text representation of that value.
 *
 * @return The [String] of the conversion.
 */
fun Int.convertIntoWords(): String {
    val ruleType = RuleBasedNumberFormat.SPELLOUT
    // get an instance for the en-US locale
    val formatter: RuleBasedNumberFormat = RuleBasedNumberFormat(Locale("en", "US"), ruleType)

    return formatter.format(this)
}

/**
 * Set the current [BottomSheetDialog] to the fully expanded state.
 */
fun BottomSheetDialog.setExpandedState() {
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
    // Skipping the collapsed state needs isHideable, so dragging down dismisses the sheet instead
    // of stopping half-way.
    behavior.skipCollapsed = true
    behavior.isHideable = true
}

fun String.getWithoutEmoji(): String {
    val newString = StringBuilder()
    var i = 0
    while (i < this.length) {
        val c: Char = this[i]
        // This drops every surrogate half, so it removes every character outside the Basic
        // Multilingual Plane, not only emoji. It also drops the zero-width joiner, and symbols
        // inside the BMP stay.
        if (Character.isSurrogate(c) || c == '\u200D') {
            i++
            continue
        }
        newString.append(c)
        i++
    }
    return newString.toString()
}


fun Context.getQuantityStringWithZero(
    @PluralsRes resId: Int,
    @StringRes zeroResId: Int,
    quantity: Int,
    vararg format: Any
): String {
    // English plural rules send 0 to "other", so zero uses its own string, which gets no format
    // arguments.
    return if (quantity == 0) resources.getString(zeroResId)
    else resources.getQuantityString(resId, quantity, *format)
}

/**
 * Launch a coroutine that periodically calls [action].
 *
 * The [action] is block of code that will periodically get call.
 * [repeatMillis] is the time to repeat the periodic call of the [action] in milliseconds.
 *
 * @param repeatMillis The time in milliseconds to loop over the [action].
 *                     Will call [action] once if [repeatMillis] is less than or equal to zero.
 * @param action The action to execute on the interval of [repeatMillis].
 *
 * @return [Deferred] that is the result of launching a coroutine.
 */
fun CoroutineScope.launchPeriodicAsync(
    repeatMillis: Long,
    action: () -> Unit
): Deferred<Unit> =
    this.async {
        Timber.d("async launch for polling")
        if (repeatMillis <= 0) {
            action()
            return@async
        }

        // The action runs at once. The wait starts after it returns, so each cycle lasts the
        // action time plus repeatMillis. Cancellation ends the loop at delay.
        while (this.isActive) {
            action()
            delay(repeatMillis)
        }
    }

/**
 * Check if the device has Internet connectivity using the [ConnectivityManager].
 *
 * @return If the device can currently connect to the Internet.
 */
fun ConnectivityManager.hasInternet(): Boolean =
    (this.getNetworkCapabilities(this.activeNetwork))
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        ?: false

/**
 * The result is truncated. For example, 3 dp at density 2.625 gives 7.
 */
fun Activity.dpToPx(dp: Int) = (dp * resources.displayMetrics.density).toInt()

fun Fragment.dpToPx(dp: Int) = requireActivity().dpToPx(dp = dp)

fun View.dpToPx(dp: Int) = (dp * resources.displayMetrics.density).toInt()

inline fun <T : ViewBinding> AppCompatActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T
) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }

/**
 * A countdown in milliseconds as elapsed-time text, e.g. 65_000 gives "01:05".
 */
fun Long.getFormattedTime(): String = FormatUtil.millisecondsToMinutesSeconds(this)

/**
 * True when both collections hold equal elements in the same order (any collection types).
 */
fun <T> isCollectionEqual(first: Collection<T>?, second: Collection<T>?): Boolean {
    if (first == null || second == null) {
        return first == second
    }
    return first.size == second.size && first.zip(second).all { (a, b) -> a == b }
}
