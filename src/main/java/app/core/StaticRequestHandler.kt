/*
 * Downloads a static resource with a GET request, decrypts the body with AES in CBC mode keyed
 * from the configured mobile shop API key, gunzips the plaintext and decodes the UTF-8 JSON with
 * the given serializer. The path is built from a fixed upload prefix, the supplied base segment
 * and a SHA-1 name derived from the client identity and the requested path. Config and client are
 * fetched from their providers on every call.
 */
package app.core

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream

import de.rendavia.mticket.crypto.HashAlgorithms
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.http.encodeURLPath

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class StaticRequestHandler(
    private val configProvider: () -> NetworkConfig,
    private val clientProvider: () -> HttpClient,
    private val baseUrlProvider: StringSupplier,
    private val decoder: Json,
) {

    /**
     * Returns the HTTP status together with the decoded value; errors in the request, decryption,
     * decompression or JSON decoding are thrown, not mapped into the result.
     */
    suspend fun <T> getStatic(
        path: String, auth: String?, serializer: KSerializer<T>,
    ): EndpointResult.ResponseResult<T> {
        val config = configProvider()
        val client = clientProvider()

        @Suppress("NAME_SHADOWING") val pipelineRequest = HttpRequestBuilder().apply {
            url {
                // The third segment hashes "clientName|apiVersion|path", so the same path maps to
                // a different file for each client name and API version.
                encodedPathSegments =
                    listOf(
                        "/uploads/mobile", baseUrlProvider.get(), config.resolveStaticPath(path)
                    ).map { it.encodeURLPath() }
            }
        }
        // The credential is inserted as given after the Basic scheme; a null auth sends no
        // Authorization header.
        if (auth != null) {
            pipelineRequest.header("Authorization", "Basic $auth")
        }
        val pipelineResponse =
            client.prepareGet(pipelineRequest).execute()


        val byteString = pipelineResponse.call.body<ByteArray>()

        // The AES key is the API key, zero-padded or truncated to the next valid key length.
        val keyBytes = config.mobileShopApiKey.toByteArray(Charsets.UTF_8)
        val paddedKey = when {
            // Example: a 20-byte key fails the 16 check and is padded to 24 bytes, while a 40-byte
            // key is cut to 32.
            keyBytes.size <= 16 -> keyBytes.copyOf(16)
            keyBytes.size <= 24 -> keyBytes.copyOf(24)
            else -> keyBytes.copyOf(32)
        }
        val keySpec = SecretKeySpec(paddedKey, "AES")
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(ByteArray(cipher.blockSize)))
        // With NoPadding the body length must be a whole number of cipher blocks, otherwise
        // doFinal throws.
        val decryptedData = cipher.doFinal(byteString)

        val unzipped = ByteArrayOutputStream()
        val input = ByteArrayInputStream(decryptedData)
        val buffer = ByteArray(32)
        var gzipStream: GZIPInputStream? = null
        try {
            // If the decrypted bytes have no gzip header the constructor throws, gzipStream stays
            // null and finally closes only input.
            gzipStream = GZIPInputStream(input, 32)
            while (true) {
                val read = gzipStream.read(buffer)
                if (read == -1) {
                    break
                }
                unzipped.write(buffer, 0, read)
            }
        } finally {
            // Close failures are only printed, so an IOException here never replaces an exception
            // thrown from the try block.
            try {
                gzipStream?.close()
                input.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        val jsonString = String(unzipped.toByteArray(), Charsets.UTF_8)
        val parseResponse = decoder.decodeFromString(serializer, jsonString)
        return EndpointResult.ResponseResult(
            pipelineResponse.status.value, parseResponse
        )

    }

    private fun NetworkConfig.resolveStaticPath(path: String): String =
        HashAlgorithms.getSha1(userAgent.clientName + "|" + userAgent.apiVersion + "|" + path)

}
