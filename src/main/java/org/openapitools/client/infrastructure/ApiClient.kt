package org.openapitools.client.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException
import java.util.Date
import java.util.UUID

/**
 * The one Moshi that every API class reads and writes JSON with.
 */
object Serializer {
    @JvmStatic
    val moshi: Moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(UUIDAdapter())
        .addLast(KotlinJsonAdapterFactory())
        .build()
}

class UUIDAdapter {
    @ToJson
    fun toJson(uuid: UUID): String = uuid.toString()

    @FromJson
    fun fromJson(s: String): UUID = UUID.fromString(s)
}

/**
 * Makes one request and returns the reply body. A null query value is left out, and a reply
 * outside 2xx throws IOException.
 */
open class ApiClient(val basePath: String, val client: OkHttpClient) {
    protected fun request(method: String, path: String, query: Map<String, Any?>, body: RequestBody? = null): String {
        val url = (basePath.trimEnd('/') + path).toHttpUrl().newBuilder()
        query.forEach { (name, value) -> if (value != null) url.addQueryParameter(name, value.toString()) }
        val request = Request.Builder().url(url.build()).method(method, body).build()
        client.newCall(request).execute().use { response ->
            val text = response.body?.string() ?: ""
            if (!response.isSuccessful)
                throw IOException("$method $path: HTTP ${response.code} $text")
            return text
        }
    }
}
