/*
 * Purchase reply; memberGuid reads as null when the key is absent.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json
import java.util.UUID

data class ProcessPurchaseResponse(
    @Json(name = "memberGuid")
    val memberGuid: UUID? = null
)
