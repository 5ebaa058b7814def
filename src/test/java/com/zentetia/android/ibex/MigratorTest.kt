/*
 * Exercises the SettingsMigrator Capacitor plugin end to end. Each test stores data the way the
 * app does (SDK settings, shopping lists, Room rows, encrypted preferences), then asks the plugin
 * for it through the bridge's JavaScript interface. call posts a JSON message with a fresh
 * callbackId. It then polls the last script the shadow WebView evaluated until that script is a
 * fromNative answer carrying the same id. value and raw unwrap the data.value field of that
 * answer, and offMain moves Room writes off the main thread.
 */
package com.zentetia.android.ibex

import android.content.Intent
import android.content.pm.PackageInfo
import android.webkit.WebView
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.garneLor.garneLor.MainActivity
import com.getcapacitor.MessageHandler
import com.norvera.android.sdk.model.Shoppinglist
import com.norvera.android.sdk.model.ShoppinglistItem
import com.zentetia.android.ibex.database.search.SearchQuery
import com.zentetia.android.ibex.di.DatabaseModule
import com.zentetia.android.ibex.network.TokenManager
import com.zentetia.android.ibex.network.models.Person
import com.zentetia.android.ibex.network.retrofit.AuthApi
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * The Capacitor bridge activity and its SettingsMigrator plugin: each call posted the way the web app
 * posts it (androidBridge.postMessage), answered the way the bridge answers the web view
 * (window.Capacitor.fromNative(...)), with the data the program wrote.
 */
@RunWith(RobolectricTestRunner::class)
class MigratorTest : AppTest() {

    private lateinit var webView: WebView
    /**
     * Incremented before each call so every message gets a new callbackId. answer uses the id to
     * ignore replies to earlier calls.
     */
    private var lastCallbackId = 0

