/*
 * Creates an encrypted preference file whose master key is obtained, or created on first use,
 * through MasterKeys.
 */
package co.solrodor.android.sharedPreferences

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

object SharedPrefsUtil {

    @Synchronized
    fun initEncryptedSharedPref(name: String, appContext: Context): SharedPreferences {
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        // Keys are encrypted with deterministic AES256-SIV so a given key always finds the same
        // entry; values use AES256-GCM.
        return  EncryptedSharedPreferences.create(
                name,
                masterKeyAlias,
                appContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
    }

}
