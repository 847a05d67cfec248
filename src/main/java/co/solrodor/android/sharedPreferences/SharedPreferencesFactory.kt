/*
 * Hands out SharedPreferences by name, creating each store once and caching it in one of two maps,
 * so repeated requests for the same name and kind return the same instance.
 */
package co.solrodor.android.sharedPreferences

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesFactory(private val appContext: Context) {

    private val encryptedSharedPrefsMap = mutableMapOf<String, SharedPreferences>()
    private val regularSharedPrefsMap = mutableMapOf<String, SharedPreferences>()

    /**
     * Synchronized so two threads cannot both miss the cache and create the same store twice.
     */
    @Synchronized
    fun getSharedPreferences(name: String, isEncrypted: Boolean) = if (isEncrypted) getEncryptedSharedPref(name) else getRegularSharedPref(name)

    private fun getEncryptedSharedPref(name: String) =
        encryptedSharedPrefsMap.getOrPut(name) {
            SharedPrefsUtil.initEncryptedSharedPref(name, appContext)
        }

    private fun getRegularSharedPref(name: String) =
        regularSharedPrefsMap.getOrPut(name) {
            appContext.getSharedPreferences(name, Context.MODE_PRIVATE)
        }
}