    @Before
    fun startBridge() {
        // The device's WebView, which Robolectric doesn't report and the bridge checks the version of.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
            packageName = "com.google.android.webview"
            versionName = "120.0.6099.43"
        })
        // Starting MainActivity creates the bridge. Its webView is the one whose evaluated scripts
        // carry the plugin's answers.
        webView = (start(Intent(app, MainActivity::class.java)) as MainActivity).bridge.webView
    }

    /** Posts a call to the plugin and returns the answer the bridge sends back for it. */
    private fun call(method: String, options: JSONObject = JSONObject()): JSONObject {
        // Ids start at 1 within each test, since JUnit creates a new instance per test.
        val callbackId = (++lastCallbackId).toString()
        // The bridge registers its handler under the name androidBridge, the same name the web app
        // posts to.
        val androidBridge = shadowOf(webView).getJavascriptInterface("androidBridge") as MessageHandler
        androidBridge.postMessage(
            JSONObject().put("callbackId", callbackId).put("pluginId", "SettingsMigrator")
                .put("methodName", method).put("options", options).toString()
        )
        // Answers are evaluated asynchronously, so the latest script is polled until it names this
        // callbackId.
        waitUntil("the answer to $method") { answer(callbackId) != null }
        return answer(callbackId)!!
    }

    private fun answer(callbackId: String): JSONObject? {
        // Only the most recent evaluated script is read; the result is null until the bridge has
        // evaluated anything.
        val js = shadowOf(webView).lastEvaluatedJavascript ?: return null
        // Any other script is not an answer, so it yields null and the poll continues.
        if (!js.startsWith("window.Capacitor.fromNative(")) return null
        // Strips the wrapper to leave the JSON argument. For example,
        // window.Capacitor.fromNative({"callbackId":"3",...}) becomes {"callbackId":"3",...}.
        val answer = JSONObject(js.removePrefix("window.Capacitor.fromNative(").removeSuffix(")"))
        // An answer for another callback counts as no answer yet.
        return answer.takeIf { it.getString("callbackId") == callbackId }
    }

    /**
     * An answer without a data object, such as an error answer, fails with the whole answer in the
     * message.
     */
    private fun value(method: String): JSONObject = call(method).let {
        (it.optJSONObject("data") ?: throw AssertionError("$method answered $it")).getJSONObject("value")
    }

    /**
     * Returns value as it is. The tests below read a string for preferences and secure keys, a
     * JSONArray of rows for database queries, and JSONObject.NULL for an absent secure key.
     */
    private fun raw(storage: String, query: String): Any =
        call("getRaw", JSONObject().put("storage", storage).put("query", query)).getJSONObject("data").get("value")

    private fun JSONArray.rows(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

    /** Runs [work] off the main thread, which Room refuses. */
    private fun offMain(work: () -> Unit) {
        // Any exception from the worker is kept and rethrown on the test thread, so a Room failure
        // fails the test.
        var failure: Throwable? = null
        // join waits for the work, so the writes are complete before the caller continues.
        Thread { runCatching(work).onFailure { failure = it } }.apply { start(); join() }
        failure?.let { throw it }
    }

    @Test
    fun getClientIdAnswersTheInstallationId() {
        val installationId = app.norveRa.settings.installationId

        // The plugin's client_id must equal the SDK's installation id.
        assertEquals(installationId, value("getClientId").getString("client_id"))
    }

    @Test
    fun getLocationAnswersTheLocationSavedAtStart() {
        // At its start the program saves the location the server estimates from the IP address.
        waitUntil("the start location") { app.mLocationManager.address.address == "København" }

        val answer = value("getLocation")

        val location = answer.getJSONObject("location")
        assertEquals(55.6761, location.getDouble("latitude"), 1e-9)
        assertEquals(12.5683, location.getDouble("longitude"), 1e-9)
        assertEquals("København", location.getString("address"))
        // The IP-derived location leaves locationEnabled false.
        assertFalse(answer.getBoolean("locationEnabled"))
    }

    @Test
    fun getShoppingListsAnswersTheListsAndItems() {
        // The random suffix makes the name unique.
        val list = Shoppinglist.fromName("Weekend ${UUID.randomUUID()}")
        app.norveRa.listManager.addList(list)
        app.norveRa.listManager.addItem(ShoppinglistItem(list, "Mælk"))

        val answer = value("getShoppingLists")

        // single fails if the id appears zero times or more than once, so the list must be
        // reported exactly once.
        assertEquals(list.name, answer.getJSONArray("shoppinglists").rows().single { it.getString("id") == list.id }.getString("name"))
        val item = answer.getJSONArray("shoppinglistitems").rows().single { it.getString("shopping_list_id") == list.id }
        // The count comes back as text, and the item built without a count reports 1.
        assertEquals("Mælk" to "1", item.getString("description") to item.getString("count"))
    }

    @Test
    fun getUserAnswersTheSignedInUser() {
        var person: Person? = null
        // Logs in on the server through the app's API service. The person is then handed to
        // personManager, which stores the session the plugin reads.
        AuthApi.logMeIn(app.personManager.apiService, "demo@example.com", "secret123",
            { person = it; app.personManager.login(it) }, { throw AssertionError("login: $it") })
        waitUntil("the login") { person != null }

        lateinit var user: JSONObject
        // The session is stored asynchronously after login, so getUser is called again on every
        // poll until the email matches.
        waitUntil("the stored user") { value("getUser").also { user = it }.optString("email") == "demo@example.com" }

        // The answered token must be the one TokenManager holds after login.
        assertEquals(TokenManager.xToken, user.getString("token"))
        assertEquals(person!!.id, user.getString("person_id"))
        assertEquals(person!!.name, user.getString("name"))
    }

    @Test
    fun getRecentSearchesAnswersTheMostFrequentFirst() {
        val db = DatabaseModule.providesDataBase(app)
        // kaffe is inserted with count 3 and the others with the constructor's default, which the
        // plugin reports as 1.
        offMain { db.searchQueryDao().insert(listOf(SearchQuery("mælk"), SearchQuery("kaffe", 3), SearchQuery("brød"))) }
        db.close()

        val queries = value("getRecentSearches").getJSONArray("queries").rows()

        // Counts come back as text; ties in alphabetical order.
        assertEquals(listOf("kaffe" to "3", "brød" to "1", "mælk" to "1"), queries.map { it.getString("query") to it.getString("count") })
    }

    @Test
    fun getRawReadsPreferencesDatabaseAndSecureStorage() {
        val installationId = app.norveRa.settings.installationId
        val list = Shoppinglist.fromName("Raw ${UUID.randomUUID()}")
        app.norveRa.listManager.addList(list)
        // The encrypted preferences the session was kept in before the DataStore (SessionSettings
        // migrates from them).
        val key = MasterKey.Builder(app).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        // commit writes synchronously, so the value is on disk before getRaw reads it.
        EncryptedSharedPreferences.create(app, "tjek_data", key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ).edit().putString("x_token", "legacy-token").commit()

        // For preferences the query is a key name.
        assertEquals(installationId, raw("preferences", "installation_id"))
        // For database the query is SQL, and the value is an array of row objects keyed by column
        // name.
        assertTrue(list.name in (raw("database", "SELECT name FROM shoppinglists") as JSONArray).rows().map { it.getString("name") })
        assertEquals("legacy-token", raw("secure", "x_token"))
        // A key absent from secure storage answers JSONObject.NULL rather than an error.
        assertEquals(JSONObject.NULL, raw("secure", "name"))
    }

    @Test
    fun getRawRejectsAMissingArgumentAndAnUnknownStorage() {
        // The first call leaves out query; the second names a storage the plugin doesn't know.
        val missing = call("getRaw", JSONObject().put("storage", "preferences"))
        val unknown = call("getRaw", JSONObject().put("storage", "cloud").put("query", "installation_id"))

        assertFalse(missing.getBoolean("success"))
        // The message is the exception's toString, so it carries the java.lang.Exception prefix.
        assertEquals("java.lang.Exception: missing arguments", missing.getJSONObject("error").getString("message"))
        assertFalse(unknown.getBoolean("success"))
        assertEquals("java.lang.Exception: invalid value for 'storage'", unknown.getJSONObject("error").getString("message"))
    }
}
