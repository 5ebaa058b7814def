/*
 * Wraps a decoded ServerResponse as a Volley error so error listeners can read which server error
 * occurred. The response name is matched against a fixed set of known names, and
 * isAuthTokenInvalid groups the four token-related ones.
 */
package com.zentetia.android.ibex.network

import com.android.volley.VolleyError

class APIError(private val serverResponse: ServerResponse) : VolleyError() {
    /**
     * Null when the server name matches none of the enum values. Matching is case-sensitive
     * against errorName.
     */
    val knownErrorName: ErrorName? = ErrorName.values().find { it.errorName == serverResponse.name }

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
        DuplicateContent("DUPLICATE_CONTENT")
    }

   /**
    * True only for the four AUTH_TOKEN names listed; false for null or any other name.
    */
   val isAuthTokenInvalid: Boolean get() =
        when (knownErrorName) {
            ErrorName.AuthTokenPersonDoesNotExist,
            ErrorName.AuthTokenExpired,
            ErrorName.AuthTokenInvalid,
            ErrorName.AuthTokenNoPersonIncluded -> true
            else -> false
        }
}
