/*
 * Holds one VPN server entry decoded from JSON through Moshi. Each property is bound by @Json to a
 * key of the same name, is nullable, and defaults to null, so a key missing from the payload
 * decodes to null instead of failing.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json
import java.util.Date

/**
 * As a data class it compares and hashes by every field. updatedTime is a java.util.Date, so
 * decoding it depends on the Date adapter the Moshi instance has. openVpnConfigDataBase64 stays an
 * encoded String, and nothing here decodes it.
 */
data class GetVpnGateListResponse(
    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "hostName")
    val hostName: String? = null,

    @Json(name = "ipAddress")
    val ipAddress: String? = null,

    @Json(name = "score")
    val score: Int? = null,

    @Json(name = "ping")
    val ping: Int? = null,

    @Json(name = "speed")
    val speed: Long? = null,

    @Json(name = "countryLong")
    val countryLong: String? = null,

    @Json(name = "countryShort")
    val countryShort: String? = null,

    @Json(name = "numVpnSessions")
    val numVpnSessions: Int? = null,

    @Json(name = "uptime")
    val uptime: Long? = null,

    @Json(name = "totalUsers")
    val totalUsers: Long? = null,

    @Json(name = "totalTraffic")
    val totalTraffic: Long? = null,

    @Json(name = "logType")
    val logType: String? = null,

    @Json(name = "operator")
    val operator: String? = null,

    @Json(name = "message")
    val message: String? = null,

    @Json(name = "protocol")
    val protocol: Int? = null,

    @Json(name = "configData")
    val configData: String? = null,

    @Json(name = "openVpnConfigDataBase64")
    val openVpnConfigDataBase64: String? = null,

    @Json(name = "priority")
    val priority: Int? = null,

    @Json(name = "updatedTime")
    val updatedTime: Date? = null,

    @Json(name = "isFavorite")
    val isFavorite: Boolean? = null
)
