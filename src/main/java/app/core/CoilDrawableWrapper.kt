package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import coil.Coil
import coil.request.ImageRequest

/**
 * A utility class to load an image via a URL into a Drawable.
 */
class CoilDrawableWrapper(val context: Context) {
    suspend fun getDrawableFromUrl(url: String): Drawable? {
        val request = ImageRequest.Builder(context)
            .data(url)
            .build()
        val loader = Coil.imageLoader(context)
        // Null when the loader's result carries no drawable, for example after a failed load.
        return loader.execute(request).drawable
    }
}
