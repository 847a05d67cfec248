/*
 * Extensions let SharedPreferences be read and written with index syntax and store objects as
 * JSON. Each write applies its own editor, and reads pick the typed getter from the reified type
 * of the default.
 */
@file:JvmName("SharedPrefsUtilKt")

package co.solrodor.android.sharedPreferences

import android.content.SharedPreferences

import co.solrodor.android.util.LogUtil

import com.google.gson.Gson

inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
    val editor = this.edit()
    operation(editor)
    editor.apply()
}

@Synchronized
operator fun SharedPreferences.set(key: String, value: Any) {
    when (value) {
        is String -> this.edit { it.putString(key, value) }
        is Int -> this.edit { it.putInt(key, value) }
        is Boolean -> this.edit { it.putBoolean(key, value) }
        is Float -> this.edit { it.putFloat(key, value) }
        is Long -> this.edit { it.putLong(key, value) }
        else -> {
            // TODO: Attempt to, by default, convert to string and insert. Or throw?
            LogUtil.throwOrLog("Not yet implemented trying to set $key with $value")
        }
    }
}



@Synchronized
inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T): T {
    // Example: prefs["music_volume", 50] has T of Int and calls getInt; a stored value of a
    // different type makes the platform getter throw.
    return when (T::class) {
        String::class -> getString(key, defaultValue as String)
        Int::class -> getInt(key, defaultValue as Int)
        Boolean::class -> getBoolean(key, defaultValue as Boolean)
        Float::class -> getFloat(key, defaultValue as Float)
        Long::class -> getLong(key, defaultValue as Long)
        else -> {
            throw UnsupportedOperationException("Not yet implemented trying to get $key with $defaultValue")
        }
    } as T
}


@Synchronized
inline fun<reified T: Any> SharedPreferences.getObjectFromJson(key: String): T? {
    // A missing key reads as an empty string, which Gson parses to null; a parse failure also
    // yields null.
    val valueAsString: String = get(key, "")
    return try {
        val gson = Gson()
        gson.fromJson(valueAsString, T::class.java)
    } catch (e: Exception){ null }
}

@Synchronized
fun<T: Any> SharedPreferences.saveJson(key: String, value: T?) {
    // Null is stored as an empty string; a String is encoded as a JSON string, so abc is saved
    // with surrounding quotes.
    this[key] = if (value == null) "" else Gson().toJson(value)
}
