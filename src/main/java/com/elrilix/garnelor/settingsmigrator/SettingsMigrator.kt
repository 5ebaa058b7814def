/*
 * Reads data that an earlier install left on the device and returns it as org.json objects, with
 * one public method per kind of data. Plain values come from one named SharedPreferences file, and
 * encrypted values come from an EncryptedSharedPreferences file under an AES256-GCM master key.
 * Table rows come from SQLite databases opened read-only and flattened by queryDB, and the user
 * session comes from a DataStore preferences file read straight from disk. The class keeps no
 * state, so its methods can be called in any order, and most absent values come back as
 * JSONObject.NULL.
 */
package com.elrilix.garnelor.settingsmigrator

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.datastore.preferences.PreferencesMapCompat
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import org.json.JSONArray
import org.json.JSONObject

class SettingsMigrator {

    /**
     * Turns every result row into a JSONObject keyed by column name, with each value read as a
     * string, so rows (id=1, name="Milk") become [{"id":"1","name":"Milk"}]. Because org.json
     * drops a key put with null, a NULL column is left out of its object. The cursor is closed
     * here, but closing db is left to the caller.
     */
    private fun queryDB(db: SQLiteDatabase, query: String): JSONArray {

        val cursor = db.rawQuery(query, null)

        val jsonArr = JSONArray()
        val columnNames = cursor.columnNames

        while (cursor.moveToNext()) {
            val jo = JSONObject()
            columnNames.forEach {
                val columnIndex = cursor.getColumnIndex(it)
                if (columnIndex > -1) {
                    jo.put(it, cursor.getString(columnIndex))
                }
            }
            jsonArr.put(jo)
        }

        cursor.close()

        return jsonArr
    }

    /**
     * storage picks the source: for "preferences" and "secure", query is a preference key, and for
     * "database" it is SQL. The result is {"value": ...}.
     */
    fun getRaw(context: Context, storage: String, query: String): JSONObject {
        val res = JSONObject()

        return when (storage) {
            "preferences" -> {
                val prefs =
                    context.getSharedPreferences("com.norvera.android.sdk_preferences", MODE_PRIVATE)
                res.put("value", prefs.getString(query, null) ?: JSONObject.NULL)
                res
            }
            "database" -> {

                val dbPath = context.getDatabasePath("shoppinglist.db")

                val db: SQLiteDatabase =
                    SQLiteDatabase.openDatabase(dbPath.absolutePath, null, SQLiteDatabase.OPEN_READONLY)

                // The rows land under "value" as a JSON array, one object per row.
                res.put("value", queryDB(db, query))

                db.close()

                res
            }

            "secure" -> {

                // Building the master key or opening the encrypted file can fail; the error is
                // logged and then rethrown, so the caller gets no partial result.
                val prefs: SharedPreferences = try {

                    val mainKey = MasterKey.Builder(context)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build()

                    EncryptedSharedPreferences.create(
                        context,
                        "tjek_data",
                        mainKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                    )
                } catch (e: Exception) {
                    Log.e("SettingsMigrator", "Failed to initialize encrypted prefs", e)
                    e.printStackTrace()
                    throw e
                }

                res.put("value", prefs.getString(query, null) ?: JSONObject.NULL)
                res
            }

            else -> {
                // Any other storage string is logged and thrown rather than answered with an empty
                // result.
                Log.e("SettingsMigrator", "invalid value for 'storage'")
                throw Exception("invalid value for 'storage'")
            }
        }
    }

    fun getClientId(context: Context): JSONObject {
        val prefs =
            context.getSharedPreferences("com.norvera.android.sdk_preferences", MODE_PRIVATE)
        val res = JSONObject()
        // The stored installation_id is reported under the name client_id.
        res.put("client_id", prefs.getString("installation_id", null) ?: JSONObject.NULL)
        return res
    }

    fun getLocation(context: Context): JSONObject {

        val prefs =
            context.getSharedPreferences("com.norvera.android.sdk_preferences", MODE_PRIVATE)

        // get location
        val locationJson: String? = prefs.getString("location_json", null)
        val locationEnabled: Boolean = prefs.getBoolean("location_enabled", false)

        val res = JSONObject()

        // try to parse location
        if (locationJson.isNullOrEmpty() || locationJson == "null") {
            res.put("location", JSONObject.NULL)
        } else {
            res.put("location", JSONObject(locationJson))
        }

        // Defaults to false when the key was never written.
        res.put("locationEnabled", locationEnabled)
        return res
    }

    fun getShoppingLists(context: Context): JSONObject {

        val dbPath = context.getDatabasePath("shoppinglist.db")

        val res = JSONObject()

        // Any failure, such as a missing database file, sets both keys to NULL instead of
        // throwing.
        try {
            val db = SQLiteDatabase.openDatabase(dbPath.absolutePath, null, SQLiteDatabase.OPEN_READONLY)
            res.put("shoppinglists", queryDB(db, "SELECT * FROM shoppinglists"))
            res.put("shoppinglistitems", queryDB(db, "SELECT * FROM shoppinglistitems"))
            db.close()
        }
        catch (e: Exception) {
            Log.e("SettingsMigrator", "Error getting shopping lists", e)
            res.put("shoppinglists", JSONObject.NULL)
            res.put("shoppinglistitems", JSONObject.NULL)
        }

        return res
    }

    fun getUser(context: Context): JSONObject {

        // The program keeps "tjek_user_session" open in its own DataStore, and a second DataStore on
        // the same file in one process fails, so the stored file is read as DataStore reads it (no
        // file yet: empty).
        val file = context.preferencesDataStoreFile("tjek_user_session")
        val prefs = if (!file.exists()) emptyMap() else file.inputStream().use {
            PreferencesMapCompat.readFrom(it).preferencesMap
        }

        val res = JSONObject()

        // An absent key gives NULL in the result.
        res.put("token", prefs["x_token"]?.string ?: JSONObject.NULL)
        res.put("name", prefs["name"]?.string ?: JSONObject.NULL)
        res.put("email", prefs["email"]?.string ?: JSONObject.NULL)
        res.put("person_id", prefs["person_id"]?.string ?: JSONObject.NULL)

        return res
    }

    fun getRecentSearches(context: Context): JSONObject {

        val dbPath = context.getDatabasePath("eta_room.db")
        // Unlike getShoppingLists, a failure to open here goes straight to the caller.
        val db = SQLiteDatabase.openDatabase(dbPath.absolutePath, null, SQLiteDatabase.OPEN_READONLY)

        val res = JSONObject()

        // The highest count comes first, and ties are sorted by query text; `query` is quoted so
        // it is read as a column name.
        res.put("queries", queryDB(db, "SELECT * FROM search_query_table ORDER BY count DESC, `query` ASC"))

        db.close()

        return res
    }
}
