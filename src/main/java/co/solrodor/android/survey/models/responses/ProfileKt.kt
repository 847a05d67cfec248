/*
 * Holds the shared yyyy-MM-dd birthdate format; isMale is false for null profile or gender.
 */
@file:JvmName("ProfileKt")

package co.solrodor.android.survey.models.responses

import java.text.SimpleDateFormat
import java.util.Locale

internal val BIRTHDATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)

val Profile?.isMale: Boolean
    get() = this?.genderId?.equals("male") == true
