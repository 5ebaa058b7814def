/*
 * Builds APIRequest objects for account endpoints: log in, create with or without credentials,
 * fetch, update, log out and request a password reset. Calls that yield a Person use personDecoder
 * as their parser. Their success listener is wrapped by personChecker, so a person with an empty
 * id reaches the error listener as a ParseError instead. Request bodies are encoded with
 * encodeToJson from small input types, while get_me and log_me_out send no body. Logging out
 * clears the stored token whether the call succeeds or fails.
 */
@file:JvmName("AuthRequest")

package com.norvera.android.norvera.network.requests

import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.norvera.android.norvera.network.APIRequest
import com.norvera.android.norvera.network.EnvironmentV4
import com.norvera.android.norvera.network.TokenManager
import com.norvera.android.norvera.network.decodeFromJson
import com.norvera.android.norvera.network.encodeToJson
import org.json.JSONObject

/**
 * Converts a JSONObject to a Person object.
 */
fun personDecoder(json: JSONObject): Person = try {
    // A null container or a container without a person gives an empty Person rather than null.
    val container = decodeFromJson(PersonContainer::class.java, json.toString())
    container?.person ?: Person()
} catch (e: Exception) {
    e.printStackTrace()
    Person()
}


/**
 * Wraps a person listener so that a person without an id is reported as a ParseError.
 */
fun personChecker(
    listener: Response.Listener<Person>,
    errorListener: Response.ErrorListener?
): Response.Listener<Person> = Response.Listener { person ->
    if (person.idIsNotEmpty()) {
        listener.onResponse(person)
    } else {
        // With no errorListener, a response whose person lacks an id is dropped without any
        // callback.
        errorListener?.onErrorResponse(ParseError())
    }
}

/**
 * Log a person in with their [email] and [password].
 */
fun logMeIn(
    email: String,
    password: String,
    listener: Response.Listener<Person>?,
    errorListener: Response.ErrorListener?
): APIRequest<Person> = APIRequest(
    Request.Method.POST,
    EnvironmentV4.getUrl("log_me_in"),
    encodeToJson(Credentials::class.java, Credentials(email, password)),
    listener?.let { personChecker(it, errorListener) },
    errorListener,
    ::personDecoder
)



/**
 * Creates a person at create_me; credentials are included only when both email and password are
 * non-null, otherwise PersonCredentials wraps null, which is the path createMeAnonymously uses.
 */
fun createMe(
    email: String?,
    password: String?,
    listener: Response.Listener<Person>?,
    errorListener: Response.ErrorListener?
): APIRequest<Person> {
    val credentials = if (email != null && password != null) Credentials(email, password) else null
    val payload = PersonCredentials(credentials)
    return APIRequest(
        Request.Method.POST,
        EnvironmentV4.getUrl("create_me"),
        encodeToJson(PersonCredentials::class.java, payload),
        listener?.let { personChecker(it, errorListener) },
        errorListener,
        ::personDecoder
    )
}


/**
 * Create a person that is anonymous.
 */
fun createMeAnonymously(
    listener: com.android.volley.Response.Listener<Person>?,
    errorListener: com.android.volley.Response.ErrorListener?
): APIRequest<Person> = createMe(null, null, listener, errorListener)


/**
 * Posts to get_me with no request body and decodes and checks the returned person like the other
 * person calls.
 */
fun getMe(
    listener: Response.Listener<Person>?,
    errorListener: Response.ErrorListener?
): APIRequest<Person> = APIRequest(
    Request.Method.POST,
    EnvironmentV4.getUrl("get_me"),
    null,
    listener?.let { personChecker(it, errorListener) },
    errorListener,
    ::personDecoder
)


/**
 * Update the person
 */
fun updateMe(
    name: String? = null,
    email: String? = null,
    currentPassword: String? = null,
    newPassword: String? = null,
    listener: Response.Listener<Person>? = null,
    errorListener: Response.ErrorListener? = null
): APIRequest<Person> {
    // A password change is included only when newPassword is given; currentPassword is passed
    // along as-is and may be null.
    val passwordUpdate = if (newPassword != null) PasswordUpdate(currentPassword, newPassword) else null
    val data = UpdatePersonInput(name, email, passwordUpdate)
    return APIRequest(
        Request.Method.POST,
        EnvironmentV4.getUrl("update_me"),
        encodeToJson(UpdatePersonInput::class.java, data),
        listener?.let { personChecker(it, errorListener) },
        errorListener,
        ::personDecoder
    )
}


/**
 * Clears the token before the caller's listener runs, on success and on error alike, so a failed
 * server call still leaves no token stored locally; the empty trailing lambda takes the parser
 * slot that ::personDecoder fills elsewhere, giving Unit.
 */
fun logMeOut(
    listener: Response.Listener<Unit>?,
    errorListener: Response.ErrorListener?
): APIRequest<Unit> = APIRequest(
    Request.Method.POST,
    EnvironmentV4.getUrl("log_me_out"),
    null,
    Response.Listener {
        TokenManager.clearToken()
        listener?.onResponse(it)
    },
    Response.ErrorListener {
        TokenManager.clearToken()
        errorListener?.onErrorResponse(it)
    }
) {  }


/**
 * Request that an email be sent to the person with a link to reset their password.
 */
fun forgotPassword(
    email: String,
    listener: Response.Listener<Unit>?,
    errorListener: Response.ErrorListener?
): APIRequest<Unit> = APIRequest(
    Request.Method.POST,
    EnvironmentV4.getUrl("request_replace_my_password"),
    encodeToJson(ForgotPasswordInput::class.java, ForgotPasswordInput(email)),
    listener,
    errorListener
) {  }
