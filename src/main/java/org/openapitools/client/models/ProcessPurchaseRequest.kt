/*
 * JSON body of the purchase POST; Moshi leaves null fields out.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class ProcessPurchaseRequest(
    @Json(name = "model")
    val model: String? = null,

    @Json(name = "originalJson")
    val originalJson: String? = null
)
