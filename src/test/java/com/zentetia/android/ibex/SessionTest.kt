package com.zentetia.android.ibex

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.zentetia.android.ibex.network.TokenManager
import com.zentetia.android.ibex.network.retrofit.AuthApi
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlin.concurrent.thread
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The session PersonManager restores at start from the stored token. The token is stored where
 * the older version kept it (the encrypted preferences SessionSettings migrates from); it is written
 * before the main looper first runs, so PersonManager's start-up reads it as a device's next start does.
 */
@RunWith(RobolectricTestRunner::class)
class SessionTest : AppTest() {

    /**
     * TokenManager lives as long as the JVM: its token-invalid event, left set, would log out the
     * PersonManager of every later test as it starts.
     */
    @After
    fun noSessionLeftInMemory() {
        TokenManager.xToken = ""
        @Suppress("UNCHECKED_CAST")
        (TokenManager::class.java.getDeclaredField("_authTokenInvalid").apply { isAccessible = true }
            .get(null) as MutableLiveData<Boolean>).value = false
    }

    @Test
    fun aStoredTokenRestoresTheUserFavouritesAndSavedSearches() {
        val account = SessionAccount.create()
        account.rpc("update_my_favorite_businesses", JSONObject().put("connect", JSONArray().put("d-nb")))
        account.saveSearch("rugbrød")
        storeSessionToken(account.token)

        val person = app.personManager
        waitUntil("the user from the server") { person.email == account.email && person.person.value?.fromCache == false }
        waitUntil("the favourites from the server") { person.isFavorited("d-nb") }
        waitUntil("the saved searches from the server") {
            person.savedSearchesList.value?.map { it.query.term } == listOf("rugbrød")
        }
        assertTrue(person.isLoggedIn)
    }

    @Test
    fun anInvalidStoredTokenLogsOut() {
        storeSessionToken("no-such-session-" + UUID.randomUUID())

        val person = app.personManager
        waitUntil("the log-out") { TokenManager.xToken.isEmpty() && person.person.value?.id == "" }
        assertFalse(person.hasAValidUser)
    }
}

/** An account of the stand-in server, made for one test, and calls to the server as its user. */
class SessionAccount(val email: String, val password: String, val token: String, val id: String) {

    fun rpc(name: String, body: JSONObject = JSONObject()): JSONObject = call(name, body, token).first

    fun saveSearch(term: String, notify: Boolean = true): String = rpc(
        "create_my_offer_agent",
        JSONObject().put("term", term).put("business_ids", JSONArray()).put("geohash", "u3buw")
            .put("max_radius", 20000).put("country_code", "DK").put("is_push_notifications_enabled", notify)
            .put("price_range", JSONObject())
    ).getJSONObject("offer_agent").getString("id")

    companion object {
        fun create(): SessionAccount {
            val email = "session-${UUID.randomUUID()}@example.com"
            val (answer, token) = call(
                "create_me",
                JSONObject().put("emailAndPassword", JSONObject().put("email", email).put("password", "secret123")),
                null
            )
            return SessionAccount(email, "secret123", token!!, answer.getJSONObject("person").getString("id"))
        }

        /** A v4 call to the stand-in server, off the main thread; the answer and its X-Token header. */
        fun call(name: String, body: JSONObject, token: String?): Pair<JSONObject, String?> {
            var result: Result<Pair<JSONObject, String?>>? = null
            thread {
                result = runCatching {
                    val c = URL("http://127.0.0.1:${StubServer.port}/v4/rpc/$name").openConnection() as HttpURLConnection
                    c.requestMethod = "POST"
                    c.doOutput = true
                    c.setRequestProperty("Content-Type", "application/json")
                    token?.let { c.setRequestProperty("X-Token", it) }
                    c.outputStream.use { it.write(body.toString().toByteArray()) }
                    val ok = c.responseCode < 400
                    val text = (if (ok) c.inputStream else c.errorStream).bufferedReader().readText()
                    if (!ok) throw AssertionError("$name: ${c.responseCode} $text")
                    JSONObject(text) to c.getHeaderField("X-Token")
                }
            }.join()
            return result!!.getOrThrow()
        }
    }
}

/**
 * Stores [token] as the session, where the older version kept it (the encrypted preferences
 * SessionSettings migrates from), before the main looper first runs PersonManager's start-up.
 */
fun AppTest.storeSessionToken(token: String) {
    // TokenManager lives as long as the JVM: when an earlier test left its token-invalid event set,
    // this app's PersonManager logs out as it starts and saves the in-memory token over the one the
    // migration copies. Holding the stored token there too keeps that race out of the test.
    TokenManager.xToken = token
    val key = MasterKey.Builder(app).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
    EncryptedSharedPreferences.create(
        app, "tjek_data", key,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    ).edit().putString("x_token", token).commit()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Logs [account] in as the log-in dialog does, once the app's start-up has found no stored session
 * (a user can't be quicker), and waits for its saved searches.
 */
fun AppTest.logInSession(account: SessionAccount) {
    val person = app.personManager
    waitUntil("the start-up without a session") { person.person.value?.fromCache == false }
    AuthApi.logMeIn(person.apiService, account.email, account.password, { person.login(it) }, null)
    waitUntil("the log-in") { person.email == account.email }
    waitUntil("the saved searches") { person.savedSearchesList.value?.isNotEmpty() == true }
}
