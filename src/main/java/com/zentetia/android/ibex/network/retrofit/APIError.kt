/*
 * Wraps a parsed ServerResponse as a ResponseBody, so an API-level error can travel wherever a
 * body is expected while still reading through to the original body when one is given.
 */
package com.zentetia.android.ibex.network.retrofit

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource

class APIError(
    val serverResponse: ServerResponse,
    private val responseBody: ResponseBody? = null
): ResponseBody() {

    /**
     * Null when the server's name matches no ErrorName entry.
     */
    val knownErrorName: ErrorName? =
        ErrorName.values().find { it.errorName == serverResponse.name }

    override fun contentLength(): Long = responseBody?.contentLength() ?: -1
    override fun contentType(): MediaType? = responseBody?.contentType()
    /**
     * With no wrapped body, the length is -1 (unknown) and the source is an empty Buffer.
     */
    override fun source(): BufferedSource = responseBody?.source() ?: Buffer()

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
     * True for the four AUTH_TOKEN_* errors; false for every other name and for unknown ones.
     */
    val isAuthTokenInvalid: Boolean
        get() = when (knownErrorName) {
            ErrorName.AuthTokenPersonDoesNotExist,
            ErrorName.AuthTokenExpired,
            ErrorName.AuthTokenInvalid,
            ErrorName.AuthTokenNoPersonIncluded -> true

            else -> false
        }
}
