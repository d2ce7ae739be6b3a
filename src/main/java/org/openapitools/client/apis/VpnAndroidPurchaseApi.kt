/*
 * Sends a purchase. The request is written as JSON with the shared Moshi and POSTed with clientId,
 * deviceId and memberGuid as query parameters, and the reply is parsed into
 * ProcessPurchaseResponse. The call blocks the caller's thread. An empty reply makes Moshi throw,
 * and a literal null reply makes the !! throw NullPointerException.
 */
package org.openapitools.client.apis

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.Serializer
import org.openapitools.client.models.ProcessPurchaseRequest
import org.openapitools.client.models.ProcessPurchaseResponse
import java.util.UUID

class VpnAndroidPurchaseApi(basePath: String, client: OkHttpClient) : ApiClient(basePath, client) {

    fun processPurchase(clientId: String, deviceId: String?, memberGuid: UUID?, processPurchaseRequest: ProcessPurchaseRequest): ProcessPurchaseResponse =
        Serializer.moshi.adapter(ProcessPurchaseResponse::class.java).fromJson(
            request("POST", "/api/v2/VpnAndroidPurchase/ProcessPurchase",
                mapOf("clientId" to clientId, "deviceId" to deviceId, "memberGuid" to memberGuid),
                Serializer.moshi.adapter(ProcessPurchaseRequest::class.java).toJson(processPurchaseRequest)
                    .toRequestBody("application/json; charset=utf-8".toMediaType())))!!
}
