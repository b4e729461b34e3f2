/*
 * Downloads one resource with an authorization header chosen for its protocol, host and port,
 * writes the bytes to a new file, and keeps the file only if its digest matches the resource's
 * expected hash. An unauthorized response is logged to Logger2 and saved as an ErrorReport. The
 * log and report say whether a stored entry was wrong or none existed, and the body is still
 * written and checked afterward.
 */
package app.core

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.nio.file.StandardOpenOption
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class ResourceDownloadUseCase(
    private val context: Context,

    private val htaccessResolver : BasicAuthHeaderProvider,
    private val httpClient: ShopDataSource,
    private val logger: LogMessageRepository
) {

    suspend fun downloadFile(resource: Resource2, outFile: File) : Boolean {
        val url = URL(resource.url)
        var port = url.port
        if (port == -1)
            port = url.defaultPort

        val protocol = url.protocol
        val host = url.host

        // first is the matched stored entry or null, and second is the header placed on the
        // request.
        val pair = htaccessResolver.buildAuthHeader(protocol, port, host)

        val authHeader = pair.second
        val req = ResourceRequestDto(resource.url, authHeader)

        val res = httpClient.fetchDocument(req)
        if (res.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            val uri = resource.url

            val e = pair.first
            val level = ErrorReport.Level2.LEVEL_WARNING
            if (e != null) {
                Logger2.warn(
                    loggerDefaultTag,
                    "logWrongHtaccessStorageEntry() Authentication failed! The HtaccessStorageEntry for the host " + e.host + " seems to be wrong"
                )
                val report = ErrorReport(level, "Wrong HtaccessStorageEntry", context)
                val msg: String =
                    "Wrong HtaccessStorageEntry for uri ${uri} host=${e.host}, username= ${e.username}, realm= ${e.realm}"
                report.message = msg
                logger.saveLogMessage(report)
            } else {
                Logger2.warn(
                    loggerDefaultTag,
                    "logMissingHtaccessStorageEntry() Authentication failed! No HtaccessStorageEntries available for $uri"
                )
                val report = ErrorReport(level, "Found no HtaccessStorageEntries", context)
                val msg = "Found no HtaccessStorageEntries for uri $uri"
                report.message = msg
                logger.saveLogMessage(report)
            }
        }

        val algo = FileUtils.hashAlgorithmOf(resource.hash)
        val payload = res.result
        outFile.parentFile?.mkdirs()
        // CREATE_NEW makes the write throw if outFile already exists, so callers must supply a
        // fresh path.
        Files.write(outFile.toPath(), payload, StandardOpenOption.CREATE_NEW)

        // hash of the written payload, null if no or an unknown algorithm is given
        val fileHash: String? = if (algo != null) {
            try {
                val digest = MessageDigest.getInstance(algo)
                digest.update(payload)
                FileUtils.toHex(digest.digest())
            } catch (e: NoSuchAlgorithmException) {
                Logger2.error("FileUtils", "writeStreamToFile", e)
                null
            }
        } else {
            null
        }

        // The file is kept only when the computed hex string equals resource.hash. Otherwise it is
        // removed through FileUtils.deleteWithParents and false is returned, which covers a null
        // fileHash from a missing or unknown algorithm.
        if (resource.hash.equals(fileHash)) {
            return true
        }
        FileUtils.deleteWithParents(outFile)
        return false
    }

    companion object {
        val loggerDefaultTag = "ResourceDownloadUseCase"
    }
}
