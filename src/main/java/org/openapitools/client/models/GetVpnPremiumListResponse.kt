/*
 * Maps a premium server entry from JSON through Moshi. Each key is bound by @Json to a nullable
 * property of the same name that defaults to null when the key is absent.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json
import java.util.Date

data class GetVpnPremiumListResponse(
    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "hostName")
    val hostName: String? = null,

    @Json(name = "countryLong")
    val countryLong: String? = null,

    @Json(name = "logType")
    val logType: String? = null,

    @Json(name = "protocol")
    val protocol: Int? = null,

    @Json(name = "serverLoad")
    val serverLoad: Int? = null,

    @Json(name = "createdDate")
    val createdDate: Date? = null
)
