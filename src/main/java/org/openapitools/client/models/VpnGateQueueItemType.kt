package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * What an uploaded VPN Gate page is: 0 the server list CSV, 1 the home page.
 */
enum class VpnGateQueueItemType(val value: Int) {
    @Json(name = "0")
    _0(0),

    @Json(name = "1")
    _1(1);

    override fun toString(): String = value.toString()
}
