/*
 * Builds a pipe-separated description of an outgoing request, hashes it with Signer.hmac and the
 * plugin's secret, sets the result as the X-Api-Signature header and passes the request to the
 * sender.
 */
package app.core

import io.ktor.http.encodedPath

internal class SignaturePluginJob(private val plugin: SignaturePlugin) {
   // Signs the request over body, host, port, path with query and selected headers.
   suspend fun run(context: SendPluginContext, request: PipelineContext3): Any? {
       val secret = plugin.getSecretKey()
       val data = request.getData() as? SignatureData
       // Requests without SignatureData sign an empty body.
       val requestBody = data?.getMessage() ?: ""

       val messageBuilder = StringBuilder().append(Signer.hmac(requestBody, secret)).append("|")

       val uri = request.getUrl()
       messageBuilder.append(uri.getHost()).append("|")

       // Port 0 is treated as unset, so the scheme's default port is used, for example 443 for
       // https.
       var port: Int? = uri.getPort()
       if (port == 0) {
           port = null
       }
       messageBuilder.append(port ?: uri.getScheme().getDefaultPort()).append("|")

       // Normalizes the path in place to start with a slash, which changes the request URL itself.
       if (!uri.encodedPath.startsWith("/")) {
           uri.encodedPath = "/" + uri.encodedPath
       }
       if (!uri.getQuery().map().isEmpty()) {
           val path = uri.encodedPath
           val queryObj = uri.getQuery()

           val queryBuilder = StringBuilder()
           val queryEntries = queryObj.map().toList()
           // Only the first value of each query parameter is signed, joined as a=1&b=2 in map
           // order.
           for (t in 0 until queryEntries.size) {
               queryBuilder.append(queryEntries.get(t).key).append("=")
                   .append(queryEntries.get(t).value.get(0))
               if (t != queryEntries.size - 1) {
                   queryBuilder.append("&")
               }
           }

           val queryStr = queryBuilder.toString()
           messageBuilder.append("$path?$queryStr")
       } else {
           messageBuilder.append(uri.encodedPath)
       }

       val headers = request.getHeaders()
       val dateHeader = headers.get("X-Eos-Date")
       // A missing header still appends an empty field, keeping every field at a fixed position.
       messageBuilder.append("|").append(dateHeader ?: "")

       val tickIdHint = data?.getTickIdHint()?.toString()
       messageBuilder.append("|").append(tickIdHint ?: "")
       messageBuilder.append("|").append(headers.get("Authorization") ?: "")
       messageBuilder.append("|").append(headers.get("X-TICKeos-Anonymous") ?: "")
       messageBuilder.append("|").append(headers.get("X-EOS-SSO") ?: "")
       messageBuilder.append("|").append(headers.get("User-Agent") ?: "")

       val signatureStr = messageBuilder.toString()
       val signature = Signer.hmac(signatureStr, secret)

       DimensionUtils.set(request, "X-Api-Signature", signature)
       return context.getSender().send(request)
   }
}
