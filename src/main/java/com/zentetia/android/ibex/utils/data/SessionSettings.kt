/*
 * Keeps the session token and the signed-in person's id, name and email in a Preferences
 * DataStore. Until sync has run, reads see none of the values held in an older SharedPreferences
 * file. sync copies those values over once, and a boolean flag in the same store records that the
 * copy has happened. Reads take the current snapshot with firstOrNull and fall back to empty
 * strings.
 */
package com.zentetia.android.ibex.utils.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.zentetia.android.ibex.application.App
import com.zentetia.android.ibex.network.models.Person
import kotlinx.coroutines.flow.firstOrNull

class SessionSettings(
    private val dataStore: DataStore<Preferences>,
    private val context: App
) {
    suspend fun sync() {
        // The check only tests that the flag key exists, so a stored false also skips migration.
        if (dataStore.data.firstOrNull()?.get(MIGRATION_DONE) != null)
            return

        migrateFromSharedPreferences()
    }

    suspend fun saveXToken(token: String) {
        dataStore.edit { it[X_TOKEN] = token }
    }

    suspend fun readXToken(): String {
        // A missing value or an empty store yields "", so callers cannot tell an absent token from
        // a saved empty one.
        return dataStore.data.firstOrNull()?.get(X_TOKEN) ?: ""
    }

    suspend fun getUserData(): Person {
        val name = dataStore.data.firstOrNull()?.get(NAME) ?: ""
        val email = dataStore.data.firstOrNull()?.get(EMAIL) ?: ""
        val id = dataStore.data.firstOrNull()?.get(ID) ?: ""
        // The fourth argument is true exactly when no email is stored, for example after
        // saveUserData was given a null email.
        return Person(id, name, email, email.isEmpty(), true)
    }

    suspend fun saveUserData(person: Person) {
        dataStore.edit {
            it[ID] = person.id
            // A null name or email is stored as "", which getUserData then reads back the same as
            // a missing value.
            it[NAME] = person.name ?: ""
            it[EMAIL] = person.email ?: ""
        }
    }

    private suspend fun migrateFromSharedPreferences() {
        // Fall back to plain preferences when the encrypted store can't be opened
        val sharedPreferences = try {
            val masterKeyAlias = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            EncryptedSharedPreferences.create(
                context,
                "tjek_data",
                masterKeyAlias,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            context.getSharedPreferences("tjek_data", Context.MODE_PRIVATE)
        }

        // Old values are looked up under the same key names as the DataStore keys, for example
        // "x_token".
        sharedPreferences.getString(X_TOKEN.name, null)?.let { oldToken ->
            val current = dataStore.data.firstOrNull()?.get(X_TOKEN)
            // An existing non-empty token wins over the old one. The flag is set in every branch,
            // and in the same edit as the token when one is copied.
            if (current.isNullOrEmpty() && oldToken.isNotEmpty()) {
                dataStore.edit {
                    it[X_TOKEN] = oldToken
                    it[MIGRATION_DONE] = true
                }
            } else {
                dataStore.edit {
                    it[MIGRATION_DONE] = true
                }
            }
        } ?: dataStore.edit { it[MIGRATION_DONE] = true }

        // These fields are copied after the flag is written, each in its own edit, and they
        // overwrite whatever the DataStore already holds.
        sharedPreferences.getString(ID.name, null)?.let { id ->
            dataStore.edit { it[ID] = id }
        }

        sharedPreferences.getString(NAME.name, null)?.let { name ->
            dataStore.edit { it[NAME] = name }
        }

        sharedPreferences.getString(EMAIL.name, null)?.let { email ->
            dataStore.edit { it[EMAIL] = email }
        }
    }

    companion object {
        private val X_TOKEN = stringPreferencesKey("x_token")
        private val NAME = stringPreferencesKey("name")
        private val EMAIL = stringPreferencesKey("email")
        private val ID = stringPreferencesKey("person_id")
        private val MIGRATION_DONE = booleanPreferencesKey("migration_done")
    }
}
