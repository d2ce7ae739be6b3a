/*
 * Request body with one optional flag, which stays null unless the caller sets it.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class GetVpnPremiumListRequest(
    @Json(name = "includeOpenVpnUdp")
    val includeOpenVpnUdp: Boolean? = null
)
