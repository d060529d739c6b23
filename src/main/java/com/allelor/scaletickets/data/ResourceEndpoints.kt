/*
 * Lists the backend environments offered by a debug network tool; toList gives each Endpoint's
 * display name in declaration order, and fromName maps a name back.
 */
package com.allelor.scaletickets.data

import com.bushelpowered.debugtools.network.NetworkEndpoint

class ResourceEndpoints: NetworkEndpoint {
    override fun toList(): MutableList<String> = Endpoint
        .values()
        .map { it.endpointName }
        .toMutableList()

    companion object {
        const val MOCK_URL = "http://localhost/mock/"

        // Matching is exact and case-sensitive; an unknown name returns null.
        fun fromName(name: String): Endpoint? = Endpoint.values().firstOrNull { it.endpointName == name }
        fun isMockMode(endpoint: ResourceEndpoints.Endpoint) = endpoint == Endpoint.MOCK
    }

    enum class Endpoint(val endpointName: String) {
        MOCK("Mock Mode"),
        PROD("Production"),
        DEV("Dev"),
        UAT("UAT"),
        R_1("R1"),
        R_2("R2"),
        R_3("R3"),
        R_4("R4"),
        LABS("Labs")
    }
}
