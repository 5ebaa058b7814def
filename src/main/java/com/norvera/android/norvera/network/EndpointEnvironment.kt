/*
 * Maps each backend environment to the host used when building request URLs.
 */
package com.norvera.android.norvera.network

enum class EndpointEnvironment(val host: String) {
    PRODUCTION("api-prod.example"),
    EDGE("api-test.example"),
    STAGING("api-test.example")
}
