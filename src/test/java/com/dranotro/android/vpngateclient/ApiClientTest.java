/*
 * Runs the models through Serializer.getMoshi(), the instance the API classes use, so its Date and
 * UUID adapters apply. The list test reads the favorites fixture, compares the whole first
 * element, and then spot-checks the second. The premium test checks writing nulls and reading
 * absent keys.
 */
package com.dranotro.android.vpngateclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.openapitools.client.infrastructure.Serializer;
import org.openapitools.client.models.GetVpnGateListResponse;
import org.openapitools.client.models.GetVpnPremiumListRequest;
import org.openapitools.client.models.GetVpnPremiumListResponse;

/** The models through the API client's own Moshi. */
public class ApiClientTest {
    @Test
    public void gatewayListReplyMapsEveryField() throws Exception {
        // getMoshi() is the Java getter for the Kotlin @JvmStatic moshi property.
        JsonAdapter<List<GetVpnGateListResponse>> adapter = Serializer.getMoshi().adapter(
                Types.newParameterizedType(List.class, GetVpnGateListResponse.class));
        List<GetVpnGateListResponse> list = adapter.fromJson(
                Files.readString(Paths.get("src/test/resources/gateway/favorites.json")));

        assertEquals(2, list.size());
        GetVpnGateListResponse first = list.get(0);
        // The expected object borrows the base64 field from the parsed one, so data-class equality
        // checks every other field; the next assertion pins that field by itself.
        assertEquals(new GetVpnGateListResponse(11, "vpn1", "198.51.100.11", 250000, 12, 95000000L,
                "Japan", "JP", 40, 86400000L, 1200L, 5000000000L, "2weeks", "Operator One", "", 1, null,
                first.getOpenVpnConfigDataBase64(), 1, Date.from(java.time.Instant.parse("2026-12-01T10:15:30Z")), true),
                first);
        assertEquals("Y2xpZW50CmRldiB0dW4KcHJvdG8gdWRwCnJlbW90ZSB2cG4xLmV4YW1wbGUgMTE5NAo=",
                first.getOpenVpnConfigDataBase64());
        assertEquals("Operator Two", list.get(1).getOperator());
        // Boxed so that assertEquals(Object, Object) is chosen for the Integer getter.
        assertEquals(Integer.valueOf(3), list.get(1).getProtocol());
    }

    @Test
    public void premiumListNullsAreLeftOutAndAbsentKeysReadAsNull() throws Exception {
        // Moshi skips null values unless told to serialize them, so a request holding only null is
        // written as {}.
        assertEquals("{}", Serializer.getMoshi().adapter(GetVpnPremiumListRequest.class)
                .toJson(new GetVpnPremiumListRequest(null)));

        GetVpnPremiumListResponse response = Serializer.getMoshi().adapter(GetVpnPremiumListResponse.class)
                .fromJson("{\"id\":5,\"createdDate\":\"2026-11-30T23:59:59.5Z\"}");
        assertEquals(Integer.valueOf(5), response.getId());
        assertNull(response.getHostName());
        assertNull(response.getServerLoad());
        // The .5 fraction in the JSON parses to 500 ms, which the expected instant writes out in
        // full.
        assertEquals(Date.from(java.time.Instant.parse("2026-11-30T23:59:59.500Z")), response.getCreatedDate());
    }
}
