/*
 * Wraps a decoded server error body as a Volley error, matching its name against the known error
 * names so callers can tell auth-token failures from other errors.
 */
package com.norvera.android.norvera.network

import com.android.volley.VolleyError

class APIError(private val serverResponse: ServerResponse) : VolleyError() {

    /**
     * Null when the server name matches no entry, for example an unlisted or null name.
     */
    val knownErrorName: ErrorName? = ErrorName.values().firstOrNull { it.errorName == serverResponse.name }

    fun isAuthTokenInvalid(): Boolean {
        // True only for the four AUTH_TOKEN entries; InvalidAPIKey, other known names and null all
        // give false.
        return when (knownErrorName) {
            ErrorName.AuthTokenPersonDoesNotExist,
            ErrorName.AuthTokenExpired,
            ErrorName.AuthTokenInvalid,
            ErrorName.AuthTokenNoPersonIncluded -> true
            else -> false
        }
    }

    enum class ErrorName(val errorName: String) {
        InvalidAPIKey("INVALID_API_KEY"),
        AuthTokenPersonDoesNotExist("AUTH_TOKEN_PERSON_DOES_NOT_EXIST"),
        AuthTokenExpired("AUTH_TOKEN_EXPIRED"),
        AuthTokenInvalid("AUTH_TOKEN_INVALID"),
        AuthTokenNoPersonIncluded("AUTH_TOKEN_NO_PERSON_INCLUDED"),
        InvalidEmail("INVALID_EMAIL"),
        InvalidPassword("INVALID_PASSWORD"),
        EmailAlreadyExists("EMAIL_ALREADY_EXISTS"),
        NotFound("NOT_FOUND"),
        InvalidInput("INVALID_INPUT"),
    }

}
