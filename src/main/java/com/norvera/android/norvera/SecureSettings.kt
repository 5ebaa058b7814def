/*
 * Stores the auth token and a small profile (id, name, email) in one preferences file,
 * "tjek_data". Where the key store can be used, the file is encrypted; otherwise it is plain. When
 * no token is stored yet, reading xToken migrates token and profile from the SDK's legacy
 * settings. Writes go through apply on the IO dispatcher. PersonViewModel reads xToken and
 * userData at start-up and calls the save methods to persist changes.
 */
package com.norvera.android.norvera

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvera.android.sdk.NorveRa
import com.norvera.android.norvera.network.requests.Person

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SecureSettings(context: Context) {

    private val sharedPref: SharedPreferences

    init {
        val appContext = context.applicationContext
        // Below Lollipop plain private preferences are used. Any failure to build the master key
        // or the encrypted file is recorded to Crashlytics and falls back to plain preferences
        // under the same name.
        sharedPref = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            appContext.getSharedPreferences("tjek_data", Context.MODE_PRIVATE)
        } else {
            try {
                val masterKeyAlias = MasterKey.Builder(appContext)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build()

                EncryptedSharedPreferences.create(appContext, "tjek_data", masterKeyAlias,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)

            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                appContext.getSharedPreferences("tjek_data", Context.MODE_PRIVATE)
            }
        }
    }

    val xToken: String
        get() {
            // A stored token, even an empty one, wins over migration.
            return if (sharedPref.contains("x_token")) {
                sharedPref.getString("x_token", "")?: ""
            } else {
                val l = NorveRa.getInstance().settings?.tokenAndUserIfAny
                // The legacy list is read by position: index 0 token, 1 person id, 2 name, 3
                // email. The profile is written immediately, while the token is saved from a
                // coroutine. The return value does not wait for that save.
                if (l != null && l.isNotEmpty()) {
                    // migrate db
                    sharedPref.edit().putString("person_id", l[1] as String?)
                            .putString("name", l[2] as String?)
                            .putString("email", l[3] as String?).apply()
                    GlobalScope.launch {
                        saveXToken(l[0] as String)
                    }
                }
                // With no legacy data, or an empty list, the result is "".
                l?.firstOrNull() as String? ?: ""
            }
        }

    suspend fun saveXToken(token: String) {
        withContext(Dispatchers.IO) {
            sharedPref.edit().putString("x_token", token).apply()
        }
    }

    /**
     * Missing keys read as "". The fourth constructor argument is true exactly when no email is
     * stored.
     */
    val userData: Person
        get() {
            val name = sharedPref.getString("name", "") ?: ""
            val email = sharedPref.getString("email", "") ?: ""
            val personId = sharedPref.getString("person_id", "") ?: ""
            return Person(personId, name, email, email.isEmpty(), true)
        }

    /**
     * Writes the same three keys that userData reads and the migration fills, so a later userData
     * returns this person's id, name and email.
     */
    suspend fun saveUserData(person: Person) {
        withContext(Dispatchers.IO) {
            sharedPref.edit().putString("person_id", person.id)
                    .putString("name", person.name)
                    .putString("email", person.email)
                    .apply()
        }
    }
}
