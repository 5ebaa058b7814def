/*
 * Maps each API environment to the host used in request URLs.
 */
package com.zentetia.android.ibex.network

enum class EndpointEnvironment(public val host: String) {
    PRODUCTION("api.example"),
    EDGE("staging-api.example"),
    STAGING("staging-api.example")
}
