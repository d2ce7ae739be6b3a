/*
 * Gateway calls for config, page uploads and favorites, each one a blocking ApiClient.request on
 * the caller's thread. Replies come back in one of three ways: as raw text, parsed with the shared
 * Serializer.moshi, or thrown away when only success matters.
 */
package org.openapitools.client.apis

import com.squareup.moshi.Types
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.Serializer
import org.openapitools.client.models.GetVpnGateListResponse
import org.openapitools.client.models.VpnGateQueueItemType
import java.util.UUID

class VpnGateV2Api(basePath: String, client: OkHttpClient) : ApiClient(basePath, client) {

    /**
     * The app config as the raw JSON text of the reply; empty when the gateway has none.
     */
    fun getAppConfig(clientId: String, appVersionCode: String, appVersionName: String, memberGuid: UUID?, deviceId: String?): String =
        request("GET", "/api/v2/VpnGate/AppConfig", mapOf(
            "clientId" to clientId,
            "appVersionCode" to appVersionCode,
            "appVersionName" to appVersionName,
            "memberGuid" to memberGuid,
            "deviceId" to deviceId))

    /**
     * Uploads one VPN Gate page as it was downloaded; returns what the gateway stored.
     */
    fun updateVpnGate(clientId: String, type: VpnGateQueueItemType, body: String): Any =
        Serializer.moshi.adapter(Any::class.java).fromJson(
            request("POST", "/api/v2/VpnGate/Update", mapOf("clientId" to clientId, "type" to type),
                body.toRequestBody("text/plain; charset=utf-8".toMediaType())))!!

    /**
     * newParameterizedType supplies the element type that List loses at runtime. A JSON [] gives
     * an empty list, while a literal null reply makes the !! throw.
     */
    fun getVpnFavoriteList(clientId: String, memberGuid: UUID?, deviceId: String?): List<GetVpnGateListResponse> =
        Serializer.moshi.adapter<List<GetVpnGateListResponse>>(
            Types.newParameterizedType(List::class.java, GetVpnGateListResponse::class.java)).fromJson(
            request("GET", "/api/v2/VpnGate/Favorite", mapOf(
                "clientId" to clientId, "memberGuid" to memberGuid, "deviceId" to deviceId)))!!

    /**
     * Returns normally only on a 2xx reply; for example, id 11 becomes the path
     * /api/v2/VpnGate/Favorite/11.
     */
    fun deleteVpnFavorite(clientId: String, memberGuid: UUID?, deviceId: String?, id: Int) {
        request("DELETE", "/api/v2/VpnGate/Favorite/$id", mapOf(
            "clientId" to clientId, "memberGuid" to memberGuid, "deviceId" to deviceId))
    }
}
