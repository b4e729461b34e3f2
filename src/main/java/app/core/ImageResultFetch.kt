package app.core

import android.graphics.Bitmap
import coil.size.Size

/**
 * Builds the interceptor chain for [request], starting at the first interceptor, and proceeds
 * with it to obtain the image result.
 */
class ImageResultFetch(
    private val request: coil.request.ImageRequest,
    private val options: fp7,
    private val sizeResolver: Size,
    private val decoder: coil.decode.Decoder,
    private val bitmap: Bitmap?,
) {
    suspend fun invokeSuspend(): Any? {
        // Index 0 starts the chain at the first interceptor. The last argument passes only whether
        // a bitmap was supplied, not the bitmap.
        val loadJob = jp7(
            request,
            options.g,
            0,
            request,
            sizeResolver,
            decoder,
            bitmap != null,
        )
        return loadJob.c(request)
    }
}
