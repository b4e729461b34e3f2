/*
 * Encodes bytes as an Aztec code and draws it as a black-and-white ARGB bitmap, one pixel per
 * matrix module. All the work runs on the injected computeContext.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.aztec.encoder.Encoder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class EntitlementCodeBitmapGenerator(private val computeContext: CoroutineContext) {

    suspend fun generateBitmap(bytes: ByteArray): Bitmap = withContext(computeContext) {
        val bitMatrix = Encoder.encode(bytes, 33, 0).matrix

        val width = bitMatrix.width
        val height = bitMatrix.height

        // Pixels are filled row by row, so module (x, y) lands at index y * width + x. For
        // example, with width 5, module (2, 1) is at index 7, which is the layout createBitmap
        // expects.
        val pixels = IntArray(width * height)
        var i = 0

        repeat(height) { y ->
            // check for cancellation every fourth row
            if (y and 0x03 == 0) {
                ensureActive()
            }
            repeat(width) { x ->
                pixels[i++] = if (bitMatrix[x, y]) {
                    Color.BLACK
                } else {
                    Color.WHITE
                }
            }
        }
        return@withContext Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
